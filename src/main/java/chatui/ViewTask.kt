package chatui

import com.obvovik.app.feature.chat.viewholder.receive.ChatMessageReceiveTextViewHolder

/**
 * Main-thread step of a received text row's translation: kind 0 is the loading timeout, kind 1 a
 * failed request. Both leave the row in the failed state (spinner gone, retry icon shown); a
 * result that still arrives replaces it.
 */
class ViewTask(private val holder: ChatMessageReceiveTextViewHolder, private val kind: Int) : Runnable {
    override fun run() {
        holder.updateTranslateState(TRANSLATE_FAILED)
    }

    override fun toString(): String = "ViewTask(kind=$kind)"

    private companion object {
        const val TRANSLATE_FAILED = 20
    }
}
