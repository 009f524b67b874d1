/*
 * Handles a choice from a conversation's action menu, using the item, the immediate flag and the
 * activity captured when the listener was built. Index 0 posts a chat time, 1 deletes this
 * conversation on the database pool and logs an analytics event, 2 and 3 open confirmation dialogs
 * for read-all and delete-all whose callbacks do the actual work, and any other index does
 * nothing.
 */
package conversation;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.obvovik.amo.R;
import com.obvovik.app.feature.conversation.viewholder.DeleteAllCallback;
import com.obvovik.app.feature.conversation.viewholder.ReadAllCallback;
import com.obvovik.app.feature.view.weight.dialog.LanLingNormalDialog;
import com.obvovik.app.log.AppLogClient;

import analytics.AnalyticsEvent;

import entity.ChatInfo;

import conversation.ConversationItem;

import app.im.message.ConversationManager;

import appengine.AppResources;

import com.obvovik.cachewebviewlib.jsbridge.DispatchRunnable;

import java.util.Collections;

import thread.pool.ThreadPools;

import userdata.BatchTask;

public final class ConversationActionListener implements DialogInterface.OnClickListener {
    public final ConversationItem itemData;

    public final boolean immediate;

    public final FragmentActivity topActivity;

    public ConversationActionListener(ConversationItem itemData, boolean immediate, FragmentActivity topActivity) {
        this.itemData = itemData;
        this.immediate = immediate;
        this.topActivity = topActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ConversationItem itemData = this.itemData;
        boolean immediate = this.immediate;
        FragmentActivity topActivity = this.topActivity;

        if (which != 0) {
            if (which != 1) {
                if (which == 2) {
                    LanLingNormalDialog.Companion companion = LanLingNormalDialog.Companion;
                    // The dialog is attached to this activity's fragment manager, so the activity
                    // must still be able to host fragments when the user picks an option.
                    FragmentManager supportFragmentManager = topActivity.getSupportFragmentManager();
                    String title = AppResources.getString(R.string.main_conversation_action_read_all_unread_title);
                    String message = AppResources.getString(R.string.main_conversation_action_read_all_unread_msg_dialog_message);
                    String confirm = AppResources.getString(R.string.action_confirm);
                    String cancel = AppResources.getString(R.string.action_cancel);
                    // Only the dialog is shown here; marking everything read happens in
                    // ReadAllCallback if the user confirms.
                    companion.show(supportFragmentManager, title, message, confirm, cancel, new ReadAllCallback());
                } else if (which == 3) {
                    LanLingNormalDialog.Companion companion = LanLingNormalDialog.Companion;
                    FragmentManager supportFragmentManager = topActivity.getSupportFragmentManager();
                    String title = AppResources.getString(R.string.main_conversation_action_delete_all_conversation);
                    String confirm = AppResources.getString(R.string.action_confirm);
                    String cancel = AppResources.getString(R.string.action_cancel);
                    // The delete-all dialog has a title but an empty message body; the deletion
                    // itself happens in DeleteAllCallback.
                    companion.show(supportFragmentManager, title, "", confirm, cancel, new DeleteAllCallback());
                }
            } else {
                // Deletes this chat as delete-all does each one (its table row, then its messages
                // and list row), then logs a deleteConversation event with the chat's fields.
                ThreadPools.executeDb(new BatchTask(Collections.singletonList(itemData.chatInfo), 1));
                // Both tasks are only queued on the database executor, so onClick returns at once
                // and the event below is logged without waiting for them.
                ThreadPools.executeDb(new DispatchRunnable(ConversationManager.INSTANCE, Collections.singletonList(itemData.chatInfo.chatId), 4));
                // The event reads the same chatInfo handed to the delete tasks, so it is logged
                // whether or not those tasks later succeed.
                ChatInfo chatInfo = itemData.chatInfo;
                AnalyticsEvent analyticsEvent = new AnalyticsEvent("deleteConversation");
                analyticsEvent.addParam("action", "singleDelete");
                analyticsEvent.addParam("chatId", chatInfo.chatId);
                analyticsEvent.addParam("toUid", chatInfo.toUserId);
                analyticsEvent.addParam("conversationType", chatInfo.type);
                analyticsEvent.addParam("status", chatInfo.status);
                analyticsEvent.addParam("conversationName", chatInfo.name);
                AppLogClient.InstanceProvider.getInstance().log(analyticsEvent);
            }
        } else {
            // Immediate passes 0 as the time; otherwise the current clock in milliseconds is sent.
            ConversationManager.INSTANCE.postChatTime(itemData.chatInfo.chatId, immediate ? 0L : System.currentTimeMillis());
        }
    }
}
