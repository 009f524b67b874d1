/*
 * Each test signs an account in, boots the app and takes the last screen as the main activity,
 * then sends pushes for that account's uid (read from UserData) through the admin push endpoint.
 * The app is expected to show each push's dialog, which is found by tag in the main activity's
 * fragment manager. The first test checks the verify dialog's title, the page its button starts
 * and the receipt count the endpoint reports. The second sends four kinds in turn, then saves an
 * about-me text and reads it back from the server. Lambdas given to waitFor return null for "not
 * yet".
 */
package host;

import static host.ImChatTest.find;
import static host.ImChatTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
        // boot returns the screens in the order they were started, so the last one is where the
        // app settled after the launcher.
        FragmentActivity main = (FragmentActivity) screens.get(screens.size() - 1);
        // needReceipt set to true is what makes the app send a receipt, which the last assertion
        // counts.
        post("/admin/push", "", "uid", UserData.instance.uid, "push", "{\"key\":\"guideUserMission\",\"needReceipt\":true,"
                + "\"recruitInfo\":{\"flow\":\"newTask\",\"flowKey\":\"verify\",\"title\":\"Verify yourself\",\"buttonDesc\":\"Go\"}}");

        // The push arrives over the IM link after this call returns, so the lookup by tag is
        // retried rather than done once.
        DialogFragment dialog = waitFor(() -> (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("AlvoRixGuideVerifyDialog"));
        // The fragment can exist before its view is created; without this wait, the findViewById
        // below could be called on null.
        waitFor(() -> dialog.getView());
        assertEquals("Verify yourself", ((TextView) dialog.getView().findViewById(R.id.tvTitle)).getText().toString());
        dialog.getView().findViewById(R.id.tvContinue).performClick();
        // Only the started intent's target class is checked; the verification activity itself is
        // not built.
        assertEquals(AuthenticationActivity.class.getName(), nextStarted().getComponent().getClassName());
        // A post with only the uid reads back the receipt count. A count of 0 is mapped to null so
        // polling goes on until the app's receipt arrives, and exactly one receipt is expected.
        assertEquals(1, waitFor(() -> {
            int receipts = post("/admin/push", "", "uid", UserData.instance.uid).optInt("receipts");
            return receipts > 0 ? receipts : null;
        }).intValue());
    }

    /** The console's other pushes: the guild activity's privileges, the reward, the topic, and about-me, which the server keeps. */
    @Test
    public void theOtherPushesShowWhatTheyName() throws Exception {
        StartHost.signIn("13800000092");
        List<Activity> screens = StartHost.boot();
        FragmentActivity main = (FragmentActivity) screens.get(screens.size() - 1);
        // The benefit dialog is expected to show the memo of the list's entry, which is the text
        // waited for below.
        push("{\"key\":\"guildActivityStart\",\"list\":[{\"title\":\"Free calls\",\"memo\":\"For a week\"}]}");
        waitFor(() -> shown(main, "AlvoRixBenefitDialog", "For a week"));
        push("{\"key\":\"guildTrainingStart\",\"info\":{\"title\":\"Say hello\"}}");
        waitFor(() -> shown(main, "ReceptionistGirlTopicDialog", "Say hello"));
        push("{\"key\":\"showApplyCharMemberDialog\"}");
        waitFor(() -> shown(main, "GetRewardDialog", ""));
        push("{\"key\":\"aboutMeEmpty\",\"soliloquy\":\"Tell us about you\"}");
        // The card is the parent of the text view that shows the pushed soliloquy. The test relies
        // on the order of the card's children: child 1 is the edit field and child 2 the button
        // that saves it.
        ViewGroup card = (ViewGroup) waitFor(() -> find(main.getWindow().getDecorView(), "Tell us about you")).getParent();
        ((EditText) card.getChildAt(1)).setText("I like hiking");
        card.getChildAt(2).performClick();
        // The save counts as done only when the server's profile for this account returns the
        // typed text, not just when it appears on screen.
        waitFor(() -> "I like hiking".equals(post("/api/polaris/user/profile", "13800000092").optString("soliloquy")) ? true : null);
    }

    /**
     * Sends json to the signed-in account's uid and ignores the answer.
     */
    private static void push(String json) {
        post("/admin/push", "", "uid", UserData.instance.uid, "push", json);
    }

    /** The view with text in the dialog shown under tag, or null. */
    private static View shown(FragmentActivity activity, String tag, String text) {
        // Returns null while the fragment or its dialog does not exist yet, so waitFor keeps
        // trying. Otherwise it searches the dialog window's view tree.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        return dialog == null || dialog.getDialog() == null ? null : find(dialog.getDialog().getWindow().getDecorView(), text);
    }
}
