/*
 * Collects unrelated helpers behind one singleton. These cover QR matrix run scoring, array and
 * collection copying, input-hint lookup, camera rotation math, an ISO period formatter, MD5 hex, a
 * memory-cache read, continuation adaptation, and IM send-failure reporting as an ImStatusHandler.
 * Most helpers are stateless and work only on their arguments. The exception is
 * getPeriodFormatter, which fills the shared periodFormatter field on first use. When handle
 * reports a failed send, it first drops the message's local id from ActiveChatSet and then builds
 * and logs an "im-error" analytics event.
 */
package app.util2

import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.view.Surface
import android.view.View
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.WithHint
import app.coroutines.Continuation2
import androidx.camera.core.Logger as CameraLogger
import app.function.Function2
import app.im.MessageRequest
import app.im.message.ActiveChatSet
import app.message.AppMessage
import app.message.MessageStatus
import camera.Logger2
import com.google.zxing.qrcode.encoder.ByteMatrix
import com.blankj.utilcode.util.CacheMemoryUtils
import com.obvovik.im.datamodel.exception.IMException
import com.obvovik.im.log.IMLogClient
import imclient.ImClient
import im.status.ImStatusHandler
import imagewriter.compat.AppHelper2
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import app.net.JobMarkers
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import nz.CancellableContinuationImpl
import nz.EmptyNode
import nz.FailureHolder
import nz.Node
import app.version.ValueHolder
import tz.CancellableSource
import tz.CoroutineImpl
import support.Marker
import userdata.UserData
import org.joda.time.format.PeriodFormatter
import org.joda.time.format.PeriodFormatterBuilder
import analytics.AnalyticsEvent

object AppHelpers : ImStatusHandler {
  val closedEmptyMarker = Marker("CLOSED_EMPTY")
  val removedTaskMarker = Marker("REMOVED_TASK")
  /**
   * Null until the first getPeriodFormatter call, which builds it and keeps it for every later
   * caller.
   */
  private var periodFormatter: PeriodFormatter? = null

  var cachedNames: Array<String>? = null

  /**
   * Adds a penalty for every run of five or more equal cells along each row (isRow) or each
   * column. Rows loop over height on the outside and width on the inside; columns swap the two.
   */
  fun countRunPenalty(matrix: ByteMatrix, isRow: Boolean): Int {
    var counter: Int
    var lastData: Byte
    var i: Byte
    val iSize: Int = if (isRow) matrix.height else matrix.width
    val jSize: Int = if (isRow) matrix.width else matrix.height
    // Cells are indexed as [row][column], so the row scan reads bits[i1][counter1] and the column
    // scan reads bits[counter1][i1].
    val bits = matrix.array as Array<ByteArray>
    var penalties = 0
    var i1: Int = 0
    while (i1 < iSize) {
      // After the first cell, counter is 1 whether that cell matched this sentinel or not, so
      // every line starts a fresh run.
      lastData = -1
      counter = 0
      var counter1: Int = 0
      while (counter1 < jSize) {
        i = if (isRow) bits[i1][counter1] else bits[counter1][i1]
        if ((i).toInt() == (lastData).toInt()) {
          counter++
        } else {
          // A run is scored when a different value ends it. For example, in 1,1,1,1,1,1,0 the 0
          // arrives with counter at 6, so the run of six is scored and counting restarts at 1.
          if (counter >= 5) {
            penalties = AppHelper2.sumFour(
                counter,
                -5,
                3,
                penalties
            )
          }
          counter = 1
          lastData = i
        }
        ++counter1
      }
      // A run that reaches the end of the line has no differing cell to close it, so it is scored
      // here. Without this, a line of all equal cells would add nothing.
      if (counter >= 5) {
        penalties = AppHelper2.sumFour(
            counter,
            -5,
            3,
            penalties
        )
      }
      i1++
    }
    return penalties
  }

