package host;

import static host.ImChatTest.find;
import static host.ImChatTest.parentRow;
import static host.ImChatTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.android.billingclient.api.ProxyBillingActivity;
import com.obvovik.amo.R;
import com.obvovik.app.feature.gift.MyBackpackActivity;
import com.obvovik.app.view.dialog.LoadingDialog;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import userdata.UserData;

/**
 * The backpack's mall tab lists the mall gifts; buying one goes to the pay ways and the store, which sells nothing here,
 * so the backpack stays empty; once a test opens the store and pays, the server puts the gift in the backpack.
 */
public class EltaNorTest extends HostTest {
    @Test
    public void theMallListsItsGiftsAndOnlyAPaidBuyAddsOne() throws Exception {
        StartHost.signIn("13800000361");
        Activity main = StartHost.boot().get(1);
        main.findViewById(R.id.bottom_button_mine).performClick();
        StartHost.settle();
        main.findViewById(R.id.imgBackpack).performClick();
        Activity backpack = Robolectric.buildActivity(MyBackpackActivity.class, nextStarted()).setup().get();
        waitFor(() -> find(backpack.findViewById(R.id.tabLayout), "Mall")).performClick();
        View heart = waitFor(() -> parentRow(find(backpack.findViewById(R.id.viewPager), "Heart")));
        assertNotNull(find(heart, "US$1.99"));

        heart.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog); // the pay ways are asked for
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing() ? null : true);
        assertEquals(0, post("/admin/grant", "", "uid", UserData.instance.uid).optJson("backpack").length());

        PlayStore.open();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        heart.performClick();
        PlayStore.pay(Robolectric.buildActivity(ProxyBillingActivity.class, nextStarted()).setup().get());
        waitFor(() -> post("/admin/grant", "", "uid", UserData.instance.uid).optJson("backpack").optInt("g2") == 1 ? true : null);
    }
}
