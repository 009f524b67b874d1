package host;

import static host.ImChatTest.waitFor;

import com.obvovik.amo.R;
import com.obvovik.app.feature.lantaren.activity.RoomActivity;

import imclient.ImClient;
import userdata.UserData;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import android.app.Activity;
import android.app.Dialog;

import androidx.fragment.app.DialogFragment;

/**
 * Seats: in a queue-mode room the mic button queues the user for the mic; the owner (a second account) invites
 * them instead, the invitation asks, and accepting takes a seat with the mic open; the mic button then mutes it.
 * The owner sees each step in the room's seats and queue, and hears the user's audio.
 */
public class RoomSeatTest extends HostTest {
    /** The room page of roomId, joined from the main screen (RoomActivity.joinRoom), once it shows its room. */
    static RoomActivity enter(Activity main, String roomId) throws Exception {
        waitFor(() -> "logined".equals(ImClient.INSTANCE.getLoginState()) ? true : null);
        RoomActivity.Companion.joinRoom((androidx.fragment.app.FragmentActivity) main, roomId, "party", null, null);
        RoomActivity room = Robolectric.buildActivity(RoomActivity.class, nextStarted()).setup().get();
        waitFor(() -> room.getViewModel().getRoomLive().getValue());
        return room;
    }

    /** Whether the room's info or queue (what = room-info, mic-queue), as the second account reads it, holds text. */
    static Boolean shows(SecondDevice who, String what, String roomId, String text) throws Exception {
        return who.api("/api/polaris/voice-room/" + what + "?roomId=" + roomId).toString().contains(text) ? true : null;
    }

    @Test
    public void anInvitedListenerTakesASeatAndMutesIt() throws Exception {
        StartHost.signIn("13800000197");
        SecondDevice owner = new SecondDevice("13800000198");
        String roomId = owner.api("/api/polaris/voice-room/edit-profile?name=Seats&mode=MIC_MODE_QUEUE").optJson("roomInfo").optString("roomId");
        owner.joinRoom(roomId);
        owner.rtcLogin();
        List<Activity> screens = StartHost.boot();
        RoomActivity room = enter(screens.get(screens.size() - 1), roomId);
        String me = UserData.instance.uid;

        room.findViewById(R.id.iv_mic_button).performClick();
        waitFor(() -> shows(owner, "mic-queue", roomId, me));

        owner.api("/api/polaris/voice-room/invite-mic?roomId=" + roomId + "&uid=" + me);
        Dialog ask = waitFor(() -> room.getSupportFragmentManager().findFragmentByTag("RoomInvitationToMicReqDialog") instanceof DialogFragment
                ? ((DialogFragment) room.getSupportFragmentManager().findFragmentByTag("RoomInvitationToMicReqDialog")).getDialog() : null);
        ask.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> shows(owner, "room-info", roomId, "\"muteStatus\":\"unmute\""));
        waitFor(() -> owner.rtcPoll().toString().contains("audioUnmuted") ? true : null); // the owner hears the user

        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS); // a tap a moment later
        room.findViewById(R.id.iv_mic_button).performClick();
        waitFor(() -> shows(owner, "room-info", roomId, "\"muteStatus\":\"mute\""));
    }
}