  fun appendTypeAndHash(`object`: Any?, sb: StringBuilder) {
    val name: String

    if (`object` == null) {
      sb.append("null")
    } else {
      name = `object`.javaClass.simpleName
      var separatorIndex = -1
      // The simple name is empty for anonymous classes, so the full name is cut after its last dot
      // instead. For example, "com.x.Foo$1" gives "Foo$1". A name with no dot, or a dot only at
      // index 0, is appended whole.
      sb.append(
          if (name.length > 0) name
          else if (((`object`.javaClass.name
                  .lastIndexOf('.').also { separatorIndex = it }) > 0)
      ) `object`.javaClass.name.substring(separatorIndex + 1) else `object`.javaClass.name
      )
      sb.append('{')
      // The identity hash is printed in hex, which keeps instances apart even when their class
      // overrides hashCode.
      sb.append(Integer.toHexString(System.identityHashCode(`object`)))
    }
  }

  /**
   * Writes from index 0 with no bounds check. The array must hold at least as many slots as col
   * yields, or an ArrayIndexOutOfBoundsException is thrown.
   */
  fun copyToArray(col: Iterable<Any?>, array: Array<Any?>): Array<Any?> {
    var idx = 0
    col.forEach { e ->
      array[idx++] = e
    }
    return array
  }

  fun newArrayLike(arr: Array<Any?>, size: Int): Array<Any?> {
    // Reflection gives the new array the same runtime component type as arr. For example, a
    // String[] input yields a String[], so stores of that type later succeed.
    return java.lang.reflect.Array.newInstance(
        arr.javaClass.getComponentType(), size
    ) as Array<Any?>
  }

  /**
   * Returns x unchanged, so callers can check and use a value in one expression.
   */
  fun requireNonNullAt(x: Any?, i: Int): Any? {
    if (x == null) {
      throw NullPointerException("at index $i")
    } else {
      return x
    }
  }

  fun setHintFromParent(
    inputConnection: InputConnection?,
    editorInfo: EditorInfo,
    view: View
  ): InputConnection? {

    // Only fills an unset hint. The walk stops at the first non-View parent or at the nearest
    // WithHint ancestor.
    if (inputConnection != null && editorInfo.hintText == null) {
      var parent: ViewParent? = view.getParent()
      label102@ while (true) {
        while (true) {
          if (parent !is View) {
            break@label102
          }
          if (parent is WithHint) {
            editorInfo.hintText = (parent as WithHint).hint
            break@label102
          }

          parent = parent.getParent()
        }
      }
    }

    // The connection is returned as given, so the caller can pass its own result through. A null
    // connection skips the hint walk entirely.
    return inputConnection
  }

  fun getCacheInstance(): CacheMemoryUtils {
    // The shared instance for key "256" (256 entries), created once even under contention.
    return CacheMemoryUtils.getInstance(256)
  }

  fun isColumnRangeEmpty(
    bits: Array<ByteArray>,
    col: Int,
    start: Int,
    limit: Int
  ): Boolean {
    // The row range is clamped to [0, bits.size); the column index is not clamped. For example,
    // start -2 and limit 10 over 5 rows scans rows 0 to 4. Only the value 1 counts as set, and an
    // empty range returns true.
    for (i in Math.max(start, 0) until Math.min(limit, bits.size)) {
      if (bits[i][col] == 1.toByte()) {
        return false
      }
    }
    return true
  }

  fun isRangeEmpty(
    bits: ByteArray,
    start: Int,
    limit: Int
  ): Boolean {
    // Clamped the same way as isColumnRangeEmpty. For example, start 4 and limit 2 gives an empty
    // range and returns true.
    for (i in Math.max(start, 0) until Math.min(limit, bits.size)) {
      if (bits[i] == 1.toByte()) {
        return false
      }
    }
    return true
  }

  fun runCoroutineBlock(
    coroutine: CoroutineImpl,
    param: Any?,
    block: Function2<Any?, Any?, Any?>
  ): Any? {
    // This marker is returned both when the block suspends and when handleResult reports
    // PENDING_COMPLETION.
    var result: Any? = COROUTINE_SUSPENDED
    val blockResult: Any? = try {
      block.invoke(param, coroutine)
    } catch (e: Throwable) {
      // A throw from the block is wrapped so that handleResult receives it as a result. If
      // handleResult hands back a FailureHolder, its cause is rethrown below.
      FailureHolder(e)
    }
    if (blockResult !== result) {
      val state: Any? = coroutine.handleResult(blockResult)
      if (state !== JobMarkers.PENDING_COMPLETION) {
        if (state is FailureHolder) {
          throw state.cause
        }
        // Unwrap a boxed state, falling back to the state itself.
        val holder: ValueHolder<*>? = state as? ValueHolder<*>
        result = holder?.value ?: state
      }
    }
    return result
  }

