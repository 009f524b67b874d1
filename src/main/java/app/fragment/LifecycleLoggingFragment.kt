/*
 * Base fragment that logs each overridden lifecycle callback under the cp-lifecycle tag and
 * forwards pause, resume, stop and destroy to a ComponentRegistry of attached components. It
 * offers hooks that run only after AppEngine has finished initializing: at once if it already has,
 * otherwise through runAfterInitDone. Because onStart is final, subclasses put start work in
 * onStartSafelyAfterAppFinishInit.
 */
package app.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import app.activity.tracker.Component
import app.activity.tracker.ComponentOwner
import app.activity.tracker.ComponentRegistry
import appengine.AppEngine
import logging.Logger
import app.utils.ArrayUtils

open class LifecycleLoggingFragment : Fragment(), ComponentOwner {


    companion object {
        /**
         * Runs once when the class is initialized, before any instance exists. It turns on vector
         * drawables from resources for AppCompat process-wide.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }

    /**
     * Count resumes and starts of this instance. Java callers see them as plain public fields.
     */
    @JvmField
    var resumeCount = 0
    @JvmField
    var startCount = 0
    @JvmField
    var container: ViewGroup? = null

    @JvmField
    val components = ComponentRegistry()

    final override fun onActivityCreated(savedInstanceState: Bundle?) {
        showStatus("onActivityCreated")
        super.onActivityCreated(savedInstanceState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        showStatus("onActivityResult")
        super.onActivityResult(requestCode, resultCode, data)
    }

    final override fun onAttachFragment(childFragment: Fragment) {
        showStatus("onAttachFragment")
        super.onAttachFragment(childFragment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        showStatus("onCreate")
        super.onCreate(savedInstanceState)
        val engine = AppEngine.getInstance()
        if (engine.isInitDone()) {
            showStatus("onCreateSafelyAfterAppFinishInit")
        } else {
            engine.runAfterInitDone(Runnable { showStatus("onCreateSafelyAfterAppFinishInit") })
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        showStatus("onCreateView")
        // Keeps the parent container for subclasses. The returned view is whatever the base
        // Fragment creates.
        this.container = container
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        // Components are told to destroy before logging and before super, the same order used for
        // pause and stop. Resume is dispatched only after super.onResume.
        components.dispatchDestroy()
        showStatus("onDestroy")
        ArrayUtils.release(this)
        super.onDestroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        showStatus("onHiddenChanged  $hidden")
        super.onHiddenChanged(hidden)
    }

    override fun onPause() {
        components.dispatchPause()
        showStatus("onPause")
        super.onPause()
    }

    override fun onResume() {
        showStatus("onResume")
        super.onResume()
        components.dispatchResume()

        // resumeCount rises by one on every resume, and the comparison is true only on the first
        // one.
        val notifyActivate = (1 == {
            resumeCount = resumeCount + 1;
            resumeCount
        }.invoke())
        if (AppEngine.getInstance().isInitDone()) {
            showStatus("onResumeSafelyAfterAppFinishInit")
        } else {
            AppEngine.getInstance().runAfterInitDone(Runnable { showStatus("onResumeSafelyAfterAppFinishInit") })
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        showStatus("onSaveInstanceState")
        super.onSaveInstanceState(outState)
    }

    final override fun onStart() {
        showStatus("onStart")
        super.onStart()
        // The pre-increment makes firstStart true only when startCount goes from 0 to 1. The value
        // is captured, so a deferred hook still gets what held at this start.
        val firstStart = (1 == ++startCount)
        if (AppEngine.getInstance().isInitDone()) {
            showStatus("onStartSafelyAfterAppFinishInit")
            onStartSafelyAfterAppFinishInit(firstStart)
        } else {
            AppEngine.getInstance().runAfterInitDone(Runnable {
                showStatus("onStartSafelyAfterAppFinishInit")
                onStartSafelyAfterAppFinishInit(firstStart)
            })
        }
    }

    open fun onStartSafelyAfterAppFinishInit(firstStart: Boolean) {}

    override fun onStop() {
        components.dispatchStop()
        showStatus("onStop")
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        showStatus("onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        if (AppEngine.getInstance().isInitDone()) {
            showStatus("doOnViewCreatedAfterAppFinishInit")
            onViewCreatedSafelyAfterAppFinishInit(view, savedInstanceState)
        } else {
            // The view and bundle are captured and passed once init completes, which may be after
            // this callback has returned.
            AppEngine.getInstance().runAfterInitDone(Runnable {
                showStatus("doOnViewCreatedAfterAppFinishInit")
                onViewCreatedSafelyAfterAppFinishInit(view, savedInstanceState)
            })
        }
    }

    open fun onViewCreatedSafelyAfterAppFinishInit(view: View, savedInstanceState: Bundle?) {}

    final override fun onViewStateRestored(savedInstanceState: Bundle?) {
        showStatus("onViewStateRestored")
        super.onViewStateRestored(savedInstanceState)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        showStatus("setUserVisibleHint  $isVisibleToUser")
        super.setUserVisibleHint(isVisibleToUser)
    }

    fun showStatus(status: String?) {
        // Uses the last dot-separated part of the class name. For example,
        // app.fragment.LifecycleLoggingFragment logs as LifecycleLoggingFragment, followed by the
        // status and this instance's string form.
        val splitName = javaClass.name.split("\\.".toRegex()).toTypedArray()
        Logger.debugf("cp-lifecycle", "%s %s %s", splitName[splitName.size-1], status, this)
    }

    final override fun addComponent(component: Component) {
        components.addComponent(component)
    }
}
