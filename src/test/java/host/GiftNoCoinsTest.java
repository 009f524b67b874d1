package host;

import static host.ImChatTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.ProgressDialog;

import com.obvovik.amo.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import userdata.UserData;

/** A gift that costs more than the coins goes the paid way (pay ways, then the store's billing), and nothing is sent. */
public class GiftNoCoinsTest extends HostTest {
    @Test
    public void aGiftTheCoinsDoNotCoverIsNotSent() throws Exception {
        StartHost.signIn("13800000093");
        SecondDevice other = new SecondDevice("13800000094");
        String me = UserData.instance.uid;
        Activity chat = ChatGiftTest.heartSelected(other);
        ChatGiftTest.giftPanel(chat).findViewById(R.id.tvSendGift).performClick();

        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog); // the pay ways are asked for
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing() ? null : true);
        assertTrue(other.poll().isEmpty());
        assertEquals(0, post("/admin/grant", "", "uid", me).optInt("coins"));
    }
}