  fun surfaceRotationToDegrees(surfaceRotation: Int): Int {
    when (surfaceRotation) {
      Surface.ROTATION_0 -> return 0
      Surface.ROTATION_90 -> return 90
      Surface.ROTATION_180 -> return 180
      Surface.ROTATION_270 -> return 270
      else -> throw IllegalArgumentException(
          AppHelper2.concatInt(
              "Unsupported surface rotation: ",
              surfaceRotation
          )
      )
    }
  }

  fun getRelativeImageRotation(
    destRotationDegrees: Int,
    sourceRotationDegrees: Int,
    isOppositeFacing: Boolean
  ): Int {
    val result: Int
    // The +360 keeps the left operand non-negative for inputs in 0..359, because Kotlin's % keeps
    // the dividend's sign. For opposite facing, source 90 and destination 270 give
    // (90-270+360)%360 = 180. Otherwise the two add, so 90 and 270 give 0.
    result = if (isOppositeFacing) (sourceRotationDegrees - destRotationDegrees + 360) % 360 else (sourceRotationDegrees + destRotationDegrees) % 360
    // The message is formatted only when debug logging is enabled for this tag.
    if (CameraLogger.isDebugEnabled("CameraOrientationUtil")) CameraLogger.d(
        "CameraOrientationUtil",
        String.format(
            "getRelativeImageRotation: destRotationDegrees=%s, sourceRotationDegrees=%s, isOppositeFacing=%s, result=%s",
            destRotationDegrees,
            sourceRotationDegrees,
            isOppositeFacing,
            result
        )
    )
    return result
  }

  fun getPeriodFormatter(): PeriodFormatter? {
    // Built once and then reused: the ISO 8601 form PnYnMnWnDTnHnMnS, where the "T" is printed
    // only when a time field follows.
    if (periodFormatter == null) {
      periodFormatter = PeriodFormatterBuilder()
          .appendLiteral("P")
          .appendYears()
          .appendSuffix("Y")
          .appendMonths()
          .appendSuffix("M")
          .appendWeeks()
          .appendSuffix("W")
          .appendDays()
          .appendSuffix("D")
          .appendSeparatorIfFieldsAfter("T")
          .appendHours()
          .appendSuffix("H")
          .appendMinutes()
          .appendSuffix("M")
          .appendSecondsWithOptionalMillis()
          .appendSuffix("S")
          .toFormatter()
    }

    return periodFormatter
  }

  fun findTextViewByText(toolbar: Toolbar, text: CharSequence): TextView? {
    // Only direct children of the toolbar are checked, and the first TextView with equal text
    // wins. TextUtils.equals compares content and accepts nulls.
    for (i in 0 until toolbar.childCount) {
      val view: View = toolbar.getChildAt(i)
      if (view is TextView && TextUtils.equals(
              view.text,
              text
          )
      ) {
        return view
      }
    }

    return null
  }

  fun md5Hex(message: String): String? {
    try {
      val md: MessageDigest = MessageDigest.getInstance("MD5")
      md.update(message.toByteArray())
      val digest: ByteArray = md.digest()
      // Signum 1 makes the digest a positive number, so no minus sign appears. toString(16) drops
      // leading zeros, so a digest starting 0x0a gives 31 characters before padding.
      val bigInt = BigInteger(1, digest)
      val hashText = bigInt.toString(16)
      // Zero pad to the full 32 chars.
      return String.format("%32s", hashText).replace(' ', '0')
    } catch (e: NoSuchAlgorithmException) {
      // This catch is the only path that returns null.
      Logger2.errorThrowable("MD5", "Exception while getting digest", e)
    }

    return null
  }

  fun getCachedGuideStatus(): Any? {
    val cacheInstance: CacheMemoryUtils = getCacheInstance()
    // An entry due -1 never expires. An expired entry is removed and the default false is
    // returned.
    val status: Any? = cacheInstance.get<Any?>("KEY_SYSTEM_ACCOUNT_GUIDE_STATUS", false)
    return status
  }

