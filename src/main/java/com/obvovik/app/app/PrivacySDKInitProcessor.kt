package com.obvovik.app.app

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import tracking.AppTracker
import ututil.UTUtil

/** The steps of the analytics start-up that run once the user has agreed to the privacy terms. */
class PrivacySDKInitProcessor {
    companion object {
        /**
         * Adds the advertising id to the tracker's common event parameters once it is read, off the
         * main thread.
         */
        @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
        fun initUTUtil() {
            GlobalScope.launch(Dispatchers.IO) {
                val util = UTUtil.getInstance()
                // Without Google Play services there is no advertising id and the events go without one.
                val id = runCatching { AdvertisingIdClient.getAdvertisingIdInfo(util.context).id }.getOrNull()
                if (id != null) (util.tracker as AppTracker).commonParams.putString("gaid", id)
            }
        }
    }
}
