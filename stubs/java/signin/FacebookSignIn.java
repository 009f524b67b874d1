/*
 * Stand-in for the Facebook sign-in service (not rebuilt, no real sign-in): it signs in the Facebook
 * account that the setting signin.facebook.userId names and hands the caller's callback the served
 * SDK's LoginResult for it, with a new access token; the backend replacement then checks that
 * account at vendor login.
 */
package signin;

import android.app.Activity;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginResult;

import java.util.Collections;
import java.util.Set;
import java.util.UUID;

public final class FacebookSignIn {
    private FacebookSignIn() {
    }

    public static void logIn(Activity activity, FacebookCallback<LoginResult> callback) {
        String userId = System.getProperty("signin.facebook.userId", "100000000000001");
        Set<String> granted = Collections.singleton("public_profile");
        AccessToken token = new AccessToken(UUID.randomUUID().toString(), activity.getPackageName(), userId,
                granted, null, null, null, null, null, null);
        activity.runOnUiThread(() -> callback.onSuccess(new LoginResult(token, granted, Collections.emptySet())));
    }
}
