package host;

import static host.ImChatTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.obvovik.amo.R;
import com.obvovik.app.feature.verify.activity.AuthenticationActivity;

import java.util.List;

import org.junit.Test;

import userdata.UserData;

/**
 * A push console's push reaches the app through the IM link: the newcomer mission's verify step shows its dialog,
 * whose button leads to the verification page, and the receipt that the push asks for goes back to the server.
 */
public class ServerPushTest extends HostTest {
    @Test
    public void theMissionPushShowsItsDialogAndItsReceiptGoesBack() throws Exception {
        StartHost.signIn("13800000091");
        List<Activity> screens = StartHost.boot();
        FragmentActivity main = (FragmentActivity) screens.get(screens.size() - 1);
        post("/admin/push", "", "uid", UserData.instance.uid, "push", "{\"key\":\"guideUserMission\",\"needReceipt\":true,"
                + "\"recruitInfo\":{\"flow\":\"newTask\",\"flowKey\":\"verify\",\"title\":\"Verify yourself\",\"buttonDesc\":\"Go\"}}");

        DialogFragment dialog = waitFor(() -> (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("AlvoRixGuideVerifyDialog"));
        waitFor(() -> dialog.getView());
        assertEquals("Verify yourself", ((TextView) dialog.getView().findViewById(R.id.tvTitle)).getText().toString());
        dialog.getView().findViewById(R.id.tvContinue).performClick();
        assertEquals(AuthenticationActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(1, waitFor(() -> {
            int receipts = post("/admin/push", "", "uid", UserData.instance.uid).optInt("receipts");
            return receipts > 0 ? receipts : null;
        }).intValue());
    }
}
