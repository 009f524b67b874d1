/*
 * Variant of the web JavaScript bridge for pages hosted in a fragment, where closing the window
 * closes only that fragment and not the activity.
 */
package com.obvovik.app.feature.web

import android.webkit.JavascriptInterface
import androidx.annotation.Keep
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import appengine.BackendFactory
import camera.Logger2

@Keep
class AmoFragmentJSImpl(val fragment: Fragment) : AmoJSImpl() {
    private val TAG = "AmoFragmentJSImpl"

    @JavascriptInterface
    override fun closeWindow(msg: Any) {
        Logger2.verbosef(TAG, "closeWindow msg:%s", msg.toString())
        // Dialog fragments dismiss themselves. Any other fragment is removed through the
        // supportFragmentManager of the activity that BackendFactory holds, and nothing happens if
        // that is null.
        if (fragment is DialogFragment) {
            fragment.dismiss()
        } else {
            BackendFactory.getInstance().fragment?.let {
                it.supportFragmentManager.beginTransaction().run {
                    remove(fragment)
                    commit()
                }
            }
        }
    }
}
