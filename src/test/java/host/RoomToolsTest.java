package host;

import static host.ImChatTest.find;
import static host.ImChatTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.obvovik.amo.R;
import com.obvovik.app.feature.chat.activity.ChatActivity;
import com.obvovik.app.feature.lantaren.activity.RoomActivity;
import com.obvovik.app.feature.lantaren.popup.LantaRenAdminsListPopup;
import com.obvovik.app.feature.lantaren.popup.LantaRenBasicToolsPopup;
import com.obvovik.app.feature.lantaren.popup.RoomChatUsersDialog;
import com.obvovik.lib_av.proxy.bytedance.BytedanceManager;
import com.srain.cube.request.JsonData;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import userdata.UserData;

/**
 * The room's tools button opens the tools panel: the host sees the host tools and the room's admins as the
 * server keeps them; a member sees none, turns the room's sound off and on, reports the room and opens a chat.
 */
public class RoomToolsTest extends HostTest {
    /** Signs phone in, makes its own room at the server and enters it from the main screen. */
    static RoomActivity enterOwnRoom(String phone, Object... admins) throws Exception {
        StartHost.signIn(phone);
        String roomId = post("/api/polaris/voice-room/edit-profile", "", "name", "Mine").optJson("roomInfo").optString("roomId");
        for (Object uid : admins) {
            post("/admin/room-admin", "", "roomId", roomId, "uid", uid);
        }
        List<Activity> screens = StartHost.boot();
        return RoomSeatTest.enter(screens.get(screens.size() - 1), roomId);
    }

    /** Taps the input bar's tools button; the panel that it shows. */
    static LantaRenBasicToolsPopup openTools(RoomActivity room) throws Exception {
        tap(room.findViewById(R.id.iv_action_option));
        return waitFor(() -> shown(room, LantaRenBasicToolsPopup.class));
    }

    /** Taps view a second after the last tap (the room's buttons drop taps closer than 500 ms). */
    static void tap(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
    }

    /** The popup of that class on the room's screen, or null. */
    static <T> T shown(RoomActivity room, Class<T> type) {
        ViewGroup content = room.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (type.isInstance(content.getChildAt(i))) {
                return type.cast(content.getChildAt(i));
            }
        }
        return null;
    }

    @Test
    public void theHostSeesHostToolsAndTheRoomsAdmins() throws Exception {
        SecondDevice admin = new SecondDevice("13800000371");
        admin.api("/api/polaris/user/set-profile?name=Ada");
        RoomActivity room = enterOwnRoom("13800000372", admin.uid());
        LantaRenBasicToolsPopup tools = openTools(room);
        assertEquals(View.VISIBLE, tools.findViewById(R.id.group_host_tools_new).getVisibility());
        tools.findViewById(R.id.tv_admins).performClick();
        waitFor(() -> find(waitFor(() -> shown(room, LantaRenAdminsListPopup.class)), "Ada"));
    }

    @Test
    public void aMemberSwitchesTheSoundReportsTheRoomAndOpensAChat() throws Exception {
        SecondDevice owner = new SecondDevice("13800000373");
        RoomActivity room = RoomGiftTest.enterRoomOf(owner, "13800000374", 0);
        LantaRenBasicToolsPopup tools = openTools(room);
        assertEquals(View.GONE, tools.findViewById(R.id.group_host_tools_new).getVisibility());

        TextView sound = tools.findViewById(R.id.tv_sound);
        sound.performClick();
        assertEquals(0, BytedanceManager.Companion.getInstance().rtcVideo.playbackVolume);
        assertEquals(room.getDrawable(R.drawable.voice_room_ic_sound_off).getConstantState(), sound.getCompoundDrawables()[1].getConstantState());
        tap(sound);
        assertEquals(100, BytedanceManager.Companion.getInstance().rtcVideo.playbackVolume);
        assertEquals(room.getDrawable(R.drawable.voice_room_ic_sound_on).getConstantState(), sound.getCompoundDrawables()[1].getConstantState());

        tools.findViewById(R.id.tv_report).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1); // Harassment
        JsonData report = waitFor(() -> post("/admin/reports", "", "uid", UserData.instance.uid).toList().stream().findFirst().orElse(null));
        assertEquals(room.getRoomId(), report.optString("objectId"));
        assertEquals("harassment", report.optString("reason"));

        owner.send(UserData.instance.uid, "{\"type\":1,\"text\":\"hi\"}");
        openTools(room).findViewById(R.id.tv_message).performClick();
        DialogFragment chats = waitFor(() -> (DialogFragment) room.getSupportFragmentManager().findFragmentByTag(RoomChatUsersDialog.TAG));
        waitFor(() -> ((ViewGroup) chats.requireView().findViewById(R.id.recycler_view)).getChildAt(0)).performClick();
        assertEquals(ChatActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
