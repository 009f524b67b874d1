/*
 * Checks that a chat opened for a user with no conversation yet can send its first message. The
 * router opens the chat as a user page does, and the test waits until the activity's intent
 * carries a chat_id. It then types and sends, and checks that the text shows in the chat and
 * reaches the other device's poll.
 */
package host;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;

import com.obvovik.amo.R;
import com.obvovik.app.feature.chat.activity.ChatActivity;
import com.obvovik.app.router.Router;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

/** A chat opened with a user alone (as another user's page opens it) gets its conversation from the server, and its first message goes out. */
public class ImNewChatTest extends HostTest {
    @Test
    public void aChatOpenedWithAUserAloneSendsTheFirstMessage() throws Exception {
        StartHost.signIn("13800000061");
        SecondDevice other = new SecondDevice("13800000062");
        StartHost.boot();
        Router.Companion.getInstance().openChat(other.uid(), null, "user_page");
        Activity chat = Robolectric.buildActivity(ChatActivity.class, nextStarted()).setup().get();
        // waitFor returns only once the extra is non-null, so typing starts after the conversation
        // id is in place.
        ImChatTest.waitFor(() -> chat.getIntent().getStringExtra("chat_id"));

        ((EditText) chat.findViewById(R.id.edit_text)).setText("nice to meet you");
        chat.findViewById(R.id.send_button).performClick();
        ImChatTest.waitFor(() -> ImChatTest.find(chat.getWindow().getDecorView(), "nice to meet you"));
        JSONObject first = ImChatTest.waitFor(() -> other.poll().stream().findFirst().orElse(null));
        assertEquals(true, first.optString("attach").contains("nice to meet you"));
    }
}
