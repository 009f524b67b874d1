package app.callback

import com.facebook.FacebookException

/** What a vendor sign-in hands its result to (FacebookLoginCallback): the login screen drives it. */
interface LoginCallback {
    fun clearCookies()

    fun onSuccess(loginResult: Any)

    fun onError(exception: FacebookException)
}
