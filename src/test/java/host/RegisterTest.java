package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.obvovik.amo.R;
import com.obvovik.app.event.countrycode.CountryCodeEvent;
import com.obvovik.app.feature.login.activity.LoginCellphoneActivity;
import com.obvovik.app.feature.main.activity.MainActivity;
import com.obvovik.app.feature.register.activity.RegisterInfoActivity;
import com.obvovik.net.request.RequestWithJsonDataReturn;
import com.srain.cube.request.JsonData;

import countrycode.CountryCodeManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/** The registration job: a new number fills its profile on the registration pages. */
public class RegisterTest extends HostTest {
    private static final String NUMBER = "13800000011";

    @Test
    public void newNumberFillsItsProfileAndLandsOnTheMainScreen() throws Exception {
        Intent next = logInFromTheLoginScreen();
        assertEquals(RegisterInfoActivity.class.getName(), next.getComponent().getClassName());
        RegisterInfoActivity register = Robolectric.buildActivity(RegisterInfoActivity.class, next).setup().get();
        StartHost.settle();

        ((EditText) register.findViewById(R.id.edit_text)).setText("Bea");
        register.findViewById(R.id.btnDone).performClick();
        ViewPager pager = register.findViewById(R.id.view_pager);
        for (int i = 0; i < 100 && pager.getCurrentItem() == 0; i++) {
            Thread.sleep(50);
            StartHost.settle();
        }
        assertEquals(1, pager.getCurrentItem());

        register.findViewById(R.id.woman).performClick();
        ((EditText) register.findViewById(R.id.etYear)).setText("1998");
        ((EditText) register.findViewById(R.id.etMonth)).setText("05");
        ((EditText) register.findViewById(R.id.etDay)).setText("17");
        assertTrue(register.findViewById(R.id.btnNext).isEnabled());
        register.findViewById(R.id.btnNext).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());

        // the server now answers a login of this number with a set profile
        JsonData login = post("/api/polaris/login/login-by-code", post("/api/polaris/login/send-code", "").optString("code"));
        assertTrue(login.optBoolean("hasSetProfile"));
        assertEquals("WOMAN", login.optJson("user").optString("sex"));
    }

    /** Logs NUMBER (+86) in from the login screen by the code the server sends; the intent it starts. */
    private static Intent logInFromTheLoginScreen() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        StartHost.boot().get(1).findViewById(R.id.flMobileLogin).performClick();
        Activity phone = Robolectric.buildActivity(LoginCellphoneActivity.class,
                Shadows.shadowOf(app).getNextStartedActivity()).setup().get();
        for (int i = 0; i < 100 && CountryCodeManager.INSTANCE.countryCodes.isEmpty(); i++) {
            Thread.sleep(50);
            StartHost.settle();
        }
        new CountryCodeEvent("China", "+86").post();
        StartHost.settle();
        ((EditText) phone.findViewById(R.id.edit_text)).setText(NUMBER);
        phone.findViewById(R.id.tvContinue).performClick();
        String code = "";
        for (int i = 0; i < 100 && code.isEmpty(); i++) {
            Thread.sleep(50);
            RequestWithJsonDataReturn<JsonData> sms = new RequestWithJsonDataReturn<>();
            sms.getRequestData().setRequestUrl("/admin/sms").addPostData("countryCode", "86").addPostData("cellphone", NUMBER);
            code = sms.requestSync().optJson("data").optString("code");
        }
        StartHost.settle();
        ((EditText) phone.findViewById(R.id.verify_code_view)).setText(code);
        return nextStarted();
    }

    private static Intent nextStarted() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        Intent next = null;
        for (int i = 0; i < 100 && (next = Shadows.shadowOf(app).getNextStartedActivity()) == null; i++) {
            Thread.sleep(50);
            StartHost.settle();
        }
        return next;
    }

    private static JsonData post(String url, String code) {
        RequestWithJsonDataReturn<JsonData> request = new RequestWithJsonDataReturn<>();
        request.getRequestData().setRequestUrl(url).addPostData("countryCode", "86").addPostData("cellphone", NUMBER);
        if (!code.isEmpty()) {
            request.getRequestData().addPostData("code", code);
        }
        return request.requestSync().optJson("data");
    }
}
