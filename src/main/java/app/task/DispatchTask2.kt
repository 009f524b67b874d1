/*
 * Runs one of a fixed set of startup and background actions, chosen by an integer. The companion
 * holds one shared instance for each value from 0 to 15, so callers post a prebuilt TASK_n rather
 * than creating new objects. Types 0 and 1 do nothing, several actions run under CrashGuard so a
 * failure is reported rather than thrown, and 15 and any higher value show a network-error dialog.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.task

import android.app.ActivityManager
import appengine.BackendFactory
import appengine.ToastUtil
import com.bytedance.realx.video.RXScreenCaptureService
import com.facebook.FacebookSdk
import com.facebook.appevents.ml.ModelManager
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver
import com.obvovik.amo.R
import com.obvovik.app.router.Router
import com.obvovik.app.feature.developer.upgrade.UpgradeChecker
import com.obvovik.app.feature.voicecall.util.VoiceCallNotificationUtils
import crashguard.CrashGuard
import app.lantaren.dialog.NoOpClickListener
import monitor.ActivityMemoryMonitor
import purchase.PurchaseHistoryLoader
import purchase.PurchaseHistoryStore
import app.dispatch2.CrashReporter
import app.dispatch2.EventScheduler
import reporting.EventStore
import sinks.LogSink
import userdata.KeyStore

/**
 * The only state is the type, so the same instance can be posted repeatedly without sharing
 * anything between runs.
 */
class DispatchTask2(@JvmField val type: Int) : Runnable {

    override fun run() {
        when (type) {
            0 -> {}
            1 -> {}

            2 -> RXScreenCaptureService.g()

            3 -> EventScheduler.start()

            4 -> {
                // The current sink is persisted first and then replaced with a new LogSink(5). If
                // persist throws, the replacement is skipped and the old sink stays in place.
                if (!CrashGuard.isCrashing(CrashReporter::class.java)) {
                    try {
                        EventStore.persist(CrashReporter.logSink)
                        CrashReporter.logSink = LogSink(5)
                    } catch (e: Throwable) {
                        CrashGuard.handle(e, CrashReporter::class.java)
                    }
                }
            }

            5 -> {
                val applicationContext = FacebookSdk.getApplicationContext()
                var purchases: ArrayList<String>? = null
                // Stored purchases are used when there are any; only an empty result leads to a
                // fetch through the billing service.
                val cachedPurchases = PurchaseHistoryLoader.loadPurchases(
                    applicationContext,
                    PurchaseHistoryStore.billingService
                )
                if (cachedPurchases.isEmpty()) {
                    val billingService = PurchaseHistoryStore.billingService
                    if (!CrashGuard.isCrashing(PurchaseHistoryLoader::class.java)) {
                        try {
                            val empty = ArrayList<String>()
                            // A fetch happens only when the billing service exists and both the
                            // named interface class and its getPurchaseHistory method are found.
                            // If any of these is missing, an empty list is saved.
                            purchases = if (billingService != null) {
                                val serviceClass = PurchaseHistoryLoader.findClass(
                                    applicationContext,
                                    "com.android.vending.billing.IInAppBillingService"
                                )
                                if (serviceClass != null &&
                                    PurchaseHistoryLoader.findMethod(serviceClass, "getPurchaseHistory") != null
                                ) {
                                    PurchaseHistoryLoader.toPurchaseList(
                                        PurchaseHistoryLoader.fetchPurchaseHistory(applicationContext, billingService)
                                    )
                                } else {
                                    empty
                                }
                            } else {
                                empty
                            }
                        } catch (e: Throwable) {
                            // After a failure purchases is still null.
                            CrashGuard.handle(e, PurchaseHistoryLoader::class.java)
                        }
                    }
                } else {
                    purchases = cachedPurchases
                }
                // save is called on every path. It receives null when CrashGuard skipped the fetch
                // or the fetch threw, and an empty list when the service or its method was
                // missing.
                PurchaseHistoryStore.save(applicationContext, purchases, false)
            }

            // The SDK's own model refresh, through its public entry point (run on the SDK's executor).
            6 -> ModelManager.enable()

            7 -> {
                if (!CrashGuard.isCrashing(ActivityMemoryMonitor::class.java)) {
                    try {
                        ActivityMemoryMonitor.inspect(
                            FacebookSdk.getApplicationContext().getSystemService("activity") as ActivityManager
                        )
                    } catch (e: Exception) {
                    } catch (e: Throwable) {
                        // Only Throwables that are not Exceptions are reported here; Exceptions
                        // are caught without handling.
                        CrashGuard.handle(e, ActivityMemoryMonitor::class.java)
                    }
                }
            }

            // loading the class by name only forces the receiver class to initialize
            8 -> Class.forName(AlarmManagerSchedulerBroadcastReceiver::class.java.name)

            9 -> com.netease.nimlib.d.c.c.d_2.d()

            10 -> com.netease.nimlib.session.g_2.e()

            // Opens the login screen as a new task.
            11 -> Router.getInstance().openLoginNewTask()

            12 -> UpgradeChecker.checkAppUpdate()

            13 -> ToastUtil.getInstance().showToastResId(R.string.float_window_permission_dialog_message)

            // Turns voice call notifications off through the shared instance.
            14 -> VoiceCallNotificationUtils.Companion.getInstance().setEnabled(false)

            else -> {
                // This branch handles type 15 and any higher value. It returns without showing
                // anything when no fragment is available or its activity is destroyed or
                // finishing, because showing a dialog on such an activity fails.
                val activity = BackendFactory.getInstance().fragment ?: return
                if (activity.isDestroyed || activity.isFinishing) {
                    return
                }
                val builder = androidx.appcompat.app.AlertDialog.Builder(activity)
                // Each lookup passes a key together with a default text.
                val message = KeyStore.getInstance().lookup(
                    "im.send.failure.net_exception.dialog",
                    "网络异常，请稍后再试"
                )
                builder.setMessage(message)
                val confirm = KeyStore.getInstance().lookup("action.confirm", "确定")
                // The no-op listener adds no action, so the button only closes the dialog, which
                // AlertDialog does by default.
                builder.setPositiveButton(confirm, NoOpClickListener.NO_OP)
                builder.show()
            }
        }
    }

    companion object {

        /**
         * There is one shared instance per selector value. TASK_15 reaches the dialog branch
         * because 15 has no case of its own.
         */
        @JvmField val TASK_0 = DispatchTask2(0)
        @JvmField val TASK_1 = DispatchTask2(1)
        @JvmField val TASK_2 = DispatchTask2(2)
        @JvmField val TASK_3 = DispatchTask2(3)
        @JvmField val TASK_4 = DispatchTask2(4)
        @JvmField val TASK_5 = DispatchTask2(5)
        @JvmField val TASK_6 = DispatchTask2(6)
        @JvmField val TASK_7 = DispatchTask2(7)
        @JvmField val TASK_8 = DispatchTask2(8)
        @JvmField val TASK_9 = DispatchTask2(9)
        @JvmField val TASK_10 = DispatchTask2(10)
        @JvmField val TASK_11 = DispatchTask2(11)
        @JvmField val TASK_12 = DispatchTask2(12)
        @JvmField val TASK_13 = DispatchTask2(13)
        @JvmField val TASK_14 = DispatchTask2(14)
        @JvmField val TASK_15 = DispatchTask2(15)
    }

}
