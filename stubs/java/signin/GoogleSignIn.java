/*
 * Stand-in for the Google sign-in service (not rebuilt, no real sign-in): it signs in the Google
 * account that the setting signin.google.userId names and hands the caller that account's id with a
 * new token; an empty setting is a cancelled sign-in (no account picked). The backend replacement
 * then keeps that account at vendor login.
 */
package signin;

import android.app.Activity;

import java.util.UUID;
import java.util.function.BiConsumer;

public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    public static void logIn(Activity activity, BiConsumer<String, String> onSignedIn, Runnable onCancel) {
        String userId = System.getProperty("signin.google.userId", "100000000000000000001");
        activity.runOnUiThread(userId.isEmpty() ? onCancel : () -> onSignedIn.accept(userId, UUID.randomUUID().toString()));
    }
}
