/*
 * Runs one of several unrelated side-effect actions, picked by an integer id fixed when the object
 * is built, so one Runnable type can be posted to executors or handlers for many jobs. Shared
 * static instances cover ids 0 to 15, and run() switches on the id. The actions include forcing
 * class loading, crash-guarded analytics flushing and ROM refresh, restoring an analytics session
 * from default shared preferences, model initialisation, opening login, toasts, remote-config
 * events and conversation work. Task 6 hands task 7 to the Facebook SDK executor, and task 7 uses
 * an AtomicBoolean so the model initialises at most once.
 */
package app.dispatch5;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.camera.core.ImageCapture;

import com.bytedance.realx.video.RXScreenCaptureService;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.appevents.FlushReason;
import com.facebook.appevents.ml.ModelManager;
import com.obvovik.amo.R;
import com.obvovik.app.feature.chat.dialog.BlockedUserDialog;
import com.obvovik.app.feature.conversation.data.ConversationListData;
import com.obvovik.app.router.Router;
import com.obvovik.base.event.remoteconfig.RemoteConfigUpdateEvent;
import com.obvovik.lib_av.AudioStateManager;

import dbtask.CacheManager;
import app.common.SessionInfo;
import app.common.SessionInfoStore;
import app.common.SourceAppInfo;
import app.dispatch2.CrashReporter;
import app.im.message.ConversationManager;
import app.im.message.DbTransactionTask;
import app.ml.ModelInitializer;
import app.rom.RomInfo;
import app.instrument.CrashGuard;
import app.util3.AppUtils;
import appengine.AppResources;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ActionTask implements Runnable {
    /**
     * Selects the branch in run(); an id with no matching case, such as 15 or any negative value,
     * makes run() return without doing anything.
     */
    public final int taskId;

    /**
     * Preallocated instances, one per id, so callers can post the same object repeatedly; the only
     * field is the final id, so sharing them across threads adds no mutable state of this class.
     */
    public final static ActionTask TASK_0 = new ActionTask(0);
    public final static ActionTask TASK_1 = new ActionTask(1);
    public final static ActionTask TASK_2 = new ActionTask(2);
    public final static ActionTask TASK_3 = new ActionTask(3);
    public final static ActionTask TASK_4 = new ActionTask(4);
    public final static ActionTask TASK_5 = new ActionTask(5);
    public final static ActionTask TASK_6 = new ActionTask(6);
    public final static ActionTask TASK_7 = new ActionTask(7);
    public final static ActionTask TASK_8 = new ActionTask(8);
    public final static ActionTask TASK_9 = new ActionTask(9);
    public final static ActionTask TASK_10 = new ActionTask(10);
    public final static ActionTask TASK_11 = new ActionTask(11);
    public final static ActionTask TASK_12 = new ActionTask(12);
    public final static ActionTask TASK_13 = new ActionTask(13);
    public final static ActionTask TASK_14 = new ActionTask(14);
    public final static ActionTask TASK_15 = new ActionTask(15);

    /**
     * No range check is made here; an unknown id only shows up as a no-op when run() is called.
     */
    public ActionTask(int taskId) {
        this.taskId = taskId;
    }

    @Override
    public final void run() {
        // There is no default branch, so unmatched ids fall out of the switch silently.
        switch (taskId) {
            // Ids 0 and 1 share the same body.
            case 0:
            case 1:
                // Only reads the static field, which forces ImageCapture's class initialisation
                ImageCapture.Defaults captureConfig = ImageCapture.DEFAULT_CONFIG;
                break;
            case 2:
                RXScreenCaptureService.d();
                break;
            case 3:
                // Skips the work when CrashGuard.isCrashing reports CrashReporter, and routes any
                // Throwable from the body to CrashGuard.handleThrowable for that class instead of
                // letting it escape run().
                if (!CrashGuard.isCrashing(CrashReporter.class)) {
                    try {
                        // Cleared before the flush attempt, so it is already null even if flush
                        // throws.
                        CrashReporter.pendingFlush = null;
                        // With EXPLICIT_ONLY the timer only clears the pending field; any other
                        // behaviour flushes with reason TIMER.
                        if (AppEventsLogger.getFlushBehavior() != AppEventsLogger.FlushBehavior.EXPLICIT_ONLY) {
                            CrashReporter.flush(FlushReason.TIMER);
                        }
                    } catch (Throwable th) {
                        CrashGuard.handleThrowable(th, CrashReporter.class);
                    }
                }
                break;
            case 4:
                // Same guard pattern as task 3, keyed on RomInfo.
                if (!CrashGuard.isCrashing(RomInfo.class)) {
                    try {
                        RomInfo.INSTANCE.update();
                    } catch (Throwable th) {
                        CrashGuard.handleThrowable(th, RomInfo.class);
                    }
                }
                break;
            case 5:
                // Only fills an empty slot; a session already in memory is never replaced from
                // disk.
                if (SessionInfoStore.currentSession == null) {
                    String sessionInfoStartTimeKey = "com.facebook.appevents.SessionInfo.sessionStartTime";
                    String sessionInfoEndTimeKey = "com.facebook.appevents.SessionInfo.sessionEndTime";
                    String sessionInfoEventCountKey = "com.facebook.appevents.SessionInfo.interruptionCount";

                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(FacebookSdk.getApplicationContext());
                    // A default of 0 stands for a missing value in the check below.
                    long diskStartTime = preferences.getLong(sessionInfoStartTimeKey, 0);
                    long diskEndTime = preferences.getLong(sessionInfoEndTimeKey, 0);

                    String sessionIDStr = preferences.getString("com.facebook.appevents.SessionInfo.sessionId", null);
                    SessionInfo diskSessionInfo = null;
                    // All three values must be present: for example start 1000 with end 0 leaves
                    // diskSessionInfo null, so currentSession stays null.
                    if (diskStartTime != 0 && diskEndTime != 0 && sessionIDStr != null) {
                        diskSessionInfo = new SessionInfo(diskStartTime, diskEndTime);
                        diskSessionInfo.interruptionCount = preferences.getInt(sessionInfoEventCountKey, 0);

                        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(FacebookSdk.getApplicationContext());

                        String key = "com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage";
                        SourceAppInfo sourceAppInfo = null;
                        // When the package key is absent, sourceApplicationInfo is set to null
                        // rather than to an empty object.
                        if (prefs.contains(key)) {
                            String pkg = prefs.getString(key, null);
                            String openedByAppLinkKey = "com.facebook.appevents.SourceApplicationInfo.openedByApplink";
                            boolean openedByAppLink = prefs.getBoolean(openedByAppLinkKey, false);
                            sourceAppInfo = new SourceAppInfo(pkg, openedByAppLink);
                        }
                        diskSessionInfo.sourceApplicationInfo = sourceAppInfo;

                        // Stamped with the current wall-clock time in milliseconds at restore.
                        diskSessionInfo.diskRestoreTime = System.currentTimeMillis();
                        // UUID.fromString throws IllegalArgumentException for a malformed id;
                        // nothing here catches it, so run() throws and currentSession is not
                        // assigned.
                        UUID uuid = UUID.fromString(sessionIDStr);
                        diskSessionInfo.sessionId = uuid;
                    }
                    // When the disk data is incomplete this writes null, leaving the slot as it
                    // was.
                    SessionInfoStore.currentSession = diskSessionInfo;
                }
                break;
            case 6:
                ModelManager modelManager = ModelManager.INSTANCE;
                // Outer guard keyed on ModelManager; a failure while scheduling below is reported
                // against ModelInitializer by the inner handler.
                if (!CrashGuard.isCrashing(ModelManager.class)) {
                    try {
                        ModelInitializer initializer = ModelInitializer.INSTANCE;
                        // The lock covers only the submission; initialize() itself runs later on
                        // the executor thread, outside this monitor.
                        synchronized (ModelInitializer.class) {
                            if (!CrashGuard.isCrashing(ModelInitializer.class)) {
                                try {
                                    FacebookSdk sdk = FacebookSdk.INSTANCE;
                                    // Runs the one-time initialisation of task 7 on the SDK executor
                                    FacebookSdk.getExecutor().execute(ActionTask.TASK_7);
                                } catch (Throwable th) {
                                    CrashGuard.handleThrowable(th, ModelInitializer.class);
                                }
                            }
                        }
                    } catch (Throwable th) {
                        CrashGuard.handleThrowable(th, ModelManager.class);
                    }
                }
                break;
            case 7:
                ModelInitializer initializerInstance = ModelInitializer.INSTANCE;
                if (!CrashGuard.isCrashing(ModelInitializer.class)) {
                    try {
                        AtomicBoolean initialized = ModelInitializer.initialized;
                        // Only the first run flips false to true and initialises: two TASK_7 runs
                        // lead to one initialize() call. If initialize() throws, the flag stays
                        // true, so later runs do not retry.
                        if (initialized.compareAndSet(false, true)) {
                            ModelInitializer.INSTANCE.initialize();
                        }
                    } catch (Throwable th) {
                        CrashGuard.handleThrowable(th, ModelInitializer.class);
                    }
                }
                break;
            case 8:
                int blockedDialogState = BlockedUserDialog.stateCode;
                // Opens the login screen through the Router singleton, as task 11 does.
                Router.Companion.getInstance().openLogin();
                break;
            case 9:
                ConversationListData.Companion listDataCompanion = ConversationListData.Companion;
                ConversationManager.INSTANCE.updateConversationList();
                break;
            case 10:
                // The message text is resolved from resources at run time through the AppResources
                // context.
                AppUtils.showToast(AppResources.getContext().getString(R.string.voice_room_kick_off_room));
                break;
            case 11:
                Router.Companion.getInstance().openLogin();
                break;
            case 12:
                RemoteConfigUpdateEvent remoteConfigUpdateEvent = new RemoteConfigUpdateEvent();
                // A fresh event object is created and posted on each run.
                remoteConfigUpdateEvent.post();
                break;
            case 13:
                ConversationManager conversationManager = ConversationManager.INSTANCE;
                // The getter is handed to CacheManager.post instead of being run inline on this
                // thread.
                CacheManager.post(DbTransactionTask.conversationIdGetter);
                break;
            case 14:
                // Passes null as the new audio state.
                AudioStateManager.updateCurrentAudioState(null);
                break;
        }
    }
}