  override fun handle(request: MessageRequest) {
    // Runs before the event is built, so the id leaves ActiveChatSet even if building or logging
    // the event fails.
    removeFailedMessage(request)
    val pendingMessage: AppMessage = request.pendingMessage!!
    val exception: Throwable? = request.exception
    // Empty when there is no exception, so the description is just the chat and status part.
    val errorMsg =
      if (null == exception) "" else String.format(
          ", error=%s, detail=%s",
          exception.message,
          Log.getStackTraceString(
              exception
          )
      )
    val statusNames: SparseArray<String> = MessageStatus.statusNames
    val desc = StringBuilder().append(
        String.format(
            "chatId=%s, status=%s",
            pendingMessage.chatToken.key(),
            statusNames.get(pendingMessage.status) ?: ""
        )
    ).append(
        errorMsg
    ).toString()
    val imSdkError: String
    // Only these four statuses report their own name as the event type; every other status is
    // reported as "unknown".
    if (pendingMessage.status == 6 || pendingMessage.status == 11 || pendingMessage.status == 8 || pendingMessage.status == 9) {
      imSdkError = statusNames.get(pendingMessage.status)
    } else {
      imSdkError = "unknown"
    }
    val imExceptionCode: Int = IMException.getIMExceptionCode(exception)
    val event = AnalyticsEvent("im-error")
    event.put("op", "send")
    event.put("type", imSdkError)
    event.put("code", imExceptionCode)
    event.put("desc", desc)
    event.put("sUid", UserData.instance.uid)
    event.put("rUid", pendingMessage.chatToken.toUid)
    event.put("vendor_type", ImClient.INSTANCE.vendorType)
    IMLogClient.Companion.getInstance().log(event)
  }

  fun removeFailedMessage(request: MessageRequest) {
    val activeChatSet: ActiveChatSet = ActiveChatSet
    activeChatSet.chatIds.remove(request.pendingMessage!!.localId)
  }

  fun checkNonNullElements(
    elements: Array<Any?>,
    size: Int
  ): Array<Any?> {
    // Only the first size slots are checked, and the first null found throws with its index.
    // Elements at size and beyond may be null.
    for (i in 0 until size) {
      requireNonNullAt(elements[i], i)
    }
    return elements
  }

  fun requiresRequestBody(method: String): Boolean {
    // The match is case-sensitive, so "get" returns true.
    return !"GET".equals(method) && !"HEAD".equals(method)
  }

  fun createEmptyInstance(): Node {
    return EmptyNode(null)
  }

  fun toTypedArray(collection: Collection<Any?>, retArr: Array<Any?>): Array<Any?> {
    val size: Int = collection.size
    // Follows the Collection.toArray(T[]) contract: retArr is reused when it is large enough, and
    // otherwise a new array of its component type is made.
    val r = if ((retArr.size) < size) newArrayLike(
        retArr,
        size
    ) else retArr
    copyToArray(collection, r)
    // With size 3 and a 5-slot retArr, elements fill 0..2, slot 3 becomes null to mark the end,
    // and slot 4 keeps its old value.
    if ((r.size) > size) {
      r[size] = null
    }
    return r
  }

  fun replaceAll(
    target: MutableCollection<Any?>,
    elements: Collection<Any?>
  ): Int {
    // Returns the size after the copy. This can be smaller than elements.size when target drops
    // duplicates, as a Set does.
    target.clear()
    target.addAll(elements)
    return target.size
  }

  fun asCancellableContinuation(continuation: Continuation2<Any?>): CancellableContinuationImpl<Any?> {
    if (continuation !is CancellableSource) {
      // A continuation that is not a CancellableSource is always wrapped fresh with mode 1.
      return CancellableContinuationImpl(continuation, 1)
    }
    var result: CancellableContinuationImpl<Any?>? =
      (continuation as CancellableSource).cancellableContinuation()
    // An existing continuation is reused only when it is non-null and y() returns true. Otherwise
    // a new one is built with MAX_RUN_COUNT.
    if (result == null || !result.y()) {
      result = null
    }
    return result ?: CancellableContinuationImpl(continuation, MAX_RUN_COUNT)
  }

  /**
   * Passed as the second constructor argument when the source's own continuation cannot be reused.
   */
  private val MAX_RUN_COUNT: Int = 2

}
