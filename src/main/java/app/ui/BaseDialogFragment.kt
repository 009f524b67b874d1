/*
 * Every lifecycle override logs through showStatus when STATE is non-zero and then calls super.
 * After that, onCreate, onViewCreated, onStart and onResume each hand a subclass hook to a private
 * do... wrapper, which runs at once if AppEngine init is done or is queued with runAfterInitDone
 * otherwise. A queued hook runs only when init finishes, so it can trail the callback that queued
 * it. The component registry gets resume after super.onResume, and pause, stop and destroy before
 * the log and the super call. Two call counters turn the start and resume hooks' arguments into
 * first-time flags.
 */
package app.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.DialogFragment
import app.activity.tracker.Component
import app.activity.tracker.ComponentOwner
import app.activity.tracker.ComponentRegistry
import appengine.AppEngine
import camera.Logger2

/**
 * Dialog counterpart of BaseBottomSheetDialog: the ...SafelyAfterAppFinishInit hooks wait for
 * AppEngine init, registered components follow the dialog's lifecycle, and showStatus logs each
 * step while STATE is non-zero.
 */
open class BaseDialogFragment : DialogFragment(), ComponentOwner {
    /**
     * Holds the components added through addComponent; only the resume, pause, stop and destroy
     * callbacks dispatch to it.
     */
    private val componentContainer: ComponentRegistry = ComponentRegistry()
    /**
     * Counts onResume calls; only whether it is still zero is read, to find the first resume.
     */
    private var mResumeTime = 0
    /**
     * Counts onStart calls, read the same way as mResumeTime to find the first start.
     */
    private var mStartTime = 0

    /**
     * The parent handed to onCreateView; null while the fragment is shown as a dialog.
     */
    var container: ViewGroup? = null

