@file:JvmName("KtExtensionKt")

package com.obvovik.app.util.extension

import android.app.Activity
import android.content.res.Resources
import android.util.TypedValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewModelScope
import camera.Logger2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import thread.pool.ThreadPools
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.cancellation.CancellationException
import kotlin.math.roundToInt

private const val TAG = "KtExtension"

/**
 * Runs block on the app's io pool; it returns at once.
 */
fun runAsync(block: () -> Unit) {
    ThreadPools.executeIo { block() }
}

/**
 * Runs block and logs, instead of throwing, whatever it throws.
 */
fun runSafely(block: () -> Unit) {
    try {
        block()
    } catch (e: Throwable) {
        Logger2.errorThrowable(TAG, "runSafely caught", e)
    }
}

/**
 * Launches block in this scope. A failure is logged and handed to onError; cancellation is not a
 * failure and passes through.
 */
private fun CoroutineScope.launchGuarded(
    context: CoroutineContext = EmptyCoroutineContext,
    onError: (Throwable) -> Unit = {},
    block: suspend CoroutineScope.() -> Unit,
): Job = launch(context) {
    try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Logger2.errorThrowable(TAG, "coroutine failed", e)
        onError(e)
    }
}

/**
 * App-wide main-thread scope for work tied to no screen; a failed child does not stop the others.
 */
private val appScope: CoroutineScope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.Main) }

fun CoroutineScope.launchSafely(
    handleError: (Throwable) -> Unit = {},
    requester: suspend CoroutineScope.() -> Unit,
): Job = launchGuarded(onError = handleError, block = requester)

/**
 * launchSafely in viewModelScope, so the work ends when the model is cleared.
 */
fun ViewModel.launchSafely(
    handleError: (Throwable) -> Unit = {},
    requester: suspend CoroutineScope.() -> Unit,
): Job = viewModelScope.launchGuarded(onError = handleError, block = requester)

fun CoroutineScope.launchRequest(block: suspend CoroutineScope.() -> Unit): Job = launchGuarded(block = block)

/**
 * Runs block in viewModelScope; onError gets what it throws.
 */
fun ViewModel.launchRequest(block: suspend CoroutineScope.() -> Unit, onError: (Throwable) -> Unit): Job =
    viewModelScope.launchGuarded(onError = onError, block = block)

fun CoroutineScope._request(block: suspend CoroutineScope.() -> Unit, onError: (Throwable) -> Unit = {}): Job =
    launchGuarded(onError = onError, block = block)

fun CoroutineScope.launchTask(block: suspend CoroutineScope.() -> Unit): Job = launchGuarded(block = block)

fun CoroutineScope.launchJob(block: suspend CoroutineScope.() -> Unit): Job = launchGuarded(block = block)

fun CoroutineScope.launchBlock(block: suspend CoroutineScope.() -> Unit): Job = launchGuarded(block = block)

fun CoroutineScope.launchCatching(block: suspend CoroutineScope.() -> Unit): Job = launchGuarded(block = block)

fun CoroutineScope.launchCollect(block: suspend CoroutineScope.() -> Unit): Job = launchGuarded(block = block)

fun CoroutineScope.launchInLifecycle(block: suspend CoroutineScope.() -> Unit): Job = launchGuarded(block = block)

/**
 * Launches in the lifecycle's own scope, so the work is cancelled when it is destroyed.
 */
fun Lifecycle.launchWithLife(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit,
): Job = coroutineScope.launchGuarded(context = context, block = block)

/**
 * Launches on the main thread in a scope tied to no screen.
 */
fun launchSuspend(block: suspend CoroutineScope.() -> Unit): Job = appScope.launchGuarded(block = block)

/**
 * Switches to the main thread for block and back, returning its result.
 */
suspend fun <T> runMain(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.Main, block)

/**
 * True when there is no activity or it is finishing.
 */
fun isActivityFinishing(activity: Activity?): Boolean = activity == null || activity.isFinishing

/**
 * True when there is no activity or it is finishing or destroyed.
 */
fun isActivityFinished(activity: Activity?): Boolean =
    activity == null || activity.isFinishing || activity.isDestroyed

fun Activity?.isActivityGone(): Boolean = isActivityFinished(this)

/**
 * Width of the screen in pixels, from the system display metrics.
 */
fun screenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

private fun dpToPixels(value: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, Resources.getSystem().displayMetrics)

/**
 * This many dp in pixels, e.g. 12.dp is 36f at density 3.0.
 */
val Int.dp: Float get() = dpToPixels(toFloat())

val Float.dp: Float get() = dpToPixels(this)

/**
 * value dp in whole pixels, rounded.
 */
fun dp(value: Int): Int = dpToPixels(value.toFloat()).roundToInt()

/**
 * This many dp in whole pixels, rounded.
 */
val Int.toDp: Int get() = dp(this)
