package host;

import static host.ImChatTest.find;
import static host.ImChatTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;

import com.android.billingclient.api.ProxyBillingActivity;
import com.obvovik.amo.R;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowSystemClock;

import userdata.UserData;

/**
 * Coins bought with Google Play from the wallet: the store stand-in sells nothing, so the balance
 * stays; once a test opens it and pays, the server verifies the purchase and the balance grows.
 */
public class PayCoinsTest extends HostTest {
    @Test
    public void coinsAreGrantedOnlyForAPaidPurchase() throws Exception {
        StartHost.signIn("13800000172");
        String me = UserData.instance.uid;
        List<Activity> screens = StartHost.boot();
        Activity main = screens.get(screens.size() - 1);
        main.findViewById(R.id.bottom_button_mine).performClick();
        waitFor(() -> main.<View>findViewById(R.id.imgWallet)).performClick();
        View root = main.getWindow().getDecorView();
        waitFor(() -> find(root, "1200")); // the products; the first is selected

        main.findViewById(R.id.tv_recharge).performClick();
        waitFor(() -> PlayStore.queries == 1 ? true : null); // the store sells nothing: ITEM_UNAVAILABLE
        StartHost.settle();
        assertNull(Shadows.shadowOf(main.getApplication()).getNextStartedActivity()); // no purchase screen
        assertEquals(0, post("/admin/grant", "", "uid", me).optInt("coins"));

        PlayStore.open();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2)); // past the button's double-tap guard
        main.findViewById(R.id.tv_recharge).performClick();
        Activity purchase = Robolectric.buildActivity(ProxyBillingActivity.class, nextStarted()).setup().get();
        PlayStore.pay(purchase);
        assertNotNull(waitFor(() -> find(root, "100.00"))); // the balance, asked again after the verification
        assertEquals(100, post("/admin/grant", "", "uid", me).optInt("coins"));
    }
}
