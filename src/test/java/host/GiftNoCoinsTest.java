package host;

import static host.ImChatTest.find;
import static host.ImChatTest.parentRow;
import static host.ImChatTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.obvovik.amo.R;
import com.obvovik.app.feature.chat.activity.ChatActivity;
import com.obvovik.app.router.Router;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import userdata.UserData;

/** A gift that costs more than the coins goes the paid way (pay ways, then the store's billing), and nothing is sent. */
public class GiftNoCoinsTest extends HostTest {
    @Test
    public void aGiftTheCoinsDoNotCoverIsNotSent() throws Exception {
        StartHost.signIn("13800000093");
        SecondDevice other = new SecondDevice("13800000094");
        String me = UserData.instance.uid;
        StartHost.boot();
        Router.Companion.getInstance().openChat(other.uid(), null, "user_page");
        Activity chat = Robolectric.buildActivity(ChatActivity.class, nextStarted()).setup().get();

        chat.findViewById(R.id.imgGift).performClick();
        View panel = waitFor(() -> ((FragmentActivity) chat).getSupportFragmentManager().findFragmentByTag("ChatGiftWithBackpackDialog").getView());
        waitFor(() -> parentRow(find(panel, "Heart"))).performClick();
        panel.findViewById(R.id.tvSendGift).performClick();

        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog); // the pay ways are asked for
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing() ? null : true);
        assertTrue(other.poll().isEmpty());
        assertEquals(0, post("/admin/grant", "", "uid", me).optInt("coins"));
    }
}
