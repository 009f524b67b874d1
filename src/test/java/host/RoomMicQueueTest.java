package host;

import static host.ImChatTest.find;
import static host.ImChatTest.parentRow;
import static host.ImChatTest.waitFor;

import android.app.Activity;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.obvovik.amo.R;
import com.obvovik.app.feature.lantaren.activity.RoomActivity;

import java.util.List;

import org.junit.Test;

/**
 * The owner's mic queue: the app's user owns a queue-mode room; the queue entry opens the mic queue popup, where
 * the owner lets a queued listener onto a seat, and its audience page invites another listener, whose device gets
 * the invitation in the room's chat. The phone turning then rebuilds the room with the popup's pages.
 */
public class RoomMicQueueTest extends HostTest {
    @Test
    public void theOwnerSeatsAQueuedListenerAndInvitesAnother() throws Exception {
        String roomId = new SecondDevice("13800000201").api("/api/polaris/voice-room/edit-profile?name=Mine&mode=MIC_MODE_QUEUE")
                .optJson("roomInfo").optString("roomId");
        StartHost.signIn("13800000201");
        SecondDevice ann = new SecondDevice("13800000202");
        SecondDevice bob = new SecondDevice("13800000203");
        ann.api("/api/polaris/user/set-profile?name=Ann");
        bob.api("/api/polaris/user/set-profile?name=Bob");
        ann.joinRoom(roomId);
        bob.joinRoom(roomId);
        ann.api("/api/polaris/voice-room/apply-mic?roomId=" + roomId);
        List<Activity> screens = StartHost.boot();
        RoomActivity room = RoomSeatTest.enter(screens.get(screens.size() - 1), roomId);

        waitFor(() -> room.findViewById(R.id.iv_mic_queue).getVisibility() == View.VISIBLE ? true : null);
        room.findViewById(R.id.iv_mic_queue).performClick();
        View screen = room.getWindow().getDecorView();
        parentRow(waitFor(() -> find(screen, "Ann"))).findViewById(R.id.tv_yes).performClick();
        waitFor(() -> bob.api("/api/polaris/voice-room/room-info?roomId=" + roomId).optJson("room").optJson("seatList").toString()
                .contains(ann.uid()) ? true : null);

        room.<ViewPager2>findViewById(R.id.view_pager).setCurrentItem(1);
        parentRow(waitFor(() -> find(screen, "Bob"))).findViewById(R.id.iv_subscribe).performClick();
        waitFor(() -> bob.poll().toString().contains("inviteSetSeat") ? true : null);
        room.recreate();
        StartHost.settle();
    }
}
