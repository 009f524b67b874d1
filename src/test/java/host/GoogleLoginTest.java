package host;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.obvovik.amo.R;
import com.obvovik.app.app.AppHelper;
import com.obvovik.app.feature.register.activity.RegisterInfoActivity;

import org.junit.Test;

import userdata.UserData;

/** The Google login job: the sign-in stand-in's account logs in at the server; a new one goes on to registration, and logs in again to the same account. */
public class GoogleLoginTest extends HostTest {
    @Test
    public void aNewGoogleAccountGoesOnToRegistrationAndLogsInAgainAfterLogout() throws Exception {
        System.setProperty("signin.google.userId", "100000000000000000077");
        Intent next = logInWithGoogle();
        assertEquals(RegisterInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("google", next.getStringExtra("key_login_type"));
        // the app holds the account that the server keeps for that Google id, also after a logout
        String uid = post("/api/polaris/login/vendor-login", "", "thirdPartyId", "100000000000000000077", "type", "google").optString("uid");
        assertEquals(uid, UserData.instance.uid);
        logInWithGoogle();
        assertEquals(uid, UserData.instance.uid);
    }

    /** Logs out, then logs in with the login screen's Google button; the intent of the screen it opens. */
    private static Intent logInWithGoogle() throws Exception {
        AppHelper.logout(() -> { });
        StartHost.boot().get(1).findViewById(R.id.flGoogle).performClick();
        return nextStarted();
    }
}
