/*
 * Login-screen tests against the host. A new number logs in with the code sent to it and goes on
 * to registration. A registered number logs in again after logout and keeps its uid when UserData
 * is reloaded. A number that is too short is refused by the server, and the error reaches DpUtil's
 * consumer.
 */
package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import app.net.DpUtil;
import backend.BackendServer;

import com.obvovik.amo.R;
import com.obvovik.app.app.AppHelper;
import com.obvovik.app.feature.main.activity.MainActivity;
import com.obvovik.app.feature.register.activity.RegisterInfoActivity;
import com.obvovik.net.request.RequestWithJsonDataReturn;
import com.srain.cube.request.CustomNetworkException;
import com.srain.cube.request.JsonData;

import java.util.ArrayList;
import java.util.List;

import userdata.UserData;

import org.junit.Test;

/** The account jobs, from the login screen. */
public class AccountTest extends HostTest {
    @Test
    public void newPhoneNumberLogsInByTheSentCodeAndGoesOnToRegister() throws Exception {
        // logInFromTheLoginScreen gives back the last intent started. For a number not yet
        // registered, that intent must target RegisterInfoActivity.
        assertEquals(RegisterInfoActivity.class.getName(), logInFromTheLoginScreen("13800000004").getComponent().getClassName());
    }

    @Test
    public void registeredNumberLogsInAgainAfterLogoutAndStartsSignedInAfterARestart() throws Exception {
        StartHost.signIn("13800000006");
        // After the profile is set, the later login of the same number lands on MainActivity
        // instead of registration.
        RequestWithJsonDataReturn<JsonData> profile = new RequestWithJsonDataReturn<>();
        profile.getRequestData().setRequestUrl("/api/polaris/user/set-profile")
                .addPostData("name", "Ann").addPostData("sex", "WOMAN").addPostData("birthday", "1999-01-02");
        assertEquals(0, profile.requestSync().optInt("code"));
        // The logout callback is empty; the test needs only the sign-out itself.
        AppHelper.logout(() -> { });
        assertEquals(MainActivity.class.getName(), logInFromTheLoginScreen("13800000006").getComponent().getClassName());

        // a restart loads the user from the store again, as start-up's UserData.initSync does
        String uid = UserData.instance.uid;
        // A new UserData drops the login held in memory, so a matching uid after initSync shows it
        // was read from the store.
        UserData.instance = new UserData();
        UserData.instance.initSync(ApplicationProvider.getApplicationContext());
        assertEquals(uid, UserData.instance.uid);
        assertEquals(MainActivity.class, StartHost.boot().get(1).getClass());
    }

    @Test
    public void emptyOrMalformedNumberIsRefused() throws Exception {
        List<CustomNetworkException> routed = new ArrayList<>();
        DpUtil.errorConsumer = routed::add;
        Activity phone = openPhoneLogin();
        // Continue is disabled while the field is empty.
        assertFalse(phone.findViewById(R.id.tvContinue).isEnabled());
        ((EditText) phone.findViewById(R.id.edit_text)).setText("12");
        // "12" enables continue but is too short; the server refuses it with BAD_PHONE, which
        // reaches the consumer set above.
        phone.findViewById(R.id.tvContinue).performClick();
        // Polls at most 100 times at 50 ms, settling each time, until the routed error arrives.
        for (int i = 0; i < 100 && routed.isEmpty(); i++) {
            Thread.sleep(50);
            StartHost.settle();
        }
        assertEquals(BackendServer.BAD_PHONE, routed.get(0).code);
    }
}
