/*
 * Bottom-sheet dialog base that follows the activity pattern: its create, view-created, start and
 * resume hooks for subclasses wait for AppEngine init, and it sends lifecycle events to a
 * ComponentRegistry. Logging of each callback depends on the DEBUG flag. Pause, stop and destroy
 * reach the components before super is called, while resume reaches them after super. It keeps the
 * container passed to onCreateView. Both show overloads dismiss a dialog that is already added
 * instead of showing it again. A dismiss listener set by the caller is called after the
 * framework's onDismiss.
 */
package app.ui

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.activity.tracker.Component
import app.activity.tracker.ComponentOwner
import app.activity.tracker.ComponentRegistry
import app.utils.ArrayUtils
import appengine.AppEngine
import camera.Logger2
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class BaseBottomSheetDialog : BottomSheetDialogFragment(), ComponentOwner {
    private val componentContainer: ComponentRegistry = ComponentRegistry()
    private var mResumeTime = 0
    private var mStartTime = 0
    /**
     * Set in onCreateView to the container the framework passes, which may be null.
     */
    var mBindContainer: ViewGroup? = null

    companion object {
        /**
         * Shared by every instance; while it is false, no callback logs through showStatus.
         */
        private var DEBUG = true

        init {
            // 触发 AppCompatDelegate 的静态初始化
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }

    /**
     * Called at once or from AppEngine's runAfterInitDone, so the hook may run after onCreate has
     * returned.
     */
    private fun doOnCreateAfterAppFinishInit(savedInstanceState: Bundle?) {
        if (DEBUG) {
            showStatus("onCreateSafelyAfterAppFinishInit")
        }
        onCreateSafelyAfterAppFinishInit(savedInstanceState)
    }

    open fun onCreateSafelyAfterAppFinishInit(savedInstanceState: Bundle?) {

    }

    private fun doOnResumeAfterAppFinishInit(isFirstResume: Boolean) {
        if (DEBUG) {
            showStatus("onResumeSafelyAfterAppFinishInit")
        }
        onResumeSafelyAfterAppFinishInit(isFirstResume)
    }

    open fun onResumeSafelyAfterAppFinishInit(isFirstResume: Boolean) {

    }

    private fun doOnStartAfterAppFinishInit(isFirstStart: Boolean) {
        if (DEBUG) {
            showStatus("onStartSafelyAfterAppFinishInit")
        }
        onStartSafelyAfterAppFinishInit(isFirstStart)
    }

    /**
     * This is the deferred path for onViewCreated; it receives the same view and bundle that were
     * captured when onViewCreated ran.
     */
    private fun doOnViewCreatedAfterAppFinishInit(view: View, savedInstanceState: Bundle?) {
        if (DEBUG) {
            showStatus("doOnViewCreatedAfterAppFinishInit")
        }
        onViewCreatedSafelyAfterAppFinishInit(view, savedInstanceState)
    }

    open fun onStartSafelyAfterAppFinishInit(isFirstStart: Boolean) {

    }

    open fun onViewCreatedSafelyAfterAppFinishInit(view: View, savedInstanceState: Bundle?) {

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        if (DEBUG) {
            showStatus("onActivityCreated")
        }
        super.onActivityCreated(savedInstanceState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (DEBUG) {
            showStatus("onActivityResult")
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onAttachFragment(childFragment: Fragment) {
        if (DEBUG) {
            showStatus("onAttachFragment")
        }
        super.onAttachFragment(childFragment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (DEBUG) {
            showStatus("onCreate")
        }
        super.onCreate(savedInstanceState)

        // If init is done the hook runs during onCreate; otherwise the bundle is captured for the
        // runnable.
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
        if (DEBUG) {
            showStatus("onCreateView")
        }
        // This is stored before super builds the view, so the field is set even though super
        // decides what view is returned.
        mBindContainer = container
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        // Components see destroy first, then logging, the ArrayUtils call and finally
        // super.onDestroy.
        componentContainer.dispatchDestroy()
        if (DEBUG) {
            showStatus("onDestroy")
        }
        ArrayUtils.release(this)
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A null listener means nothing beyond the framework's own dismiss handling happens.
        mOnClickListener?.onDismiss(dialog)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        if (DEBUG) {
            showStatus("onHiddenChanged  $hidden")
        }
        super.onHiddenChanged(hidden)
    }

    override fun onPause() {
        // Components are paused before the fragment's own onPause, the reverse of the resume order
        // below.
        componentContainer.dispatchPause()
        if (DEBUG) {
            showStatus("onPause")
        }
        super.onPause()
    }

    override fun onResume() {
        if (DEBUG) {
            showStatus("onResume")
        }
        super.onResume()
        componentContainer.dispatchResume()

        // Snapshot before increment: the first resume sees 0 and gets isFirstResume true, and
        // every later resume gets false.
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

    override fun onSaveInstanceState(outState: Bundle) {
        if (DEBUG) {
            showStatus("onSaveInstanceState")
        }
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        if (DEBUG) {
            showStatus("onStart")
        }
        super.onStart()
        // The flag is computed from the count before the increment, so the first start gets true
        // even if its hook is deferred.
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

    override fun onStop() {
        componentContainer.dispatchStop()
        if (DEBUG) {
            showStatus("onStop")
        }
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (DEBUG) {
            showStatus("onViewCreated")
        }
        super.onViewCreated(view, savedInstanceState)
        // The view and bundle are captured in the runnable, so a deferred hook still gets the view
        // created here.
        val mAppEngine = AppEngine.getInstance()
        if (mAppEngine.isInitDone) {
            doOnViewCreatedAfterAppFinishInit(view, savedInstanceState)
         } else {
            mAppEngine.runAfterInitDone(Runnable {
                doOnViewCreatedAfterAppFinishInit(view, savedInstanceState)
            })
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        if (DEBUG) {
            showStatus("onViewStateRestored")
        }
        super.onViewStateRestored(savedInstanceState)
    }

    open fun setTransparentBackground() {
        // Paints the parent of the dialog's root view with color 0, which is fully transparent in
        // ARGB.
        val parent: View = view?.parent as View
        parent.setBackgroundColor(0x00000000)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        if (DEBUG) {
            showStatus("setUserVisibleHint  $isVisibleToUser")
        }
        super.setUserVisibleHint(isVisibleToUser)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Showing an added dialog dismisses it instead, so calling show twice in a row opens and
        // then closes it.
        if (isAdded) {
            dismiss()
        } else {
            super.show(manager, tag)
        }
    }

    fun showStatus(action: String) {
        // Takes the last segment of the fully qualified class name for the log tag text.
        val strings = this.javaClass.name.split("\\.".toRegex())
        Logger2.debug("cp-lifecycle", String.format("%s %s %s", strings[strings.size - 1], action, this))
    }

    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        // Returns -1 when the call dismissed the dialog; otherwise it returns the value from
        // super.show.
        var id = -1
        if (isAdded) {
            dismiss()
        } else {
            id = super.show(transaction, tag)
        }
        return id
    }

    override fun addComponent(component: Component) {
        componentContainer.addComponent(component)
    }

    /**
     * Set through setOnDismissListener and called from onDismiss.
     */
    private var mOnClickListener: DialogInterface.OnDismissListener? = null
    /**
     * Returns this so the call can be chained after building the dialog.
     */
    open fun setOnDismissListener(listener: DialogInterface.OnDismissListener?): BaseBottomSheetDialog {
        mOnClickListener = listener
        return this
    }
}
