package host;

import static host.ImChatTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.obvovik.amo.R;
import com.obvovik.app.feature.lantaren.activity.RoomActivity;

import java.time.Duration;
import java.util.List;

import message.RoomMessage;

import org.junit.Test;

/**
 * The room's chat: the user writes in the room and the owner (a second account in the room's voice channel) gets it
 * through the IM chat room; what the owner writes there shows in the user's room.
 */
public class RoomChatTest extends HostTest {
    @Test
    public void membersReadEachOthersRoomMessages() throws Exception {
        StartHost.signIn("13800000195");
        SecondDevice owner = new SecondDevice("13800000196");
        String roomId = owner.api("/api/polaris/voice-room/edit-profile?name=Chatty").optJson("roomInfo").optString("roomId");
        owner.joinRoom(roomId);
        List<Activity> screens = StartHost.boot();
        RoomActivity room = RoomSeatTest.enter(screens.get(screens.size() - 1), roomId);

        room.<EditText>findViewById(R.id.edit_text).setText("hello room");
        room.findViewById(R.id.send_button).performClick();
        waitFor(() -> owner.poll().toString().contains("hello room") ? true : null);
        waitFor(() -> said(room, "hello room"));

        owner.sayInRoom(roomId, "hi there");
        waitFor(() -> said(room, "hi there"));

        // the same text may go twice within 5 s, also between other texts; a third time is refused
        for (String text : new String[] {"ping A", "ping B", "ping A", "ping B", "ping A", "ping C"}) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // a second between taps
            room.<EditText>findViewById(R.id.edit_text).setText(text);
            room.findViewById(R.id.send_button).performClick();
        }
        waitFor(() -> said(room, "ping C"));
        assertEquals(2, room.getViewModel().getMessages().stream().filter(m -> "ping A".equals(m.getText())).count());
    }

    private static String said(RoomActivity room, String text) {
        return room.getViewModel().getMessages().stream().map(RoomMessage::getText).filter(text::equals).findFirst().orElse(null);
    }
}
