package serverconfig

/**
 * The ByteDance RTC app id of each server environment, read from rtc.ServerConstants, where the
 * application fills them in at start-up.
 */
object ServerConstants {
    val DEV_HOST: String get() = rtc.ServerConstants.BYTEDANCE_DEV_RTC_APP_ID ?: ""
    val QA_HOST: String get() = rtc.ServerConstants.BYTEDANCE_QA_RTC_APP_ID ?: ""
    val PRE_HOST: String get() = rtc.ServerConstants.BYTEDANCE_PRE_RTC_APP_ID ?: ""
    val RELEASE_HOST: String get() = rtc.ServerConstants.BYTEDANCE_PROD_RTC_APP_ID ?: ""
}
