package host;

import static host.ImChatTest.find;
import static host.ImChatTest.waitFor;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvovik.amo.R;
import com.obvovik.app.feature.chat.activity.ChatActivity;
import com.obvovik.app.router.Router;

import org.junit.Test;
import org.robolectric.Robolectric;

import userdata.UserData;

/** The chat's time rows: at the start of the page, and between the other account's messages more than 2 minutes apart. */
public class ImChatRowsTest extends HostTest {
    @Test
    public void messagesMoreThanTwoMinutesApartHaveATimeRowBetweenThem() throws Exception {
        StartHost.signIn("13800000491");
        SecondDevice other = new SecondDevice("13800000492");
        other.send(UserData.instance.uid, "{\"type\":1000,\"text\":\"before lunch\"}");
        post("/admin/clock", "", "advanceSeconds", 180);
        other.send(UserData.instance.uid, "{\"type\":1000,\"text\":\"after lunch\"}");

        RecyclerView list = openChat(other, "before lunch").findViewById(R.id.message_recyclerview);
        View after = ImChatTest.parentRow(waitFor(() -> find(list, "after lunch")));
        int index = list.indexOfChild(after);
        assertTrue(find(list.getChildAt(index - 2), "before lunch") != null);
        for (int row : new int[] {index - 3, index - 1}) { // the page's first time row, and the one between
            TextView time = list.getChildAt(row).findViewById(R.id.chat_message_time);
            assertTrue(time.getText().toString().matches(".*\\d\\d:\\d\\d"));
        }
    }

    /** Boots and opens the chat with the other user (as their page opens it), once it shows text. */
    static Activity openChat(SecondDevice other, String text) throws Exception {
        StartHost.boot();
        Router.Companion.getInstance().openChat(other.uid(), null, "user_page");
        Activity chat = Robolectric.buildActivity(ChatActivity.class, nextStarted()).setup().get();
        waitFor(() -> find(chat.getWindow().getDecorView(), text));
        return chat;
    }

    /** The other account writes; the server gives the pair's chat the status bits and a mute (seconds, or none); the chat with them sends a text. */
    static Activity typeInAMarkedChat(SecondDevice other, int status, String muteSeconds) throws Exception {
        other.send(UserData.instance.uid, "{\"type\":1000,\"text\":\"are you there\"}");
        post("/admin/chat", "", "uid", UserData.instance.uid, "toUid", other.uid(), "status", status, "muteSeconds", muteSeconds);
        Activity chat = openChat(other, "are you there");
        ((EditText) chat.findViewById(R.id.edit_text)).setText("still here");
        chat.findViewById(R.id.send_button).performClick();
        return chat;
    }
}
