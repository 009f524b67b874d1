/*
 * Follows a discount product paid outside Google Play. From the mine tab, the discount entry opens
 * the products page. Tapping the "50% off" item brings up the checkout-choice dialog, tvPay leads
 * to the order page, and "Pay" starts the pay web view. The web view's last loaded URL must be an
 * order pay page, and the test downloads that page to check its body.
 */
package host;

import static host.ImChatTest.find;
import static host.ImChatTest.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.obvovik.amo.R;
import com.obvovik.app.feature.myprivilege.activity.PayWebViewActivity;
import com.obvovik.app.feature.pay.activity.DiscountProductsActivity;
import com.obvovik.app.feature.pay.activity.YourOrderActivity;
import com.obvovik.app.feature.pay.dialog.ChooseHowToCheckOutDialog;

import java.net.URL;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/**
 * A discount product from the mine tab's discount entry, paid another way: the checkout choice
 * (Google Play is offered too), the order page, then the pay page that the server returns for the
 * new order, loaded in the pay web view.
 */
public class DiscountPayTest extends HostTest {
    @Test
    public void aThirdPartyWayOpensTheOrdersPayPage() throws Exception {
        StartHost.signIn("13800000173");
        List<Activity> screens = StartHost.boot();
        Activity main = screens.get(screens.size() - 1);
        main.findViewById(R.id.bottom_button_mine).performClick();
        waitFor(() -> main.<View>findViewById(R.id.discountProduct)).performClick();
        FragmentActivity discount = (FragmentActivity) Robolectric.buildActivity(DiscountProductsActivity.class, nextStarted()).setup().get();

        waitFor(() -> find(discount.getWindow().getDecorView(), "50% off")).performClick();
        // The loading dialog is expected to be hidden right after the tap.
        assertFalse(((DiscountProductsActivity) discount).getLoadingDialog().isShowing());
        View checkOut = waitFor(() -> {
            // The checkout dialog is found by its fragment tag, and its view is returned only once
            // it has been created.
            Fragment dialog = discount.getSupportFragmentManager().findFragmentByTag(ChooseHowToCheckOutDialog.TAG);
            return dialog == null ? null : dialog.getView();
        });
        // tvPay is tapped only after tvMorePay has become visible.
        waitFor(() -> checkOut.findViewById(R.id.tvMorePay).getVisibility() == View.VISIBLE ? true : null);
        checkOut.findViewById(R.id.tvPay).performClick();
        Activity order = Robolectric.buildActivity(YourOrderActivity.class, nextStarted()).setup().get();
        find(order.getWindow().getDecorView(), "Pay").performClick(); // the first way, PAYERMAX

        Activity page = Robolectric.buildActivity(PayWebViewActivity.class, nextStarted()).setup().get();
        // Robolectric's shadow web view records the URL rather than rendering the page, so the URL
        // is read from the shadow.
        String url = Shadows.shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(url, url.contains("/pay-page/o"));
        // The page body is fetched directly with URL.openStream, because the web view does not
        // load it here.
        assertTrue(new String(new URL(url).openStream().readAllBytes()).contains("dg1m by PAYERMAX"));
    }
}
