/*
 * Base for onboarding events that carry highlighted regions (GuideRect) and travel through
 * Parcels. After attachView, post() captures a half-scale snapshot of that view, shrinks region
 * bitmaps to fit a shared byte budget, then calls the base post; complete() sets the flag and
 * takes the same path. Only stage, rects, complete and snapshot are parceled.
 */
package com.obvovik.app.events.user.onboarding

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import app.image.BitmapViewCapture
import app.image.compressToLimit
import camera.Logger2
import com.obvovik.app.entity.alvorix.GuideRect
import com.obvovik.base.event.BaseEvent
import java.lang.ref.WeakReference

open class  AbstractOnboardingViewEvent(
    val stage: Int,
    val rects: ArrayList<GuideRect>
) : BaseEvent(), Parcelable {
    var snapshot: Bitmap? = null

    var complete: Boolean = false

    /**
     * Weak so the event never keeps the view alive; if the view is collected first, post takes no
     * snapshot.
     */
    @Transient
    private var viewRef: WeakReference<View>? = null

    companion object {
        @JvmField
        val CREATOR = ParcelCreator()
    }

    fun complete() {
        complete = true
        post()
    }

    final override fun post() {
        val viewRef = viewRef?.get()
        // Per-rect budget is 512,000 / rects.size with a view (e.g. 4 rects give 128,000), else
        // 1,024,000 / rects.size; with no rects the double division gives Int.MAX_VALUE, but no
        // loop runs.
        val sizeItem: Int
        if (viewRef != null) {
            sizeItem = (512_000.0 / rects.size).toInt()
            snapshot = BitmapViewCapture
                    .captureViewBitmap(viewRef, 0.5f)
                    .compressToLimit(512_000, viewRef)
        } else {
            sizeItem = (1_024_000.0 / rects.size).toInt()
        }
        rects.forEach { rect ->
            if (rect.children.isNotEmpty()) {
                // A rect whose view is gone is skipped entirely, children included.
                val v = rect.view?.get() ?: return@forEach
                // Parent and children split the budget evenly, e.g. 128,000 with 3 children gives
                // a 32,000 target each.
                val s = sizeItem / (rect.children.size + 1)
                // Repeats until the parent plus all compressible children fit sizeItem. Children
                // that are disabled or whose view is gone are not compressed and do not count
                // toward the total.
                while (rect.getBitmap().byteCount + rect.children.sumOf { if (it.enabled && it.view?.get() != null) it.getBitmap().byteCount else 0 } > sizeItem) {
                    rect.bitmap = rect.getBitmap().compressToLimit(s, v)
                    repeat(rect.children.size) {
                        val c = rect.children[it]
                        if (c.enabled) {
                            c.view?.get()?.let { v ->
                                c.bitmap = c.getBitmap().compressToLimit(s, v)
                            }
                        }
                    }
                }
            } else {
                val v = rect.view?.get() ?: return@forEach
                rect.bitmap = rect.getBitmap().compressToLimit(sizeItem, v)
            }
        }
        Logger2.debug("user-new-girl", "post: $this")
        super.post()
    }

    final override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match createFromParcel: stage, rects, complete byte, snapshot.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(stage)
        parcel.writeTypedList(rects)
        parcel.writeByte(if (complete) 1.toByte() else 0.toByte())
        parcel.writeParcelable(snapshot, flags)
    }

    class ParcelCreator : Parcelable.Creator<AbstractOnboardingViewEvent> {
        override fun createFromParcel(parcel: Parcel): AbstractOnboardingViewEvent {
            val stage = parcel.readInt()
            val rects = parcel.createTypedArrayList(GuideRect.CREATOR)
                ?: throw IllegalArgumentException("rects must not be null")
            // Always builds the base class, so a subclass read back comes out as this type, with
            // no view attached.
            val e = AbstractOnboardingViewEvent(stage, rects)
            e.complete = parcel.readByte().toInt() != 0
            e.snapshot = parcel.readParcelable(Bitmap::class.java.classLoader)
            return e
        }

        override fun newArray(size: Int): Array<AbstractOnboardingViewEvent?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Throws NoSuchElementException when rects is empty.
     */
    fun getFirstRect(): GuideRect {
        return rects.first()
    }

    /**
     * Returns this so a call such as attachView(v).complete() can chain.
     */
    fun attachView(v: View): AbstractOnboardingViewEvent {
        viewRef = WeakReference(v)
        return this
    }

    final override fun toString(): String {
        return "AlvoRixGuideEvents(stage=$stage, isComplete=$complete)"
    }

}
