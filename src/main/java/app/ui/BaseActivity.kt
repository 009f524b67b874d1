/*
 * Base activity that logs every lifecycle callback it overrides and sends pause, resume, restart,
 * stop and destroy to a ComponentRegistry filled through addComponent. The create, start and
 * resume hooks for subclasses run only once AppEngine reports init done: at once if it already
 * has, otherwise through runAfterInitDone. On start the shared floating view from
 * FloatingViewManager is moved into this activity's container, and on stop it is taken out again.
 * On resume the activity registers itself weakly with BackendFactory as schedulerConfigProvider.
 * On stop it becomes clockProvider, which onDestroy clears.
 */
package app.ui

import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import app.activity.tracker.Component
import app.activity.tracker.ComponentOwner
import app.activity.tracker.ComponentRegistry
import analytics.AnalyticsTracker
import app.floating.FloatingViewManager
import analytics.AnalyticsEvent
import app.statusbar.StatusBarUtils
import appengine.AppEngine
import appengine.BackendFactory
import camera.Logger2
import java.lang.ref.WeakReference

abstract class BaseActivity : AppCompatActivity(), ComponentOwner {

    /**
     * Holds the components given to addComponent; the lifecycle overrides below call its dispatch
     * methods.
     */
    private val componentContainer: ComponentRegistry = ComponentRegistry()
    var isTranslucent = false
    /**
     * Becomes true in onPause after super returns and false again in onResume.
     */
    var isPaused = false
        private set
    /**
     * Counts how often onResume has run; 0 means the coming resume is the first one.
     */
    private var mResumeTime = 0
    /**
     * Counts how often onStart has run; 0 means the coming start is the first one.
     */
    private var mStartTime = 0
    private val lifecycleCallbacks = LifecycleCallbacks()

    companion object {
        init {
            // 触发 AppCompatDelegate 的静态初始化
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }

        // Shared by all instances; it gets the simple class name of each activity that reaches the
        // deferred create step, and a repeated name is stored only once.
        private var activityNameSet = HashSet<String>()
    }

    /**
     * Runs either inside onCreate or later from the AppEngine callback, so the subclass hook may
     * fire after onCreate has already returned.
     */
    fun doOnCreateAfterAppFinishInit(savedInstanceState: Bundle?) {
        showStatus("onCreateSafelyAfterAppFinishInit")
        activityNameSet.add(this.javaClass.simpleName)
        onCreateSafelyAfterAppFinishInit(savedInstanceState)
    }

    private fun doOnResumeAfterAppFinishInit(isFirstResume: Boolean) {
        showStatus("onResumeSafelyAfterAppFinishInit")
        onResumeSafelyAfterAppFinishInit(isFirstResume)
    }

    /**
     * Moves the floating view only when this activity has a container and a floating view exists
     * and is not already a child of that container. Otherwise it just records the container, even
     * if that is null, as containerRef.
     */
    private fun doOnStartAfterAppFinishInit(isFirstStart: Boolean) {
        showStatus("onStartSafelyAfterAppFinishInit")

        // 将悬浮 View 挂到当前 Activity 的容器上
        val container = FloatingViewManager.getInstance()
        val layout: FrameLayout? = container.findContainer(this)
        val floatingView: View? = container.floatingView
        if (layout != null && floatingView != null) {
            // The identity check skips all the work when the view already sits in this layout,
            // which avoids removing and re-adding it on every start.
            if (floatingView.parent !== layout) {
                if (container.currentContainer() != null && container.floatingView.parent === container.currentContainer()) {
                    container.currentContainer().removeView(container.floatingView)
                }
                // This catches a parent other than the current container; Android throws if
                // addView gets a view that still has a parent.
                if (container.floatingView.parent != null) {
                    (container.floatingView.parent as ViewGroup).removeView(container.floatingView)
                }
                // containerRef is updated before the addView on the next line.
                container.containerRef = WeakReference(layout)
                container.currentContainer().addView(container.floatingView)
            }
        } else {
            // Even without a floating view, containerRef still points at this activity's
            // container, or is null, so the manager follows the latest started activity.
            container.containerRef = WeakReference(layout)
        }

        onStartSafelyAfterAppFinishInit(isFirstStart)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        showStatus("onActivityResult")
        super.onActivityResult(requestCode, resultCode, data)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        showStatus("onCreate")
        super.onCreate(savedInstanceState)

        // When init is not done, the bundle is captured in the runnable and the hook runs whenever
        // AppEngine calls it.
        val mAppEngine = AppEngine.getInstance()
        if (mAppEngine.isInitDone) {
            doOnCreateAfterAppFinishInit(savedInstanceState)
        } else {
            mAppEngine.runAfterInitDone(Runnable {
                doOnCreateAfterAppFinishInit(savedInstanceState)
            })
        }
    }

    override fun onDestroy() {
        showStatus("onDestroy")
        super.onDestroy()
        // Components are destroyed after the framework's onDestroy has returned.
        componentContainer.dispatchDestroy()
        // Clears the clockProvider reference that onStop set.
        BackendFactory.getInstance().clockProvider = null
    }

    override fun onNewIntent(intent: Intent?) {
        showStatus("onNewIntent")
        super.onNewIntent(intent)
    }

