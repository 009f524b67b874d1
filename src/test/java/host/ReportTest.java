/*
 * Drives the chat screen's report flow under Robolectric. A second account sends a message, and
 * the signed-in user opens that chat and picks the first item of its more menu. That starts the
 * report screen, which the test fills in. A first submit without a picture must leave the server's
 * report list for the user empty. After a picture is added through the screen's media list, a
 * second submit must yield a report naming the sender with an uploaded media path.
 */
package host;

import static host.ImChatTest.openChatFromList;
import static host.ImChatTest.waitFor;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.obvovik.amo.R;
import com.obvovik.app.feature.report.activity.ReportActivity;

import java.awt.image.BufferedImage;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import userdata.UserData;

/** Reporting a user from the chat's more menu: refused without a picture, then sent with one to the server. */
public class ReportTest extends HostTest {
    @Test
    public void aReportNeedsAPictureAndReachesTheServer() throws Exception {
        StartHost.signIn("13800000221");
        String me = UserData.instance.uid;
        SecondDevice other = new SecondDevice("13800000222");
        other.send(me, "{\"type\":1000,\"text\":\"buy my coins\"}");
        Activity chat = openChatFromList("buy my coins");
        chat.findViewById(R.id.toolbarMore).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // Building from the intent that the menu item started keeps its extras for the report
        // screen.
        Activity report = Robolectric.buildActivity(ReportActivity.class, nextStarted()).setup().get();
        ((EditText) report.findViewById(R.id.et_content)).setText("sells coins");
        report.findViewById(R.id.tv_continue).performClick();
        StartHost.settle();
        assertEquals("[]", post("/admin/reports", "", "uid", me).toString()); // no picture: refused on the screen

        addCameraPicture(report, R.id.rv_media);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the submit button's tap gap
        report.findViewById(R.id.tv_continue).performClick();
        // waitFor retries until the lambda gives non-null, since upload and posting run
        // asynchronously.
        String reported = waitFor(() -> {
            // Unescaping JSON's escaped slashes lets the media path check below match.
            String s = post("/admin/reports", "", "uid", me).toString().replace("\\/", "/");
            return s.contains("sells coins") ? s : null;
        });
        assertTrue(reported, reported.contains("\"objectId\":\"" + other.uid() + "\"") && reported.contains("/amo-media/report/"));
    }

    /** Taps the add tile of the screen's picture list and has the picker's camera (a stand-in) hand on a picture. */
    static void addCameraPicture(Activity screen, int listId) throws Exception {
        RecyclerView list = screen.findViewById(listId);
        // Without measure and layout the list holds no child views, so getChildAt would find
        // nothing to tap.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(list.getChildCount() - 1).performClick();
        ImPhotoTest.takePicture(new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB));
        // A count above one means the picture joined the add tile.
        waitFor(() -> list.getAdapter().getItemCount() > 1 ? true : null);
    }
}
