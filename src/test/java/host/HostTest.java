package host;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import backend.BackendServer;
import com.obvovik.amo.R;
import com.obvovik.app.app.AppHelper;
import com.obvovik.app.event.countrycode.CountryCodeEvent;
import com.obvovik.app.feature.login.activity.LoginCellphoneActivity;
import com.obvovik.config.AppConfig;
import com.obvovik.net.request.RequestWithJsonDataReturn;
import com.srain.cube.request.JsonData;

import country.CountryCode;
import countrycode.CountryCodeManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Runs the app in Robolectric with the backend replacement listening where the app's host setting points. */
@RunWith(RobolectricTestRunner.class)
public abstract class HostTest {
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        String host = AppConfig.host();
        server = BackendServer.start(Integer.parseInt(host.substring(host.lastIndexOf(':') + 1)));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Logs the number (+86) in from the login screen by the code the server sends; the intent of the screen it opens. */
    protected static Intent logInFromTheLoginScreen(String number) throws Exception {
        Activity phone = openPhoneLogin();
        ((EditText) phone.findViewById(R.id.edit_text)).setText(number);
        phone.findViewById(R.id.tvContinue).performClick();
        String code = "";
        for (int i = 0; i < 100 && code.isEmpty(); i++) {
            Thread.sleep(50);
            code = post("/admin/sms", number).optString("code");
        }
        StartHost.settle();
        ((EditText) phone.findViewById(R.id.verify_code_view)).setText(code);
        return nextStarted();
    }

    /** The next activity started, waiting for it (a request's answer may start it). */
    protected static Intent nextStarted() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        Intent next = null;
        for (int i = 0; i < 100 && (next = Shadows.shadowOf(app).getNextStartedActivity()) == null; i++) {
            Thread.sleep(50);
            StartHost.settle();
        }
        assertTrue("no activity started", next != null);
        return next;
    }

    /** The phone login screen, opened from the login screen, with +86 picked from the loaded country codes. */
    protected static Activity openPhoneLogin() throws Exception {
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

    /** The server's answer to a login of the number (+86) by the code that it sends. */
    protected static JsonData logInByCode(String phone, boolean unionUserLogin) {
        String code = post("/api/polaris/login/send-code", phone).optString("code");
        return post("/api/polaris/login/login-by-code", phone, "code", code, "unionUserLogin", unionUserLogin);
    }

    /** Posts to the backend replacement for the number (+86) with the given more name-value pairs; the answer's data. */
    protected static JsonData post(String url, String phone, Object... more) {
        RequestWithJsonDataReturn<JsonData> request = new RequestWithJsonDataReturn<>();
        request.getRequestData().setRequestUrl(url).addPostData("countryCode", "86").addPostData("cellphone", phone);
        for (int i = 0; i < more.length; i += 2) {
            request.getRequestData().addPostData((String) more[i], more[i + 1]);
        }
        return request.requestSync().optJson("data");
    }
}
