package host;

import static host.ImChatTest.find;
import static host.ImChatTest.parentRow;
import static host.ImChatTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.obvovik.amo.R;
import com.obvovik.app.feature.lantaren.activity.RoomActivity;
import com.obvovik.app.feature.lantaren.entity.Room;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The main screen's party tab lists the rooms that the server keeps (here one that a second account made);
 * a row enters the room: the room page loads it and joins its voice channel.
 */
public class PartyLobbyTest extends HostTest {
    @Test
    public void aLobbyRowEntersTheRoom() throws Exception {
        SecondDevice owner = new SecondDevice("13800000192");
        owner.api("/api/polaris/voice-room/edit-profile?name=Friday+Party");
        StartHost.signIn("13800000191");
        List<Activity> screens = StartHost.boot();
        Activity main = screens.get(screens.size() - 1);
        main.findViewById(R.id.bottom_button_party).performClick();
        View root = main.getWindow().getDecorView();
        ((View) waitFor(() -> find(root, "Popular")).getParent()).performClick();
        parentRow(waitFor(() -> find(root, "Friday Party"))).performClick();

        RoomActivity room = Robolectric.buildActivity(RoomActivity.class, nextStarted()).setup().get();
        Room shown = waitFor(() -> room.getViewModel().getRoomLive().getValue());
        assertEquals("Friday Party", shown.getRoomInfo().getName());
        assertEquals(owner.uid(), shown.getOwnerInfo().getUser().getUid());
        // the room's voice channel now holds the user, as the lobby's count says
        waitFor(() -> "1".equals(owner.api("/api/polaris/voice-room/list?type=type_popular").optJson("list")
                .toList().get(0).optJson("roomInfo").optString("currentActualNumber")) ? true : null);
    }
}
