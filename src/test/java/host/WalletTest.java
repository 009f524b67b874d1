package host;

import static host.ImChatTest.find;
import static host.ImChatTest.waitFor;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;

import com.obvovik.amo.R;

import java.util.List;

import org.junit.Test;

import userdata.UserData;

/** The wallet from the mine tab's wallet button: the coin balance and the coin products that the server lists. */
public class WalletTest extends HostTest {
    @Test
    public void theWalletShowsTheBalanceAndTheCoinProducts() throws Exception {
        StartHost.signIn("13800000171");
        post("/admin/grant", "", "uid", UserData.instance.uid, "coins", 120);
        List<Activity> screens = StartHost.boot();
        Activity main = screens.get(screens.size() - 1);
        main.findViewById(R.id.bottom_button_mine).performClick();
        waitFor(() -> main.<View>findViewById(R.id.imgWallet)).performClick();

        View root = main.getWindow().getDecorView();
        assertNotNull(waitFor(() -> find(root, "120.00"))); // the balance
        assertNotNull(waitFor(() -> find(root, "550"))); // a coin product of coin-products.tsv
        assertNotNull(find(root, "9.99"));
    }
}
