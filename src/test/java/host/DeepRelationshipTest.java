/*
 * Tests a deep-relationship gift answered by the user who receives it. The other device is granted
 * 100 coins and sends a depth gift, and reading its coins back as 0 shows the gift used all 100.
 * The signed-in user then goes from the greeting card dialog to the pay page and sends. The answer
 * is then expected on the other device, and the chat shows the gift row.
 */
package host;

import static host.GreetingCardTest.dialogView;
import static host.ImChatTest.find;
import static host.ImChatTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.obvovik.amo.R;
import com.obvovik.app.feature.chat.activity.BDRPayActivity;
import com.obvovik.app.feature.chat.activity.ChatActivity;
import com.obvovik.app.router.Router;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import userdata.UserData;

/**
 * The deep relationship is unlocked by answering the other user's gift (paid with coins) from its card's
 * page: the answer reaches the other user, and the gift shows as the deep-relationship gift row in the chat.
 */
public class DeepRelationshipTest extends HostTest {
    @Test
    public void answeringTheGiftUnlocksTheRelationshipAndShowsInTheChat() throws Exception {
        StartHost.signIn("13800000181");
        SecondDevice other = new SecondDevice("13800000182");
        post("/admin/grant", "", "uid", other.uid(), "coins", 100);
        StartHost.boot();
        other.api("/api/polaris/depth/send-gift?toUid=" + UserData.instance.uid + "&text=Be+mine");
        // A grant call with no coins field is used here only to read the balance back.
        assertEquals(0, post("/admin/grant", "", "uid", other.uid()).optInt("coins"));

        waitFor(() -> dialogView("GreetingCardDialog")).findViewById(R.id.tvContinue).performClick();
        Activity pay = Robolectric.buildActivity(BDRPayActivity.class, nextStarted()).setup().get();
        waitFor(() -> find(pay.getWindow().getDecorView(), "Send")).performClick();
        // The pay page finishing marks the answer as sent.
        waitFor(() -> pay.isFinishing() ? pay : null);

        // Only a polled message whose attach JSON holds "isResponse":true counts as the answer.
        JSONObject answer = waitFor(() -> other.poll().stream().filter(m -> m.optString("attach").contains("\"isResponse\":true")).findFirst().orElse(null));
        assertEquals(UserData.instance.uid, answer.optString("from"));
        Router.Companion.getInstance().openChat(other.uid(), null, "user_page");
        Activity chat = Robolectric.buildActivity(ChatActivity.class, nextStarted()).setup().get();
        waitFor(() -> find(chat.getWindow().getDecorView(), "Yes, we can!"));
    }
}
