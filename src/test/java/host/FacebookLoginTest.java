package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;

import com.facebook.FacebookException;
import com.obvovik.amo.R;
import com.obvovik.app.app.AppHelper;
import com.obvovik.app.feature.login.activity.LoginActivity;
import com.obvovik.app.feature.register.activity.RegisterInfoActivity;

import app.login.FacebookLoginCallback;

import org.junit.Test;

import userdata.UserData;

/** The Facebook login job: the sign-in stand-in's account logs in at the server; a new one goes on to registration. */
public class FacebookLoginTest extends HostTest {
    @Test
    public void aNewFacebookAccountIsSignedInAndGoesOnToRegistration() throws Exception {
        System.setProperty("signin.facebook.userId", "100000000000077");
        AppHelper.logout(() -> { });
        Activity login = StartHost.boot().get(1);
        login.findViewById(R.id.flFacebookLogin).performClick();

        Intent next = nextStarted();
        assertEquals(RegisterInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("facebook", next.getStringExtra("key_login_type"));
        // the app holds the account that the server keeps for that Facebook id
        String uid = post("/api/polaris/login/vendor-login", "", "thirdPartyId", "100000000000077", "type", "facebook").optString("uid");
        assertEquals(uid, UserData.instance.uid);
    }

    @Test
    public void aSignInErrorWithoutAMessageLeavesTheLoginScreenUp() throws Exception {
        AppHelper.logout(() -> { });
        LoginActivity login = (LoginActivity) StartHost.boot().get(1);
        new FacebookLoginCallback(login).onError(new FacebookException());
        StartHost.settle();
        assertFalse(login.isFinishing());
    }
}
