/*
 * Packs two references and an int into one object that can act as an activity-result handler, a
 * gift-grid click handler, a listener notifier for position changes, or a guarded task. Each
 * constructor only fills owner, extra and index, and each callback casts them to the types it
 * needs. An instance must therefore be invoked through the callback that matches how it was built,
 * or a ClassCastException follows.
 */
package app.dispatch

import android.content.Intent
import android.util.Pair
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.delivery.TransportTarget
import app.gift.GiftListUtils
import app.mediautil.ListenerQueue
import app.sync.SyncGuard
import app.upload.UploadCoordinator
import com.facebook.CallbackManager
import com.facebook.internal.CallbackManagerImpl
import com.srain.cube.views.list.CubeRecyclerViewSimpleAdapter
import com.obvovik.app.feature.gift.fragment.AbsGiftFragment2
import com.obvovik.app.feature.gift.model.Gift
import kotlin.jvm.internal.Ref

class ListenerAdapter : ListenerQueue.Action<Any?>, androidx.activity.result.a_2<Any?>, SyncGuard.GuardedTask<Any?>,
    ek.a_2.b_2 {

    /**
     * Used as the request code in c, as this adapter's page number in e, as the int passed to both
     * onPositionDiscontinuity calls in invoke, and as the base of the value scheduled in execute.
     */
    @JvmField
    val index: Int
    @JvmField
    val owner: Any?
    @JvmField
    val extra: Any?

    constructor(owner: Any?, extra: Any?, index: Int) {
        this.owner = owner
        this.extra = extra
        this.index = index
    }

    constructor(
        index: Int,
        oldPosition: androidx.media3.common.n_2.d_2?,
        newPosition: androidx.media3.common.n_2.d_2?
    ) {
        this.index = index
        this.owner = oldPosition
        this.extra = newPosition
    }

    constructor(owner: CallbackManager?, index: Int, extra: Ref.ObjectRef<*>?) {
        this.owner = owner
        this.index = index
        this.extra = extra
    }

    @Suppress("UNCHECKED_CAST")
    override fun c(result: Any?) {
        // With no CallbackManager given, a new CallbackManagerImpl takes the result; result must
        // be a Pair of a Number code and an Intent or null.
        val owner = this.owner as CallbackManager?
        val index = this.index
        val launcher = this.extra as Ref.ObjectRef<Any?>
        val pair = result as Pair<*, *>
        (owner ?: CallbackManagerImpl()).onActivityResult(index, (pair.first as Number).toInt(), pair.second as Intent?)
        // The held object is used and the reference cleared under one lock on it, so a later call
        // finds element null and skips this step.
        val requestKey = launcher.element as androidx.activity.result.b_2<*>?
        if (requestKey != null) {
            synchronized(requestKey) {
                requestKey.b()
                launcher.element = null
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun e(view: View, i: Int) {
        val fragment: AbsGiftFragment2 = this.owner as AbsGiftFragment2
        val giftLists = this.extra as List<Gift>
        val index = this.index
        val adapter = (fragment.pages[fragment.currentPage] as RecyclerView).adapter as CubeRecyclerViewSimpleAdapter<*>
        val gift = adapter.J(i) as Gift
        // A locked gift only shows its toast; selection flags, adapters and listeners stay
        // untouched.
        if (gift.locked) {
            fragment.giftListener?.showLockedToast(gift.lockedToast)
        } else {
            // Example: selectedIndex 13 is on page 1, and a click at i = 3 on page 0 gives
            // clickedIndex 3, so page 1 is refreshed to drop its highlight, gift 13 is unselected
            // and gift 3 is selected. A selectedIndex of -1 means there is no prior selection.
            val selectedIndex = GiftListUtils.selectedIndex(giftLists)
            // Each page holds 8 gifts.
            val selectedPage = if (giftLists.isNotEmpty()) {
                if (selectedIndex != -1) {
                    selectedIndex / 8
                } else {
                    -1
                }
            } else {
                -1
            }
            if (selectedPage != index && selectedPage != -1) {
                (fragment.pages[selectedPage] as RecyclerView).adapter?.notifyDataSetChanged()
            }
            val clickedIndex = index * 8 + i
            if (giftLists.isNotEmpty()) {
                if (selectedIndex >= 0 && selectedIndex <= giftLists.size - 1) {
                    giftLists[selectedIndex].setSelected(false)
                }
                if (clickedIndex >= 0 && clickedIndex <= giftLists.size - 1) {
                    giftLists[clickedIndex].setSelected(true)
                }
            }
            adapter.notifyDataSetChanged()
            // The listener runs before selectedGift is updated, so reading that field inside the
            // callback yields the previous pair.
            fragment.giftListener?.onGiftSelected(fragment.currentTab(), gift)
            fragment.selectedGift = kotlin.Pair(fragment.currentTab(), gift)
        }
    }

    override fun invoke(o: Any?) {
        val index = this.index
        val oldPosition = this.owner as androidx.media3.common.n_2.d_2?
        val newPosition = this.extra as androidx.media3.common.n_2.d_2?
        val listener = o as androidx.media3.common.n_2.c_2
        listener.onPositionDiscontinuity(index)
        listener.onPositionDiscontinuity(oldPosition, newPosition, index)
    }

    override fun execute(): Any? {
        val owner = this.owner as UploadCoordinator
        val target = this.extra as TransportTarget?
        val index = this.index
        val scheduler = owner.scheduler
        // The target is scheduled with index + 1, e.g. index 2 passes 3; execute always returns
        // null.
        scheduler.schedule(target, index + 1)
        return null
    }
}
