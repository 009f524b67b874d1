package host;

import static host.ImChatTest.find;
import static host.ImChatTest.parentRow;
import static host.ImChatTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.gift.ui.LuckyGiftFragment;
import app.gift.ui.NormalGiftFragment2;

import com.obvovik.amo.R;
import com.obvovik.app.feature.lantaren.activity.RoomActivity;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSystemClock;

import userdata.UserData;

/**
 * In a party room the gift button opens the room's gift panel: the server's normal and lucky gifts on their
 * pages, the owner's seat as receiver; the sent gift costs the coins and reaches the owner.
 */
public class RoomGiftTest extends HostTest {
    /** Signs phone in with coins, boots to the main screen and enters the room of a second account (owner). */
    static RoomActivity enterRoomOf(SecondDevice owner, String phone, int coins) throws Exception {
        String roomId = owner.api("/api/polaris/voice-room/edit-profile?name=Party").optJson("roomInfo").optString("roomId");
        StartHost.signIn(phone);
        post("/admin/grant", "", "uid", UserData.instance.uid, "coins", coins);
        List<Activity> screens = StartHost.boot();
        RoomActivity.Companion.joinRoom((FragmentActivity) screens.get(screens.size() - 1), roomId, "party_list", null, null);
        RoomActivity room = Robolectric.buildActivity(RoomActivity.class, nextStarted()).setup().get();
        waitFor(() -> room.getViewModel().getRoomLive().getValue());
        return room;
    }

    @Test
    public void aGiftInTheRoomCostsCoinsAndReachesTheOwner() throws Exception {
        SecondDevice owner = new SecondDevice("13800000194");
        RoomActivity room = enterRoomOf(owner, "13800000193", 100);
        sendFromPage(room, NormalGiftFragment2.class, "Heart");
        JSONObject gift = waitFor(() -> owner.poll().stream().findFirst().orElse(null));
        assertEquals(1003, new JSONObject(gift.optString("attach")).optInt("type"));
        assertEquals(50, post("/admin/grant", "", "uid", UserData.instance.uid).optInt("coins"));

        sendFromPage(room, LuckyGiftFragment.class, "Lucky clover");
        gift = waitFor(() -> owner.poll().stream().findFirst().orElse(null));
        assertEquals("Lucky clover", new JSONObject(gift.optString("attach")).optString("text"));
        assertEquals(30, post("/admin/grant", "", "uid", UserData.instance.uid).optInt("coins"));
    }

    /** Opens the room's gift panel, taps the named gift on the page of that class and sends it to the first seat. */
    static void sendFromPage(RoomActivity room, Class<?> page, String name) throws Exception {
        ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1)); // the gift button drops taps closer than 500 ms
        room.findViewById(R.id.iv_action_gift).performClick();
        Fragment dialog = waitFor(() -> room.getSupportFragmentManager().findFragmentByTag("LantaRenGiftDialog"));
        View panel = waitFor(dialog::getView);
        View list = waitFor(() -> dialog.getChildFragmentManager().getFragments().stream()
                .filter(page::isInstance).findFirst().map(Fragment::getView).orElse(null));
        waitFor(() -> parentRow(find(list, name))).performClick();
        waitFor(() -> ((ViewGroup) panel.findViewById(R.id.rv_receiver)).getChildAt(0)).performClick();
        panel.findViewById(R.id.tv_send).performClick();
        waitFor(() -> dialog.isAdded() ? null : dialog);
    }
}
