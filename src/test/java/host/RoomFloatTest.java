package host;

import static host.ImChatTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.obvovik.amo.R;
import com.obvovik.app.feature.lantaren.activity.RoomActivity;
import com.obvovik.app.feature.main.activity.MainActivity;

import imclient.ImClient;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * Minimising the room goes back to the main screen and keeps the room in a float window with its icon; a tap on
 * the float window brings the room back.
 */
public class RoomFloatTest extends HostTest {
    @Test
    public void aMinimisedRoomFloatsAndItsTapComesBack() throws Exception {
        StartHost.signIn("13800000205");
        String roomId = new SecondDevice("13800000206").api("/api/polaris/voice-room/edit-profile?name=Floaty")
                .optJson("roomInfo").optString("roomId");
        List<Activity> screens = StartHost.boot();
        waitFor(() -> "logined".equals(ImClient.INSTANCE.getLoginState()) ? true : null);
        RoomActivity.Companion.joinRoom((FragmentActivity) screens.get(screens.size() - 1), roomId, "party", null, null);
        ActivityController<RoomActivity> room = Robolectric.buildActivity(RoomActivity.class, nextStarted()).setup();
        waitFor(() -> room.get().getViewModel().getRoomLive().getValue());
        ShadowSettings.setCanDrawOverlays(true); // the user allowed the app to draw over other apps

        room.get().findViewById(R.id.iv_miniwindow).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        room.pause().stop(); // what Android does to the page that went to the back
        WindowManager windows = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        List<View> shown = ((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews();
        shown.get(shown.size() - 1).performClick();
        assertEquals(RoomActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
