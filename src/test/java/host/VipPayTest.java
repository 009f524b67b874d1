package host;

import static host.ImChatTest.find;
import static host.ImChatTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.ProxyBillingActivity;
import com.obvovik.amo.R;
import com.obvovik.app.feature.chat.activity.ChatActivity;
import com.obvovik.app.feature.myprivilege.dialog.AmoPrivilegeOpenVipDialog;
import com.obvovik.app.feature.pay.dialog.ChooseHowToCheckOutDialog;
import com.obvovik.app.feature.user.model.UserExtra;
import com.obvovik.app.router.Router;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * VIP from the mine tab's VIP entry: the open-VIP sheet lists the gold products and explains the
 * privileges; Google Play sells nothing, so the account stays non-VIP; once a test opens the store
 * and pays, the server verifies the purchase, grants gold VIP and pushes the config to the app.
 */
public class VipPayTest extends HostTest {
    @Test
    public void vipIsGrantedOnlyForAPaidPurchase() throws Exception {
        StartHost.signIn("13800000175");
        List<android.app.Activity> screens = StartHost.boot();
        FragmentActivity main = (FragmentActivity) screens.get(screens.size() - 1);
        main.findViewById(R.id.bottom_button_mine).performClick();
        waitFor(() -> main.<View>findViewById(R.id.clVipPrivilege)).performClick();
        View sheet = waitFor(() -> shown(main, "AmoPrivilegeOpenVipDialog"));
        waitFor(() -> find(sheet, "Unlimited chats")); // the first privilege's page
        waitFor(() -> find(sheet, "3 months")).performClick();
        int asked = PlayStore.queries;
        // the button itself: the tag and label above it get the same text once the store answers
        ((AmoPrivilegeOpenVipDialog) main.getSupportFragmentManager().findFragmentByTag("AmoPrivilegeOpenVipDialog"))
                .getBinding().getPurchaseNowButton().performClick();
        View checkOut = waitFor(() -> shown(main, ChooseHowToCheckOutDialog.TAG));
        View googlePlay = checkOut.findViewById(R.id.tvMorePay);
        waitFor(() -> googlePlay.getVisibility() == View.VISIBLE ? true : null);
        googlePlay.performClick();
        waitFor(() -> PlayStore.queries > asked ? true : null); // ITEM_UNAVAILABLE
        StartHost.settle();
        assertNull(Shadows.shadowOf(main.getApplication()).getNextStartedActivity());
        assertEquals("", post("/api/polaris/user/config", "").optJson("config").optString("vipType"));

        PlayStore.open();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        googlePlay.performClick();
        PlayStore.pay(Robolectric.buildActivity(ProxyBillingActivity.class, nextStarted()).setup().get());
        waitFor(() -> "gold".equals(UserExtra.Companion.getInstance().getVipType()) ? true : null);
        assertEquals("gold", post("/api/polaris/user/config", "").optJson("config").optString("vipType"));
    }

    /** A non-VIP who has started the day's free chats is offered VIP in the next one, and the text isn't sent. */
    @Test
    public void aChatPastTheDaysFreeChatsOffersVip() throws Exception {
        StartHost.signIn("13800000265");
        for (int i = 0; i < 5; i++) { // the server's free chats a day
            String uid = logInByCode("1380000027" + i, false).optString("uid");
            post("/api/polaris/chat/user-info", "13800000265", "toUid", uid);
        }
        SecondDevice other = new SecondDevice("13800000266");
        StartHost.boot();
        Router.Companion.getInstance().openChat(other.uid(), null, "user_page");
        FragmentActivity chat = Robolectric.buildActivity(ChatActivity.class, nextStarted()).setup().get();
        StartHost.settle();
        ((EditText) chat.findViewById(R.id.edit_text)).setText("hello");
        chat.findViewById(R.id.send_button).performClick();
        View sheet = waitFor(() -> shown(chat, "AmoPrivilegeOpenVipDialog"));
        waitFor(() -> find(sheet, "3 months")); // gold, whose first privilege is "Unlimited chats"
        waitFor(() -> PlayStore.queries > 0 ? true : null);
        assertEquals(0, other.poll().size());
    }

    static View shown(FragmentActivity activity, String tag) {
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag(tag);
        return dialog == null ? null : dialog.getView();
    }
}
