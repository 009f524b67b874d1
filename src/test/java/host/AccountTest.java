package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import app.net.DpUtil;
import backend.BackendServer;

import com.obvovik.amo.R;
import com.obvovik.app.app.AppHelper;
import com.obvovik.app.event.countrycode.CountryCodeEvent;
import com.obvovik.app.feature.login.activity.LoginCellphoneActivity;
import com.obvovik.app.feature.main.activity.MainActivity;
import com.obvovik.app.feature.register.activity.RegisterInfoActivity;
import com.obvovik.net.request.RequestWithJsonDataReturn;
import com.srain.cube.request.CustomNetworkException;
import com.srain.cube.request.JsonData;

import java.util.ArrayList;
import java.util.List;

import country.CountryCode;
import userdata.UserData;
import countrycode.CountryCodeManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/** The account jobs, from the login screen. */
public class AccountTest extends HostTest {
    @Test
    public void newPhoneNumberLogsInByTheSentCodeAndGoesOnToRegister() throws Exception {
        assertEquals(RegisterInfoActivity.class.getName(), logInFromTheLoginScreen("13800000004"));
    }

    @Test
    public void registeredNumberLogsInAgainAfterLogoutAndStartsSignedInAfterARestart() throws Exception {
        StartHost.signIn("13800000006");
        RequestWithJsonDataReturn<JsonData> profile = new RequestWithJsonDataReturn<>();
        profile.getRequestData().setRequestUrl("/api/polaris/user/set-profile")
                .addPostData("name", "Ann").addPostData("sex", "WOMAN").addPostData("birthday", "1999-01-02");
        assertEquals(0, profile.requestSync().optInt("code"));
        AppHelper.logout(() -> { });
        assertEquals(MainActivity.class.getName(), logInFromTheLoginScreen("13800000006"));

        // a restart loads the user from the store again, as start-up's UserData.initSync does
        String uid = UserData.instance.uid;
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
        assertFalse(phone.findViewById(R.id.tvContinue).isEnabled());
        ((EditText) phone.findViewById(R.id.edit_text)).setText("12");
        phone.findViewById(R.id.tvContinue).performClick();
        for (int i = 0; i < 100 && routed.isEmpty(); i++) {
            Thread.sleep(50);
            StartHost.settle();
        }
        assertEquals(BackendServer.BAD_PHONE, routed.get(0).code);
    }

    /** Logs the number (+86) in from the login screen by the code the server sends; the screen it opens. */
    private static String logInFromTheLoginScreen(String number) throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        Activity phone = openPhoneLogin();
        ((EditText) phone.findViewById(R.id.edit_text)).setText(number);
        phone.findViewById(R.id.tvContinue).performClick();
        String code = "";
        for (int i = 0; i < 100 && code.isEmpty(); i++) {
            Thread.sleep(50);
            RequestWithJsonDataReturn<JsonData> sms = new RequestWithJsonDataReturn<>();
            sms.getRequestData().setRequestUrl("/admin/sms").addPostData("countryCode", "86").addPostData("cellphone", number);
            code = sms.requestSync().optJson("data").optString("code");
        }
        StartHost.settle();
        ((EditText) phone.findViewById(R.id.verify_code_view)).setText(code);
        Intent next = null;
        for (int i = 0; i < 100 && (next = Shadows.shadowOf(app).getNextStartedActivity()) == null; i++) {
            Thread.sleep(50);
            StartHost.settle();
        }
        return next.getComponent().getClassName();
    }

    /** The phone login screen, opened from the login screen, with +86 picked from the loaded country codes. */
    private static Activity openPhoneLogin() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        AppHelper.logout(() -> { }); // the app's classes, with the user that they hold, outlive a test
        Activity login = StartHost.boot().get(1);
        login.findViewById(R.id.flMobileLogin).performClick();
        Intent next = Shadows.shadowOf(app).getNextStartedActivity();
        Activity phone = Robolectric.buildActivity(LoginCellphoneActivity.class, next).setup().get();
        // the number page's picker loads the country codes off the main thread
        for (int i = 0; i < 100 && CountryCodeManager.INSTANCE.countryCodes.isEmpty(); i++) {
            Thread.sleep(50);
            StartHost.settle();
        }
        assertTrue(CountryCodeManager.INSTANCE.countryCodes.contains(new CountryCode("China", "+86", "CN", null)));
        new CountryCodeEvent("China", "+86").post();
        StartHost.settle();
        return phone;
    }
}
