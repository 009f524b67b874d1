package host;

import static host.ImChatTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import com.obvovik.amo.R;
import com.obvovik.app.feature.lantaren.activity.RoomActivity;
import com.obvovik.app.feature.lantaren.popup.LantaRenSharedPopup;

import org.json.JSONObject;
import org.junit.Test;

/**
 * The room's share popup, opened from the tools panel, lists the user's chat partners; a tapped one gets the room's share card
 * (IM type 10128 with the room's id), which the partner's chat shows as a card that joins the room.
 */
public class RoomShareTest extends HostTest {
    @Test
    public void aSharedRoomReachesTheChatPartner() throws Exception {
        SecondDevice owner = new SecondDevice("13800000196");
        SecondDevice partner = new SecondDevice("13800000197");
        RoomActivity room = RoomGiftTest.enterRoomOf(owner, "13800000195", 0);
        partner.send(userdata.UserData.instance.uid, "{\"type\":1,\"text\":\"hi\"}");
        RoomToolsTest.openTools(room).findViewById(R.id.tv_shared).performClick();
        LantaRenSharedPopup popup = waitFor(() -> RoomToolsTest.shown(room, LantaRenSharedPopup.class));
        ViewGroup list = popup.findViewById(R.id.recycler_view);
        waitFor(() -> list.getChildAt(1)).performClick(); // row 0 is the contacts entry

        JSONObject card = new JSONObject(waitFor(() -> partner.poll().stream()
                .filter(m -> m.optString("attach").contains("10128")).findFirst().orElse(null)).optString("attach"));
        assertEquals(10128, card.optInt("type"));
        assertEquals(room.getRoomId(), card.optJSONObject("attrs").optString("roomId"));
    }
}
