package host;

import static host.ImChatTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.content.Context;
import android.view.View;

import app.floatwindow.DefaultFloatWindow;
import app.floatwindow.FloatWindows;

import com.obvovik.app.feature.voicecall.activity.VoiceCallActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

/**
 * Leaving a connected call's screen (back) keeps the call in a float window, with the ongoing
 * call's notification; a tap on the float window brings the call screen back, which hides both.
 */
public class CallFloatWindowTest extends HostTest {
    @Test
    public void leavingTheCallScreenShowsTheFloatWindowWhoseTapComesBack() throws Exception {
        ActivityController<VoiceCallActivity> call = CallMuteTest.connectedCall("13800000187", "13800000188");
        ShadowSettings.setCanDrawOverlays(true); // the user allowed the app to draw over other apps
        call.get().onBackPressed();
        call.pause().stop(); // what Android does to the page that went to the back
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, notifications.getActiveNotifications().length);
        View window = ((DefaultFloatWindow) FloatWindows.findWindow("VoiceCallActivity")).getView();
        assertTrue(window.getParent() != null); // added to a window of its own
        window.performClick();
        assertEquals(VoiceCallActivity.class.getName(), nextStarted().getComponent().getClassName());
        call.restart().resume(); // the call page comes to the front again
        assertEquals(View.INVISIBLE, window.getVisibility());
        assertEquals(0, notifications.getActiveNotifications().length);
    }
}
