package host;

import static host.ImChatTest.find;
import static host.ImChatTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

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
 * past the last level the chat asks for the deep relationship, and its tip opens the intimacy page.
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
        waitFor(() -> find(chat.getWindow().getDecorView(), "Chat rounds: 6"));

        ((EditText) chat.findViewById(R.id.edit_text)).setText("nice to meet you");
        chat.findViewById(R.id.send_button).performClick();
        waitFor(() -> other.poll().stream().filter(m -> m.optString("attach").contains("nice to meet you")).findFirst().orElse(null));
        controller.pause().resume();
        waitFor(() -> find(chat.getWindow().getDecorView(), "Chat rounds: 7"));
        controller.pause().stop().destroy();

        // a Sports car (3000) passes the last level: the chat, opened again, refuses a text and offers the intimacy page
        post("/admin/grant", "", "uid", me, "coins", 3000);
        post("/api/polaris/send-free-gift", "", "toUid", other.uid(), "giftId", "g4");
        Router.Companion.getInstance().openChat(other.uid(), null, "user_page");
        FragmentActivity chat2 = Robolectric.buildActivity(ChatActivity.class, nextStarted()).setup().get();
        View tip = waitFor(() -> {
            ((EditText) chat2.findViewById(R.id.edit_text)).setText("still there?");
            chat2.findViewById(R.id.send_button).performClick();
            Fragment dialog = chat2.getSupportFragmentManager().findFragmentByTag("DeepRelationshipTipDialog");
            return dialog == null ? null : dialog.getView();
        });
        tip.findViewById(R.id.tvContinue).performClick();
        Activity page = Robolectric.buildActivity(ReachIntimacyActivity.class, nextStarted()).setup().get();
        assertEquals("Soulmate", ((TextView) waitFor(() -> find(page.getWindow().getDecorView(), "Soulmate"))).getText().toString());
    }
}
