/*
 * Account flows of a signed-in user. Each test signs in a fresh phone number and reaches account
 * management by clicking through the main screen's "me" tab and then settings. The next helper
 * follows each started intent by asserting its target, then building and setting up that activity.
 * The tests check logout, the list of linked accounts with unlinking and switching, and account
 * deletion. The helpers wait for the list to hold a given number of rows and find a row by its
 * uid.
 */
package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.obvovik.amo.R;
import com.obvovik.app.feature.login.activity.LoginActivity;
import com.obvovik.app.feature.main.activity.MainActivity;
import com.obvovik.app.feature.setting.activity.AccountManageActivity;
import com.obvovik.app.feature.setting.activity.DeleteAccountActivity;
import com.obvovik.app.feature.setting.activity.DeleteAccountReasonActivity;
import com.obvovik.app.feature.setting.activity.SettingActivity;
import com.srain.cube.request.JsonData;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import userdata.UserData;

/** The account jobs of the signed-in main screen: its "me" tab, settings, account management. */
public class AccountManageTest extends HostTest {
    @Test
    public void logoutLandsOnTheLoginScreenSignedOut() throws Exception {
        StartHost.signIn("13800000011");
        // The logout entry opens a confirm dialog, which is accepted through its positive button.
        // That must start the login screen and leave UserData signed out.
        openAccountManagement().findViewById(R.id.liLogout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(UserData.instance.isLoggedIn());
    }

    @Test
    public void linkedAccountsListShowsTheServersUnionUsersWhichItUnlinksAndSwitchesTo() throws Exception {
        StartHost.signIn("13800000012");
        // The uid of the first account, taken before the added login so the list can be checked
        // for both accounts.
        String self = UserData.instance.uid;
        // another number logs in as an added account of the signed-in one
        String other = logInByCode("13800000013", true).optString("uid");
        Activity screen = openAccountManagement();
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        // Two rows, the signed-in account and the added one. Once they show, the loading dialog
        // must be gone.
        showRows(screen, list, 2);
        assertFalse(((AccountManageActivity) screen).getLoadingDialog().isShowing());
        Set<String> uids = new HashSet<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            uids.add(((TextView) list.getChildAt(i).findViewById(R.id.tvUid)).getText().toString());
        }
        assertEquals(Set.of(self, other), uids);

        // a row's delete icon unlinks its account; a row switches to its account
        String third = logInByCode("13800000015", true).optString("uid");
        // A third added account makes the list longer, so showRows asks the server again before it
        // waits for three rows.
        showRows(screen, list, 3);
        // The delete icon on the third account's row must bring the list back to two rows.
        row(list, third).findViewById(R.id.ivDel).performClick();
        showRows(screen, list, 2);
        // Tapping the other account's row must start the main screen with UserData switched to
        // that uid.
        row(list, other).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(other, UserData.instance.uid);
    }

    /** Waits for the list to hold count rows (asking the server again for a longer one) and lays it out to show them. */
    private static void showRows(Activity screen, RecyclerView list, int count) throws Exception {
        // Only a longer list needs a new request; a shorter one, as after an unlink, is waited for
        // without asking.
        if (count > list.getAdapter().getItemCount()) {
            ((AccountManageActivity) screen).getViewModel().requestUnionUserList();
        }
        // Waits at most 100 rounds of 50 ms, about five seconds, settling each round. A count
        // never reached fails at the assertion below.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() != count; i++) {
            Thread.sleep(50);
            StartHost.settle();
        }
        // Measuring at the list's width with unbounded height, then laying it out at the measured
        // size, gives a child view for every item, so getChildCount can be compared with count.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        assertEquals(count, list.getChildCount());
    }

    /**
     * Scans the laid-out rows for the one whose tvUid text equals uid. When no row matches, it
     * throws AssertionError, which fails the test.
     */
    private static View row(RecyclerView list, String uid) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.tvUid)).getText().toString().equals(uid)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row for " + uid);
    }

    @Test
    public void deletedAccountsNumberCanNoLongerLogIn() throws Exception {
        StartHost.signIn("13800000014");
        openAccountManagement().findViewById(R.id.linDeleteAccount).performClick();
        // Deletion passes through a notice screen and then a reason screen, each reached by
        // following the intent the previous click started.
        next(DeleteAccountActivity.class).findViewById(R.id.tvContinue).performClick();
        Activity reason = next(DeleteAccountReasonActivity.class);
        ((EditText) reason.findViewById(R.id.etDeleteAccount)).setText("no longer needed");
        reason.findViewById(R.id.tvSubmit).performClick();
        // Submitting the reason must return to the login screen signed out. A later login with the
        // same number must report status "cancellation" and give no tokenInfo.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(UserData.instance.isLoggedIn());
        JsonData login = logInByCode("13800000014", false);
        assertEquals("cancellation", login.optString("status"));
        assertFalse(login.has("tokenInfo"));
    }

    /** From the main screen: the "me" tab's settings button, then settings' account management entry. */
    private static Activity openAccountManagement() throws Exception {
        // Element 1 of what boot returns is used as the main screen.
        Activity main = StartHost.boot().get(1);
        main.findViewById(R.id.bottom_button_mine).performClick();
        StartHost.settle();
        main.findViewById(R.id.imgSet).performClick();
        next(SettingActivity.class).findViewById(R.id.tvAccountManagement).performClick();
        return next(AccountManageActivity.class);
    }

    /**
     * Also settles after setup, so that a chain of clicks can go on from the new screen.
     */
    private static <T extends Activity> T next(Class<T> type) throws Exception {
        Intent intent = nextStarted();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        StartHost.settle();
        return activity;
    }
}
