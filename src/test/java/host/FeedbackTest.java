/*
 * Exercises Help as the login screen opens it, with no one signed in. openSubmit logs out, boots
 * to the login screen, opens Help and then contact support. A submission with a picture must show
 * in a freshly built Help history, together with a reply posted through the admin endpoint for
 * this device's id. The other tests cover a picture file deleted before sending, a text of only
 * spaces, and copying a support e-mail set through remote config.
 */
package host;

import static host.ImChatTest.find;
import static host.ImChatTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obvovik.amo.R;
import com.obvovik.app.feature.feedback.activity.FeedbackActivity;
import com.obvovik.app.feature.feedback.activity.FeedbackDetailActivity;
import com.obvovik.app.feature.feedback.activity.FeedbackSubmitActivity;
import com.obvovik.app.feature.feedback.datamodels.submit.FeedbackMediaImageItem;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import adapter.BaseListAdapter;
import analytics.AnalyticsTracker;
import com.obvovik.app.app.AppHelper;

import java.io.File;

/** Help from the login screen, with no one signed in: feedback with a picture, its history and support's reply; the support e-mail. */
public class FeedbackTest extends HostTest {
    @Test
    public void feedbackWithAPictureShowsInTheHistoryWithSupportsReply() throws Exception {
        Activity submit = openSubmit();
        ((EditText) submit.findViewById(R.id.etContent)).setText("calls drop");
        // The camera picture is added through the helper that ReportTest also uses, to the list
        // under R.id.recyclerView.
        ReportTest.addCameraPicture(submit, R.id.recyclerView);
        submit.findViewById(R.id.tvContinue).performClick();
        // The submit screen finishing means the feedback went through.
        waitFor(() -> submit.isFinishing() ? true : null);

        // The reply is keyed by device id, since the feedback was sent with no user signed in.
        post("/admin/feedback-reply", "", "deviceId", AnalyticsTracker.getInstance().getDeviceId(), "text", "we are on it");
        Activity history = Robolectric.buildActivity(FeedbackActivity.class).setup().get(); // a new look at Help
        // The history row's text joins the numbered title and the feedback text with a newline.
        waitFor(() -> find(history.getWindow().getDecorView(), "Feedback 1\ncalls drop")).performClick();
        Activity thread = Robolectric.buildActivity(FeedbackDetailActivity.class, nextStarted()).setup().get();
        waitFor(() -> find(thread.getWindow().getDecorView(), "we are on it"));
        find(thread.getWindow().getDecorView(), "calls drop");
        RecyclerView rows = thread.findViewById(R.id.recyclerView);
        // The detail list's second row is expected to be the picture's view with a controller set,
        // meaning its image load started.
        assertTrue(((SimpleDraweeView) rows.getChildAt(1)).hasController()); // the picture's row loads it
    }

    @Test
    public void aPictureThatFailsToUploadLeavesTheFeedbackOpen() throws Exception {
        Activity submit = openSubmit();
        ((EditText) submit.findViewById(R.id.etContent)).setText("calls drop");
        ReportTest.addCameraPicture(submit, R.id.recyclerView);
        RecyclerView pictures = submit.findViewById(R.id.recyclerView);
        // The adapter's first item is the picture just added; its path is a URI string, so the
        // file path is taken from the parsed URI.
        String picture = ((FeedbackMediaImageItem) ((BaseListAdapter<?>) pictures.getAdapter()).getItem(0)).getPath();
        // Deleting the file makes its upload fail; assertTrue also proves the file existed.
        assertTrue(new File(Uri.parse(picture).getPath()).delete()); // gone before it is sent
        submit.findViewById(R.id.tvContinue).performClick();
        // The latest dialog no longer showing marks the end of the request.
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing() ? null : true);
        // The screen staying open is the expected result of the failed upload.
        assertFalse(submit.isFinishing());
    }

    @Test
    public void aTextOfSpacesOnlyIsNotSent() throws Exception {
        Activity submit = openSubmit();
        // The history length before the tap is kept to prove no new feedback was stored.
        int sent = post("/api/polaris/feedback/history", "").optJson("list").length();
        ((EditText) submit.findViewById(R.id.etContent)).setText("   ");
        submit.findViewById(R.id.tvContinue).performClick();
        StartHost.settle();
        // No dialog at all means no request was started.
        assertNull(ShadowDialog.getLatestDialog()); // no "please wait" while a request goes
        assertFalse(submit.isFinishing());
        assertEquals(sent, post("/api/polaris/feedback/history", "").optJson("list").length());
    }

    @Test
    public void theSupportEmailIsCopied() throws Exception {
        post("/admin/remote-config", "", "feedback_email", "help@amo.example");
        StartHost.signIn("13800000232");
        StartHost.boot(); // the remote config is loaded for a signed-in user only: an earlier session on this device
        Activity help = openHelp();
        help.findViewById(R.id.linOfficeEmail).performClick();
        // Idling the main looper runs the fragment transaction, so the dialog can be found by its
        // tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) help).getSupportFragmentManager().findFragmentByTag("CopyEmailDialog");
        dialog.requireView().findViewById(R.id.copyButton).performClick();
        ClipboardManager clipboard = (ClipboardManager) help.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("help@amo.example", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** The login screen's Help, as the start shows it with no one signed in. */
    private static Activity openHelp() throws Exception {
        AppHelper.logout(() -> { });
        // After logout, boot ends on the login screen, the second activity in the list it returns.
        Activity login = StartHost.boot().get(1);
        login.findViewById(R.id.tv_help).performClick();
        return Robolectric.buildActivity(FeedbackActivity.class, nextStarted()).setup().resume().get();
    }

    /**
     * Static so it survives between tests, letting the next openSubmit destroy the previous submit
     * screen.
     */
    private static ActivityController<FeedbackSubmitActivity> submitScreen;

    /** Help's contact support: the screen that sends a feedback, an earlier one gone as the app ends it. */
    private static Activity openSubmit() throws Exception {
        // On the first call there is no earlier screen to destroy.
        if (submitScreen != null) {
            submitScreen.destroy();
        }
        openHelp().findViewById(R.id.linContactSupport).performClick();
        submitScreen = Robolectric.buildActivity(FeedbackSubmitActivity.class, nextStarted()).setup();
        return submitScreen.get();
    }
}
