/*
 * Link-detecting text view with emoji2 support. A lazily created EmojiTextViewHelper adjusts the
 * transformation method, all-caps and input filters. A link-click listener is attached while the
 * view is on a window. It acts only when enableClickForLink is true. Phone and mail links open the
 * dialer or a mail composer through a fragment from BackendFactory, and web links go to
 * RouteManager.
 */
package com.obvovik.app.widget.textview

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.InputFilter
import android.text.TextUtils
import android.util.AttributeSet
import appengine.BackendFactory
import com.qmuiteam.qmui.widget.textview.QMUILinkTextView
import androidx.emoji2.viewsintegration.EmojiTextViewHelper as EmojiHelper
import intents.IntentUtil
import route.RouteManager

class LinkEmojiTextView : QMUILinkTextView {

    /**
     * Created on first use by getEmojiTextViewHelper; each call site handles the nullable result
     * with ?.
     */
    private var emojiHelper: EmojiHelper? = null

    private fun getEmojiTextViewHelper(): EmojiHelper? {
        if (emojiHelper == null) {
            emojiHelper = EmojiHelper(this)
        }
        return emojiHelper
    }

    constructor(context: Context?) : super(context) {
        if (!helperInitialized) {
            helperInitialized = true
            // The helper updates the transformation method once per instance, so emoji rendering
            // applies.
            getEmojiTextViewHelper()?.updateTransformationMethod()
        }
    }

    override fun setAllCaps(allCaps: Boolean) {
        super.setAllCaps(allCaps)
        // The helper is told too, so its transformation matches the new caps setting.
        getEmojiTextViewHelper()?.setAllCaps(allCaps)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        if (!helperInitialized) {
            helperInitialized = true
            getEmojiTextViewHelper()?.updateTransformationMethod()
        }
    }

    override fun setFilters(filters: Array<InputFilter>) {
        // The helper's filters wrap the given array. When there is no helper, the original filters
        // are used unchanged.
        super.setFilters(getEmojiTextViewHelper()?.getFilters(filters) ?: filters)
    }

    private var helperInitialized = false
    /**
     * Every branch checks enableClickForLink first, so link taps do nothing while it is false.
     */
    private val clickListener = object : QMUILinkTextView.OnLinkClickListener {
        override fun onTelLinkClick(phoneNumber: String) {
            if (enableClickForLink) {
                if (!TextUtils.isEmpty(phoneNumber)) {
                    val url = Uri.parse("tel:$phoneNumber")
                    // ACTION_DIAL opens the dialer with the number filled in but does not place
                    // the call.
                    val view = Intent(Intent.ACTION_DIAL, url)
                    view.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // The intent is started only if it resolves, and only when BackendFactory
                    // returns a non-null fragment.
                    if (IntentUtil.canResolve(context, view)) {
                        BackendFactory.getInstance().fragment?.startActivity(view)
                    }
                }
            }
        }
        override fun onWebUrlLinkClick(str: String?) {
            if (enableClickForLink && !str.isNullOrEmpty()) {
                RouteManager.instance.open(context, str)
            }
        }
        override fun onMailLinkClick(mailAddress: String) {
            if (enableClickForLink && !mailAddress.isNullOrEmpty()) {
                val url = Uri.parse("mailto:$mailAddress")
                val view = Intent(Intent.ACTION_SENDTO, url)
                view.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                if (IntentUtil.canResolve(context, view)) {
                    BackendFactory.getInstance().fragment?.startActivity(view)
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        // The listener is set on attach and cleared on detach, so callbacks fire only while the
        // view is attached.
        setOnLinkClickListener(clickListener)
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        setOnLinkClickListener(null)
        super.onDetachedFromWindow()
    }

    var enableClickForLink = false
}