    companion object {
        /**
         * Shared by every instance; lifecycle logging is on while it is non-zero.
         */
        @JvmField
        var STATE = 1

        init {
            // Runs once, when the class is first loaded, so vector drawables from resources work in
            // every subclass.
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }

    /**
     * Both the direct path and the queued runnable go through this wrapper, so the hook is logged
     * the same way whenever it runs.
     */
    private fun doOnCreateAfterAppFinishInit(savedInstanceState: Bundle?) {
        if (STATE != 0) {
            showStatus("onCreateSafelyAfterAppFinishInit")
        }
        onCreateSafelyAfterAppFinishInit(savedInstanceState)
    }

    open fun onCreateSafelyAfterAppFinishInit(savedInstanceState: Bundle?) {

    }

    private fun doOnResumeAfterAppFinishInit(isFirstResume: Boolean) {
        if (STATE != 0) {
            showStatus("onResumeSafelyAfterAppFinishInit")
        }
        onResumeSafelyAfterAppFinishInit(isFirstResume)
    }

    open fun onResumeSafelyAfterAppFinishInit(isFirstResume: Boolean) {

    }

    private fun doOnStartAfterAppFinishInit(isFirstStart: Boolean) {
        if (STATE != 0) {
            showStatus("onStartSafelyAfterAppFinishInit")
        }
        onStartSafelyAfterAppFinishInit(isFirstStart)
    }

    open fun onStartSafelyAfterAppFinishInit(isFirstStart: Boolean) {

    }

    private fun doOnViewCreatedAfterAppFinishInit(view: View, savedInstanceState: Bundle?) {
        if (STATE != 0) {
            showStatus("doOnViewCreatedAfterAppFinishInit")
        }
        onViewCreatedSafelyAfterAppFinishInit(view, savedInstanceState)
    }

    open fun onViewCreatedSafelyAfterAppFinishInit(view: View, savedInstanceState: Bundle?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (STATE != 0) {
            showStatus("onCreate")
        }
        super.onCreate(savedInstanceState)

        // If init is not done, the hook is queued rather than dropped, and it receives the
        // savedInstanceState bundle captured by the lambda.
        val mAppEngine = AppEngine.getInstance()
        if (mAppEngine.isInitDone) {
            doOnCreateAfterAppFinishInit(savedInstanceState)
        } else {
            mAppEngine.runAfterInitDone(Runnable {
                doOnCreateAfterAppFinishInit(savedInstanceState)
            })
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (STATE != 0) {
            showStatus("onCreateView")
        }
        this.container = container
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        if (STATE != 0) {
            showStatus("onActivityCreated")
        }
        super.onActivityCreated(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (STATE != 0) {
            showStatus("onViewCreated")
        }
        super.onViewCreated(view, savedInstanceState)
        // The view and bundle are captured here, so a queued hook gets this call's view even if it
        // runs later.
        val mAppEngine = AppEngine.getInstance()
        if (mAppEngine.isInitDone) {
            doOnViewCreatedAfterAppFinishInit(view, savedInstanceState)
        } else {
            mAppEngine.runAfterInitDone(Runnable {
                doOnViewCreatedAfterAppFinishInit(view, savedInstanceState)
            })
        }
    }

    override fun onStart() {
        if (STATE != 0) {
            showStatus("onStart")
        }
        super.onStart()
        // The flag is computed before the increment and captured by value. For example, the first
        // onStart sees 0 and passes true, leaving 1; every later start passes false, even if its
        // hook is queued.
        val isFirstTimeStart = mStartTime == 0

        mStartTime += 1
        val mAppEngine = AppEngine.getInstance()
        if (mAppEngine.isInitDone) {
            doOnStartAfterAppFinishInit(isFirstTimeStart)
        } else {
            mAppEngine.runAfterInitDone(Runnable {
                doOnStartAfterAppFinishInit(isFirstTimeStart)
            })
        }
    }

    override fun onResume() {
        if (STATE != 0) {
            showStatus("onResume")
        }
        super.onResume()
        // Components hear resume after the fragment's super.onResume and before the resume hook
        // runs or is queued.
        componentContainer.dispatchResume()

        // Read before incrementing, so only the first onResume gets true.
        val mResumeTime = this.mResumeTime

        this.mResumeTime += 1
        val isFirstResume = mResumeTime == 0
        val mAppEngine = AppEngine.getInstance()
        if (mAppEngine.isInitDone) {
            doOnResumeAfterAppFinishInit(isFirstResume)
        } else {
            mAppEngine.runAfterInitDone(Runnable {
                doOnResumeAfterAppFinishInit(isFirstResume)
            })
        }
    }

    override fun onPause() {
        // Components hear pause, stop and destroy before the fragment's own super call.
        componentContainer.dispatchPause()
        if (STATE != 0) {
            showStatus("onPause")
        }
        super.onPause()
    }

    override fun onStop() {
        componentContainer.dispatchStop()
        if (STATE != 0) {
            showStatus("onStop")
        }
        super.onStop()
    }

    override fun onDestroy() {
        componentContainer.dispatchDestroy()
        if (STATE != 0) {
            showStatus("onDestroy")
        }
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        if (STATE != 0) {
            showStatus("onDismiss")
        }
        super.onDismiss(dialog)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        if (STATE != 0) {
            showStatus("onSaveInstanceState")
        }
        super.onSaveInstanceState(outState)
    }

    fun showStatus(action: String) {
        // Takes the segment after the last dot as the simple name:
        // "app.ui.dialog.MessageDialogFragment" logs as "MessageDialogFragment onStart" followed
        // by the fragment's toString. It does not check STATE itself, because every caller in this
        // class checks it first.
        val strings = this.javaClass.name.split("\\.".toRegex())
        Logger2.debug("cp-lifecycle", String.format("%s %s %s", strings[strings.size - 1], action, this))
    }

    /**
     * Implements ComponentOwner by adding the component to the registry that the lifecycle
     * overrides dispatch to.
     */
    override fun addComponent(component: Component) {
        componentContainer.addComponent(component)
    }
}
