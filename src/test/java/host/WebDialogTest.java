/*
 * The test enters the user's own room through RoomToolsTest's helpers and taps the room data entry
 * in the tools panel. It waits for CommonWebDialog under its simple-name tag and takes the
 * dialog's web view, its first child. It checks the loaded URL against the room event's
 * roomDataUrl, then calls closeWindow through the bridge and expects the fragment to be gone.
 */
package host;

import static host.ImChatTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.ViewGroup;
import android.webkit.WebView;

import com.obvovik.amo.R;
import com.obvovik.app.feature.lantaren.activity.RoomActivity;
import com.obvovik.app.feature.web.fragment.CommonWebDialog;

import java.lang.reflect.Method;

import org.junit.Test;
import org.robolectric.Shadows;

/**
 * The host's room data entry in the room's tools panel shows the server's room data page (roomDataUrl) in
 * CommonWebDialog; the page's closeWindow closes the dialog.
 */
public class WebDialogTest extends HostTest {
    @Test
    public void theRoomDataPageInTheDialogClosesIt() throws Exception {
        RoomActivity room = RoomToolsTest.enterOwnRoom("13800000235");
        RoomToolsTest.openTools(room).findViewById(R.id.tv_live_data).performClick();
        CommonWebDialog dialog = waitFor(() -> (CommonWebDialog) room.getSupportFragmentManager()
                .findFragmentByTag(CommonWebDialog.class.getSimpleName()));

        // The web view is added after the dialog's view exists, so the wait also covers a child
        // count of zero.
        WebView view = waitFor(() -> ((ViewGroup) dialog.requireView()).getChildCount() > 0
                ? (WebView) ((ViewGroup) dialog.requireView()).getChildAt(0) : null);
        assertEquals(room.getViewModel().getRoomEvent().getRoomDataUrl(), Shadows.shadowOf(view).getLastLoadedUrl());
        Object bridge = Shadows.shadowOf(view).getJavascriptInterface("_dsbridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        call.invoke(bridge, "closeWindow", "{\"data\":\"read\"}");
        // A dialog's dismissal commits its fragment transaction later, so the main looper must
        // settle before the tag lookup can return null.
        StartHost.settle();
        assertNull(room.getSupportFragmentManager().findFragmentByTag(CommonWebDialog.class.getSimpleName()));
    }
}
