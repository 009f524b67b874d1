package host;

import static host.ImChatTest.find;
import static host.ImChatTest.parentRow;
import static host.ImChatTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.obvovik.amo.R;
import com.obvovik.app.feature.lantaren.activity.RoomActivity;
import com.obvovik.app.feature.lantaren.dialog.BaiShunGameDialog;
import com.obvovik.app.feature.web.BaiShunJavascriptBridge;

import java.time.Duration;

import org.junit.Test;

import userdata.UserData;

/**
 * The room's game button lists the server's games; a chosen one opens its page, which talks to the app
 * through the BaiShun bridge (getConfig, gameLoaded, destroy: here the test makes the page's calls, as
 * Robolectric runs no script). The coins button's exchange tab turns coins into game coins at the server,
 * and the diamond records show it.
 */
public class RoomGameTest extends HostTest {
    @Test
    public void aGamePlaysThroughItsBridgeAndCoinsBuyGameCoins() throws Exception {
        SecondDevice owner = new SecondDevice("13800000199");
        RoomActivity room = RoomGiftTest.enterRoomOf(owner, "13800000198", 100);
        room.findViewById(R.id.iv_action_game).performClick();
        View menu = waitFor(() -> room.getSupportFragmentManager().findFragmentByTag("GameMenuBottomSheetDialog").getView());
        waitFor(() -> parentRow(find(menu, "Lucky Dice"))).performClick();
        BaiShunGameDialog game = waitFor(() -> (BaiShunGameDialog) room.getSupportFragmentManager().findFragmentByTag("RoomActivity"));
        WebView page = (WebView) game.getView();
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/game-page/dice.html"));
        BaiShunJavascriptBridge bridge = (BaiShunJavascriptBridge) shadowOf(page).getJavascriptInterface("NativeBridge");
        bridge.getConfig("{\"jsCallback\":\"onConfig\"}");
        waitFor(() -> shadowOf(page).getLastLoadedUrl().startsWith("javascript:onConfig(") ? true : null);
        assertTrue(shadowOf(page).getLastLoadedUrl().contains(room.getRoomId()));
        bridge.gameLoaded("{}");
        bridge.destroy("{}");
        waitFor(() -> game.isAdded() ? null : true);

        room.findViewById(R.id.iv_action_coins).performClick();
        waitFor(() -> (View) room.findViewById(R.id.tv_tab_exchange)).performClick();
        TextView input = waitFor(() -> room.findViewById(R.id.et_exchange_input));
        waitFor(() -> {
            room.findViewById(R.id.tv_50_percent).performClick();
            return input.getText().length() > 0 ? true : null;
        });
        room.findViewById(R.id.tv_exchange).performClick();
        waitFor(() -> post("/admin/grant", "", "uid", UserData.instance.uid).optInt("coins") == 50 ? true : null);
        room.findViewById(R.id.iv_exchange_transition).performClick(); // game coins back to coins
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the button takes a tap again
            room.findViewById(R.id.tv_50_percent).performClick();
            return "25".equals(input.getText().toString()) ? true : null;
        });
        room.findViewById(R.id.tv_exchange).performClick();
        waitFor(() -> post("/admin/grant", "", "uid", UserData.instance.uid).optInt("coins") == 75 ? true : null);
        room.findViewById(R.id.tv_diamond_details).performClick();
        waitFor(() -> find(room.getWindow().getDecorView(), "Exchanged from coins"));
        TextView spent = (TextView) find(room.getWindow().getDecorView(), "-25.00");
        assertEquals("-25.00", spent.getText().toString()); // the game coins spent, with one minus
    }
}
