package host;

import static host.ImChatTest.find;
import static host.ImChatTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.obvovik.amo.R;
import com.obvovik.app.feature.chat.activity.ChatActivity;
import com.obvovik.app.feature.chat.activity.ReachIntimacyActivity;
import com.obvovik.app.router.Router;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import userdata.UserData;

/**
 * Messages between two accounts raise their intimacy at the server: the chat (opened from the guide's
 * conversion entry, which shows the rounds) shows it, and it grows when the chat is back after a reply;
 * the intimacy page shows the level and the way to the next one.
 */
public class IntimacyTest extends HostTest {
    @Test
    public void messagesRaiseTheIntimacyShownInTheChatAndOnItsPage() throws Exception {
        StartHost.signIn("13800000161");
        String me = UserData.instance.uid;
        SecondDevice other = new SecondDevice("13800000162");
        for (int i = 0; i < 6; i++) {
            other.send(me, "{\"type\":1000,\"text\":\"hi " + i + "\"}");
        }
        StartHost.boot();
        Router.Companion.getInstance().openChat(other.uid(), null, "conversion_onboarding");
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class, nextStarted()).setup();
        Activity chat = controller.get();
        waitFor(() -> find(chat.getWindow().getDecorView(), "Rounds 6"));

        ((EditText) chat.findViewById(R.id.edit_text)).setText("nice to meet you");
        chat.findViewById(R.id.send_button).performClick();
        waitFor(() -> other.poll().stream().filter(m -> m.optString("attach").contains("nice to meet you")).findFirst().orElse(null));
        Router.Companion.getInstance().openReachIntimacy(chat, other.uid());
        Activity page = Robolectric.buildActivity(ReachIntimacyActivity.class, nextStarted()).setup().get();
        waitFor(() -> find(page.getWindow().getDecorView(), "Current intimacy 7"));
        assertEquals("Friend", ((TextView) page.findViewById(R.id.tvCurrentIntimacyValue)).getText().toString());
        assertEquals("Close friend", ((TextView) page.findViewById(R.id.tvNextIntimacyValue)).getText().toString());

        controller.pause().resume();
        waitFor(() -> find(chat.getWindow().getDecorView(), "Rounds 7"));
    }
}
