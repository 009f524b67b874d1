package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.obvovik.amo.R;
import com.obvovik.app.event.countrycode.CountryCodeEvent;
import com.obvovik.app.feature.login.activity.LoginCellphoneActivity;
import com.obvovik.app.feature.register.activity.RegisterInfoActivity;
import com.obvovik.net.request.RequestWithJsonDataReturn;
import com.srain.cube.request.JsonData;

import country.CountryCode;
import countrycode.CountryCodeManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/** The account jobs, from the login screen. */
public class AccountTest extends HostTest {
    @Test
    public void newPhoneNumberLogsInByTheSentCodeAndGoesOnToRegister() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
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
        ((EditText) phone.findViewById(R.id.edit_text)).setText("13800000004");
        phone.findViewById(R.id.tvContinue).performClick();
        String code = "";
        for (int i = 0; i < 100 && code.isEmpty(); i++) {
            Thread.sleep(50);
            RequestWithJsonDataReturn<JsonData> sms = new RequestWithJsonDataReturn<>();
            sms.getRequestData().setRequestUrl("/admin/sms").addPostData("countryCode", "86").addPostData("cellphone", "13800000004");
            code = sms.requestSync().optJson("data").optString("code");
        }
        StartHost.settle();
        ((EditText) phone.findViewById(R.id.verify_code_view)).setText(code);
        for (int i = 0; i < 100 && (next = Shadows.shadowOf(app).getNextStartedActivity()) == null; i++) {
            Thread.sleep(50);
            StartHost.settle();
        }
        assertEquals(RegisterInfoActivity.class.getName(), next.getComponent().getClassName());
    }
}
