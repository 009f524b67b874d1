/*
 * Builds one conversation-list row in code: avatar, name with last-message preview, and time with
 * unread badge. showData stores the bound ConversationItem in item. The tap and long-press
 * listeners set up in createView read that field when they fire, so they act on whatever chat the
 * row shows at that moment. A long press builds a four-entry menu whose first label depends on the
 * pin state. It passes the pin state with the item to ConversationActionListener.
 */
package com.obvovik.app.feature.conversation.viewholder

import android.text.format.DateUtils
import android.view.Gravity
import app.chat.MessageUtils
import app.im.message.ConversationCache
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import appengine.AppResources
import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.Glide
import com.obvovik.amo.R
import com.obvovik.app.router.Router
import conversation.ConversationActionListener
import conversation.ConversationItem
import ek.BaseViewHolder2

/**
 * Row of the main conversation list: avatar, name, last message, its time and the unread count of
 * one chat. A tap opens the chat, a long press lists the row's actions (ConversationActionListener).
 */
class MainConversationViewHolder : BaseViewHolder2<Any?>() {

    private var avatar: ImageView? = null
    private var name: TextView? = null
    private var preview: TextView? = null
    private var time: TextView? = null
    private var unread: TextView? = null
    /**
     * This is the item bound last. It stays null until showData receives a ConversationItem, and
     * until then both click listeners do nothing.
     */
    private var item: ConversationItem? = null

    override fun createView(layoutInflater: LayoutInflater, parent: ViewGroup): View? {
        val context = parent.context
        val density = context.resources.displayMetrics.density
        val row = LinearLayout(context)
        row.orientation = LinearLayout.HORIZONTAL
        row.gravity = Gravity.CENTER_VERTICAL
        val pad = (12 * density).toInt()
        row.setPadding(pad, pad / 2, pad, pad / 2)
        // The avatar is a square of 48 dp, for example 96 px at density 2.0.
        val size = (48 * density).toInt()
        val image = ImageView(context)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        row.addView(image, LinearLayout.LayoutParams(size, size))
        val column = LinearLayout(context)
        column.orientation = LinearLayout.VERTICAL
        column.setPadding(pad, 0, pad, 0)
        val title = TextView(context)
        val last = TextView(context)
        last.maxLines = 1
        column.addView(title)
        column.addView(last)
        // With width 0 and weight 1, the name and preview column takes all the width left between
        // the avatar and the time and badge column.
        row.addView(column, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        val right = LinearLayout(context)
        right.orientation = LinearLayout.VERTICAL
        right.gravity = Gravity.END
        val clock = TextView(context)
        val badge = TextView(context)
        right.addView(clock)
        right.addView(badge)
        row.addView(right)
        avatar = image
        name = title
        preview = last
        time = clock
        unread = badge
        row.setOnClickListener {
            val info = item?.conversation ?: return@setOnClickListener
            Router.getInstance().openChat(info.toUserId, info.chatId, FROM)
        }
        row.setOnLongClickListener {
            val conversationItem = item ?: return@setOnLongClickListener false
            // The menu needs a FragmentActivity. When the context has none, or no item is bound,
            // the listener returns false so the long press is not consumed.
            val activity = ActivityUtils.getActivityByContext(it.context) as? FragmentActivity
                ?: return@setOnLongClickListener false
            showActions(activity, conversationItem)
            true
        }
        return row
    }

    /** The row's actions, in ConversationActionListener's order: pin or unpin, delete, read all, delete all. */
    private fun showActions(activity: FragmentActivity, conversationItem: ConversationItem) {
        // A chat counts as pinned when topWeight is above 0. This picks the unpin or pin label and
        // is handed to the listener along with the item.
        val pinned = conversationItem.conversation.topWeight > 0
        val actions = arrayOf(
            AppResources.getString(if (pinned) R.string.main_conversation_action_unpin else R.string.main_conversation_action_pin),
            AppResources.getString(R.string.main_conversation_action_delete),
            AppResources.getString(R.string.main_conversation_action_read_all),
            AppResources.getString(R.string.main_conversation_action_delete_all)
        )
        AlertDialog.Builder(activity)
            .setItems(actions, ConversationActionListener(conversationItem, pinned, activity))
            .show()
    }

    override fun showData(position: Int, itemData: Any?) {
        // Rows whose data is not a ConversationItem are skipped, and their views are not touched.
        val conversationItem = itemData as? ConversationItem ?: return
        item = conversationItem
        val info = conversationItem.conversation
        name?.text = info.name
        avatar?.let { Glide.with(it).load(info.icon).into(it) }
        // The last message is looked up in the cache by chatId. With no cached message, the
        // preview and time are both empty.
        val lastMessage = ConversationCache.INSTANCE.lastMessageById[info.chatId]
        preview?.text = lastMessage?.let { MessageUtils.getInstance().buildPreview(it).previewText } ?: ""
        time?.text = lastMessage?.let { DateUtils.getRelativeTimeSpanString(it.displayTime) } ?: ""
        // The count is capped for display: 150 shows "99+" and 7 shows "7". A count of 0 hides the
        // badge on the next line.
        unread?.text = if (info.unreadCount > 99) "99+" else info.unreadCount.toString()
        unread?.visibility = if (info.unreadCount > 0) View.VISIBLE else View.GONE
    }

    companion object {
        /**
         * This is the source tag passed to openChat when a row is tapped.
         */
        const val FROM = "conversation"
    }
}
