/*
 * Collects static helpers with no shared state: hex and escaped-text rendering of bytes, two
 * XPopup dialogs built from the app's layouts, lookup of an activity's root view, and a
 * build-property emulator check. Each popup is built fresh and destroyed on dismiss, so no cleanup
 * or call order is needed.
 */
package app.common

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.View
import android.view.Window
import com.facebook.internal.instrument.crashshield.CrashShieldHandler as CrashGuard
import com.google.protobuf.ByteString
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.impl.BottomListPopupView
import com.lxj.xpopup.impl.ConfirmPopupView
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.lxj.xpopup.interfaces.OnSelectListener
import com.obvovik.amo.R

/**
 * @description:一些辅助工具类
 */
object AppUtils {

    @JvmStatic
    fun toHex(byteArray: ByteArray): String {
        // Each byte becomes exactly two lowercase hex digits, so the result is twice the input
        // length, and an empty array gives an empty string.
        return with(StringBuilder()) {
            byteArray.forEach {
                // Masking undoes sign extension, so byte -1 becomes 255 and prints as "ff" rather
                // than "ffffffff".
                val hex = it.toInt() and (0xFF)
                val hexStr = Integer.toHexString(hex)
                // toHexString drops leading zeros, so byte 10 gives "a", which is padded to "0a".
                if (hexStr.length == 1) {
                    append("0").append(hexStr)
                } else {
                    append(hexStr)
                }
            }
            toString()
        }
    }

    @JvmStatic
    fun showBottomList(context: Context?, items: Array<String>, listener: OnSelectListener?) {
        // A null context or an empty item list returns without showing anything.
        if (context == null || items.isEmpty())
            return
        // Destroying on dismiss releases the view, since every call builds a new popup.
        val popupConfig = PopupInfo().apply { isDestroyOnDismiss = true }
        BottomListPopupView(
            context,
            R.layout.popup_common_bottom_list,
            R.layout.popup_common_bottom_item
        ).apply {
            setStringData(null, items, null)
            setCheckedPosition(-1)
            setOnSelectListener(listener)
            popupInfo = popupConfig
        }.show()

    }

    @JvmStatic
    fun showConfirmPopup(
        context: Context,
        title: CharSequence?,
        content: CharSequence?,
        confirmText: CharSequence?,
        cancelText: CharSequence? = null,
        cancelListener: OnCancelListener? = null,
        hideCancel: Boolean = cancelText == null,
        layoutId: Int = R.layout.popup_common_confirm,
        callback: OnConfirmListener?
    ) {
        val popupConfig = PopupInfo().apply { isDestroyOnDismiss = true }
        ConfirmPopupView(context, layoutId).apply {
            setTitleContent(title, content, null)
            setCancelText(cancelText)
            setConfirmText(confirmText)
            setListener(callback, cancelListener)
            // When no cancel text is passed, hideCancel defaults to true and the cancel button is
            // hidden.
            isHideCancel = hideCancel
            popupInfo = popupConfig
        }.show()
    }

    @JvmStatic
    fun escapeBytes(string: ByteString) = StringBuilder(string.size()).apply {
        val size = string.size()
        for (i in 0..<size) {
            // byteAt gives a signed byte, so values 128 to 255 arrive here as negatives and fall
            // through to the octal branch.
            val c = string.byteAt(i).toInt()
            when (c) {
                '\r'.code -> append("\\r")
                '\n'.code -> append("\\n")
                '\t'.code -> append("\\t")
                11 -> append("\\v")
                8 -> append("\\b")
                7 -> append("\\a")
                12 -> append("\\f")
                '\''.code -> append("\\'")
                '"'.code -> append("\\\"")
                '\\'.code -> append("\\\\")
                else -> when (c) {
                    in 32..126 -> append(c.toChar())
                    else -> {
                        // octal escape of the low byte
                        append('\\')
                        // Each digit is '0' plus a 3-bit group of the low byte; byte 0xFF gives c
                        // = -1 and the output \377.
                        append((48 + ((c ushr 6) and 3)).toChar())
                        append((48 + ((c ushr 3) and 7)).toChar())
                        append((48 + (c and 7)).toChar())
                    }
                }
            }
        }
    }.toString()

    /**
     * 获取 Activity 的根视图
     */
    @JvmStatic
    fun getRootView(activity: Activity?): View? {
        // If the crash guard reports this class as crashing, null is returned before the activity
        // is touched.
        if (CrashGuard.isObjectCrashing(AppUtils::class.java)) {
            return null
        }
        if (activity == null) {
            return null
        }
        var view: View? = null
        // An Exception is swallowed and leaves view null; any other Throwable goes to the crash
        // guard, and null is still returned.
        try {
            val window: Window = activity.window ?: return null
            view = window.decorView.rootView
        } catch (e: Exception) {
        } catch (t: Throwable) {
            CrashGuard.handleThrowable(t, AppUtils::class.java)
        }
        return view
    }

    /**
     * 简单判断是否是模拟器
     */
    @JvmStatic
    val isEmulator: Boolean
        get() = Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")
                || "google_sdk" == Build.PRODUCT
}
