/*
 * Drives a chat's long-press menu from start to finish: a second device sends two texts, the
 * signed-in user opens the conversation from the message tab, copies the first message and deletes
 * the second. The chat screen is then built a second time from the same intent, so the deletion is
 * checked against what a fresh chat screen loads and not against views left over from the first
 * one.
 */
package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;

import com.obvovik.amo.R;
import com.obvovik.app.feature.chat.activity.ChatActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import userdata.UserData;

/** The long-press menu of a chat message: copy puts its text on the clipboard; delete removes it for good. */
public class ChatMessageMenuTest extends HostTest {
    @Test
    public void copyPutsTheTextOnTheClipboardAndDeleteRemovesTheMessageForGood() throws Exception {
        StartHost.signIn("13800000071");
        SecondDevice other = new SecondDevice("13800000072");
        other.send(UserData.instance.uid, "{\"type\":1000,\"text\":\"keep this\"}");
        other.send(UserData.instance.uid, "{\"type\":1000,\"text\":\"drop this\"}");
        List<Activity> screens = StartHost.boot();
        Activity main = screens.get(screens.size() - 1);
        main.findViewById(R.id.bottom_button_message).performClick();
        ImChatTest.parentRow(ImChatTest.waitFor(() -> ImChatTest.find(main.getWindow().getDecorView(), "drop this"))).performClick();
        // The intent is kept in a variable because the same one rebuilds the chat at the end.
        Intent open = nextStarted();
        Activity chat = Robolectric.buildActivity(ChatActivity.class, open).setup().get();

        // The long press waits until the "keep this" view is found, so the menu belongs to that
        // message.
        ImChatTest.waitFor(() -> ImChatTest.find(chat.getWindow().getDecorView(), "keep this")).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCopy).performClick();
        ClipboardManager clipboard = chat.getSystemService(ClipboardManager.class);
        assertEquals("keep this", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        ImChatTest.find(chat.getWindow().getDecorView(), "drop this").performLongClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        menu.findViewById(R.id.tvDelete).performClick();
        // Returning true or null turns the absence of "drop this" into the non-null result that
        // waitFor waits for.
        ImChatTest.waitFor(() -> ImChatTest.find(chat.getWindow().getDecorView(), "drop this") == null ? true : null);

        // opened again, the chat loads its messages from the local store
        Activity again = Robolectric.buildActivity(ChatActivity.class, open).setup().get();
        // Waiting for "keep this" first shows the messages have loaded, so the missing "drop this"
        // below is not just a list still filling.
        ImChatTest.waitFor(() -> ImChatTest.find(again.getWindow().getDecorView(), "keep this"));
        assertNull(ImChatTest.find(again.getWindow().getDecorView(), "drop this"));
    }
}
