package app.chat.holder

import android.view.View
import app.chat.message2.ChatMessageItem
import com.obvovik.amo.R

/**
 * Base of the chat list's sent-message holders: binds the item as BaseChatMessageHolder does and
 * shows its send state, a spinner (loading_progress) while it is on its way and a failure icon
 * (iv_status) when it could not be sent, where the layout has those views.
 */
abstract class BaseChatSendStatusHolder<T> : BaseChatMessageHolder<T>() {

    /** Layout of the row; subclasses name it here or override getLayoutId. */
    open val layoutResId: Int
        get() = 0

    override fun getLayoutId(): Int = layoutResId

    /** The item bound last. */
    val message: T
        get() = itemData

    /** Milliseconds a translation may load before the row shows the failed state. */
    protected val delayMillis = 500

    /** Binds the item, then its send state: 1 sending, 2 failed, 3 refused (blocked), 0 sent. */
    fun bindStatus(position: Int, item: T) {
        bindData(position, item)
        val state = (item as? ChatMessageItem)?.messageType ?: return
        val root = mCurrentView ?: return
        root.findViewById<View>(R.id.loading_progress)?.visibility =
            if (state == 1) View.VISIBLE else View.GONE
        root.findViewById<View>(R.id.iv_status)?.let {
            it.visibility = if (state == 2 || state == 3) View.VISIBLE else View.GONE
            ui.ViewUtils.bindItem(it, item)
        }
    }
}
