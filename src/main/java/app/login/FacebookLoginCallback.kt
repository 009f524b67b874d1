/*
 * Handles Facebook login results for a LoginActivity. On success it hides the loading state and
 * hands the token's user id and token string to VendorLoginRequester as vendor "facebook"; on
 * error it shows a toast and reports the failure. clearCookies empties the WebView cookie store.
 */
package app.login

import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import appengine.ToastUtil
import app.callback.LoginCallback
import app.common.ErrorReporter
import app.login2.VendorLoginRequester
import com.facebook.AccessToken
import com.facebook.FacebookAuthorizationException
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.obvovik.app.feature.login.activity.LoginActivity

class FacebookLoginCallback(
    val activity: LoginActivity
) : LoginCallback {

    override fun clearCookies() {
        // CookieSyncManager.getInstance throws unless createInstance has run first, so this line
        // must stay ahead of the sync call.
        CookieSyncManager.createInstance(activity)
        val cookieManager = CookieManager.getInstance()
        cookieManager.removeAllCookie()
        CookieSyncManager.getInstance().sync()
    }

    override fun onSuccess(loginResult: Any) {
        val snsManager = (loginResult as LoginResult).accessToken
        activity.dismissLoading()
        val pendingData = activity.pendingData
        val credential = snsManager.userId
        val displayName = snsManager.token
        val isLinkFlow: Boolean = activity.isBindFlow
        // A bind flow passes false, true as the last two arguments, and a normal login passes
        // true, false.
        VendorLoginRequester.loginWithVendor(
            pendingData,
            credential,
            displayName,
            "facebook",
            !isLinkFlow,
            isLinkFlow
        )
    }

    override fun onError(exception: FacebookException) {
        ToastUtil.getInstance().postToast(exception.message, true)
        // The report falls back from message to localizedMessage, then to toString, so it never
        // gets null text.
        var reportMessage: String? = exception.message
        if (reportMessage == null) {
            reportMessage = exception.localizedMessage
        }
        ErrorReporter.report("facebook", reportMessage ?: exception.toString())
        // Only an authorization error that finds a current access token leads to a logout.
        if (exception is FacebookAuthorizationException) {
            val token = AccessToken.getCurrentAccessToken()
            if (token != null) {
                LoginManager.getInstance().logOut()
            }

        }
    }
}
