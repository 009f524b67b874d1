/*
 * One test taps the mine tab's sign-in icon and waits for the popup with the day's coins. It
 * follows the popup's history link to the calendar, built from the intent the link started, and
 * checks the day count there. It then taps sign-in again on the same day and expects the refusal
 * toast. Last, it checks the account's coins at the admin endpoint to confirm the second tap added
 * none.
 */
package host;

import static host.ImChatTest.find;
import static host.ImChatTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obvovik.amo.R;
import com.obvovik.app.user.signin.SignInHistoryActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import userdata.UserData;

/** Daily sign-in from the mine tab: the popup with the day's coins leads to the calendar; a second one that day is refused as the server says. */
public class SignInTest extends HostTest {
    @Test
    public void signInOnceADayAndSeeTheCalendar() throws Exception {
        StartHost.signIn("13800000241");
        List<Activity> screens = StartHost.boot();
        Activity main = screens.get(screens.size() - 1);
        main.findViewById(R.id.bottom_button_mine).performClick();
        // The icon appears only after the mine tab's page has loaded, so the lookup is retried.
        View signIn = waitFor(() -> main.<View>findViewById(R.id.iv_sign_in));

        signIn.performClick();
        Dialog popup = waitFor(() -> ShadowDialog.getLatestDialog());
        waitFor(() -> find(popup.getWindow().getDecorView(), "+10 coins"));
        find(popup.getWindow().getDecorView(), "View history").performClick();
        Intent history = nextStarted();
        assertEquals(SignInHistoryActivity.class.getName(), history.getComponent().getClassName());
        Activity calendar = Robolectric.buildActivity(SignInHistoryActivity.class, history).setup().get();
        // The calendar's count of signed-in days is loaded asynchronously; it must reach "1" for
        // the single sign-in.
        waitFor(() -> "1".equals(((TextView) calendar.findViewById(R.id.tv_cur_days)).getText().toString()) ? true : null);

        signIn.performClick(); // again the same day
        waitFor(() -> "You have already signed in today".equals(ShadowToast.getTextOfLatestToast()) ? true : null);
        // 10 coins means one sign-in's +10 and nothing for the refused second tap.
        assertEquals(10, post("/admin/grant", "", "uid", UserData.instance.uid).optInt("coins"));
    }
}