    override fun onPause() {
        showStatus("onPause")
        super.onPause()
        isPaused = true
        componentContainer.dispatchPause()

        // Builds a lifecycle event that carries the page name, marks "ut" start and end around the
        // AnalyticsTracker lookup, and logs it under the "performance" tag.
        val event = AnalyticsEvent("lifecycle")
        event.putParam("page", this.javaClass.simpleName)
        event.start("ut")
        AnalyticsTracker.getInstance()
        event.end("ut")
        Logger2.infof("performance", "onActivityPause: %s", event)
    }

    override fun onRestart() {
        showStatus("onRestart")
        super.onRestart()
        componentContainer.dispatchRestart()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        showStatus("onRestoreInstanceState")
    }

    override fun onResume() {
        showStatus("onResume")
        super.onResume()
        isPaused = false
        componentContainer.dispatchResume()

        // A WeakReference is used, so BackendFactory holding this activity does not keep it from
        // being collected.
        BackendFactory.getInstance().schedulerConfigProvider = WeakReference(this)

        val event = AnalyticsEvent("lifecycle")
        event.putParam("page", this.javaClass.simpleName)
        event.start("ut")
        AnalyticsTracker.getInstance()
        event.end("ut")
        Logger2.infof("performance", "onActivityResume: %s", event)

        // Takes the count before raising it. On the first resume the snapshot is 0 and the counter
        // becomes 1, so isFirstResume is true; on the second the snapshot is 1, so it is false.
        val mResumeTime = this.mResumeTime

        this.mResumeTime += 1
        val isFirstResume = mResumeTime == 0
        val mAppEngine = AppEngine.getInstance()
        // The flag is computed before any deferral, so a runnable that runs late still gets the
        // right first-resume value.
        if (mAppEngine.isInitDone) {
            doOnResumeAfterAppFinishInit(isFirstResume)
        } else {
            mAppEngine.runAfterInitDone(Runnable {
                doOnResumeAfterAppFinishInit(isFirstResume)
            })
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        showStatus("onSaveInstanceState")
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        showStatus("onStart")
        super.onStart()

        // This uses the same snapshot-then-increment order as onResume: the first start sees 0 and
        // gets true, and later starts get false.
        val isFirstTimeStart = mStartTime == 0

        this.mStartTime += 1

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
        showStatus("onStop")
        super.onStop()
        componentContainer.dispatchStop()

        // 从当前容器移除悬浮 View
        val container = FloatingViewManager.getInstance()
        val containerViewTarget: ViewGroup? = container.findContainer(this)
        val floatingView: View? = container.floatingView

        // The view is removed only while it is attached to a window; a detached view is left
        // alone.
        floatingView?.let { view ->
            if (containerViewTarget != null && view.isAttachedToWindow) {
                containerViewTarget.removeView(container.floatingView)
            }
        }

        // containerRef is cleared only if it still points at this activity's container. Example: A
        // starts (ref = A), then B starts (ref = B), then A stops; A's container is not B, so B's
        // ref is kept.
        if (containerViewTarget == container.currentContainer()) {
            container.containerRef = null
        }

        // A stopped activity is kept weakly as clockProvider until onDestroy sets it to null.
        BackendFactory.getInstance().clockProvider = WeakReference(this)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        showStatus("onRestoreInstanceState")
        super.onRestoreInstanceState(savedInstanceState, persistentState)
    }

    /**
     * Defaults to true; subclasses override it to report a different value.
     */
    open val isSetRequestedOrientationPortrait: Boolean
        get() = true

    /* ------------ 自定义方法 -------------*/

    fun showStatus(action: String) {
        // Keeps the last dot-separated part of the class name: "app.ui.MainActivity" becomes
        // "MainActivity", which is logged with the action and this object's toString.
        val strings = this.javaClass.name.split("\\.".toRegex()).toTypedArray()
        Logger2.debug(
            "cp-lifecycle",
            String.format("%s %s %s", strings[strings.size - 1], action, this)
        )
    }

    fun setLightStatusBar() {
        StatusBarUtils.applyLightStatusBar(this)
    }

    fun setTranslucent() {
        StatusBarUtils.applyTranslucent(this)
        // The flag is set only after the status-bar change has been applied.
        isTranslucent = true
    }

    /** 自动设置暗黑状态栏模式  */
    @Suppress("unused")
    fun setDarkStatusBar() {
        // Mode 0 and any unlisted mode do nothing; modes 1 to 3 each call their own style with
        // false.
        when (StatusBarUtils.statusBarMode) {
            0 -> {
            }

            1 -> StatusBarUtils.applyStyle1(window, false)

            2 -> StatusBarUtils.applyStyle2(window, false)

            3 -> StatusBarUtils.applyStyle3(window, false)

            else -> {
            }
        }
    }

    override fun addComponent(component: Component) {
        componentContainer.addComponent(component)
    }

    /**
     * Empty by default; a subclass puts work here that needs AppEngine init to be done.
     */
    open fun onCreateSafelyAfterAppFinishInit(savedInstanceState: Bundle?) {

    }

    open fun onResumeSafelyAfterAppFinishInit(isFirstResume: Boolean) {

    }

    open fun onStartSafelyAfterAppFinishInit(isFirstStart: Boolean) {

    }

    /* ------------ callbacks ------------*/
    inner class LifecycleCallbacks
    /* ------------ end callbacks ------------*/
}
