package host;

import static host.ImChatTest.find;
import static host.ImChatTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.obvovik.amo.R;
import com.obvovik.app.feature.feedback.activity.FeedbackActivity;
import com.obvovik.app.feature.feedback.activity.FeedbackDetailActivity;
import com.obvovik.app.feature.feedback.activity.FeedbackSubmitActivity;
import com.obvovik.app.feature.login.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import userdata.UserData;

/** Help from the login screen: feedback with a picture, its history and support's reply; the support e-mail. */
public class FeedbackTest extends HostTest {
    @Test
    public void feedbackWithAPictureShowsInTheHistoryWithSupportsReply() throws Exception {
        Activity help = openHelp("13800000231");
        help.findViewById(R.id.linContactSupport).performClick();
        Activity submit = Robolectric.buildActivity(FeedbackSubmitActivity.class, nextStarted()).setup().get();
        ((EditText) submit.findViewById(R.id.etContent)).setText("calls drop");
        ReportTest.addCameraPicture(submit, R.id.recyclerView);
        submit.findViewById(R.id.tvContinue).performClick();
        waitFor(() -> submit.isFinishing() ? true : null);

        post("/admin/feedback-reply", "", "uid", UserData.instance.uid, "text", "we are on it");
        Activity history = Robolectric.buildActivity(FeedbackActivity.class).setup().get(); // a new look at Help
        waitFor(() -> find(history.getWindow().getDecorView(), "Feedback 1\ncalls drop")).performClick();
        Activity thread = Robolectric.buildActivity(FeedbackDetailActivity.class, nextStarted()).setup().get();
        waitFor(() -> find(thread.getWindow().getDecorView(), "we are on it"));
        find(thread.getWindow().getDecorView(), "calls drop");
    }

    @Test
    public void theSupportEmailIsCopied() throws Exception {
        post("/admin/remote-config", "", "feedback_email", "help@amo.example");
        Activity help = openHelp("13800000232");
        help.findViewById(R.id.linOfficeEmail).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) help).getSupportFragmentManager().findFragmentByTag("CopyEmailDialog");
        dialog.requireView().findViewById(R.id.copyButton).performClick();
        ClipboardManager clipboard = (ClipboardManager) help.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("help@amo.example", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** The login screen's Help, with the number signed in at the server. */
    private static Activity openHelp(String phone) throws Exception {
        StartHost.signIn(phone);
        StartHost.boot();
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_help).performClick();
        return Robolectric.buildActivity(FeedbackActivity.class, nextStarted()).setup().resume().get();
    }
}
