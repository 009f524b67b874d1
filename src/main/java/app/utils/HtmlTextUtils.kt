/*
 * Turns HTML strings into tappable spannable text for TextViews and adds small visibility helpers.
 * linkify and htmlWithLinks both escape "+", URL-decode, parse the HTML, then replace each URLSpan
 * with an app span chosen by URI scheme. htmlWithLinks also loads images through HtmlImageGetter.
 * setLinkText and setHtmlLinks apply the result and install LinkMovementMethod. setTextOrHide and
 * setBadgeCount show or hide a view depending on its content.
 */
package app.utils

import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import app.text.image.HtmlImageGetter
import com.obvovik.amo.R
import com.obvovik.app.view.span.URLAlertDialogApp
import com.obvovik.app.view.span.URLSpanApp
import com.obvovik.app.view.span.URLSpanDefault
import com.obvovik.app.view.span.URLSpanEventBus
import com.obvovik.app.view.span.URLSpanMsg
import com.obvovik.app.view.span.URLSpanRequest
import com.obvovik.app.view.span.URLSpanToast
import com.obvovik.base.utils.extensions.decodeUrl

object HtmlTextUtils {
  /**
   * Null or empty text sets the view to GONE. A null view turns the call into a no-op.
   */
  fun setTextOrHide(view: TextView?, sequence: CharSequence?) {
    if (sequence.isNullOrEmpty()) {
      view?.visibility = View.GONE
    } else {
      view?.visibility = View.VISIBLE
      view?.text = sequence
    }
  }

  @JvmOverloads
  fun linkify(html: String?, @ColorRes linkTextColor: Int = R.color.colorLinkText, enableClick: Boolean = true): Spannable {
    // keep literal "+" from being decoded into a space
    val escapedHtml = html?.replace("+", "%2B")
    // Starts empty so that a decode or parse failure returns an empty Spannable instead of
    // throwing.
    var spanText = SpannableString("")
    try {
      spanText = SpannableString(fromHtml(escapedHtml?.decodeUrl()))
    } catch (e: Exception) {
      e.printStackTrace()
    }
    // The URLSpans are collected first. Each one is then removed and replaced over the same start
    // and end range with flags 0.
    val urls = spanText.getSpans(0, spanText.length, URLSpan::class.java)
    urls.forEach { url ->
      val start = spanText.getSpanStart(url)
      val end = spanText.getSpanEnd(url)
      spanText.removeSpan(url)
      when (Uri.parse(url.url).scheme) {
        "app" -> {
          spanText.setSpan(URLSpanApp(url.url, linkTextColor, enableClick), start, end, 0)
        }
        "msg" -> {
          spanText.setSpan(URLSpanMsg(url.url, linkTextColor), start, end, 0)
        }
        "alert" -> {
          spanText.setSpan(URLAlertDialogApp(url.url, linkTextColor), start, end, 0)
        }
        "toast" -> {
          spanText.setSpan(URLSpanToast(url.url, linkTextColor), start, end, 0)
        }
        "eventbus" -> {
          spanText.setSpan(URLSpanEventBus(url.url), start, end, 0)
        }
        "request" -> {
          spanText.setSpan(URLSpanRequest(url.url, linkTextColor), start, end, 0)
        }
        else -> {
          spanText.setSpan(URLSpanDefault(url.url, linkTextColor), start, end, 0)
        }
      }
    }
    return spanText
  }

  fun setBadgeCount(view: TextView, count: Int) {
    if (count > 0) {
      view.visibility = View.VISIBLE
      // A count of 150 shows "99+". Zero or a negative count hides the badge.
      val badgeText = if (count > 99) "99+" else count.toString()
      view.text = badgeText
    } else {
      view.visibility = View.GONE
    }
  }

  /**
   * Null or empty input returns an empty Spanned. API 24 and above uses FROM_HTML_MODE_LEGACY;
   * older versions use the one-argument form.
   */
  fun fromHtml(html: String?): Spanned {
    return if (html.isNullOrEmpty()) {
      Html.fromHtml("")
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
    } else {
      Html.fromHtml(html)
    }
  }

  fun htmlWithLinks(
    view: TextView?,
    html: String,
    @ColorRes linkTextColor: Int,
    enableClick: Boolean,
  ): Spannable {
    // keep literal "+" from being decoded into a space
    val escapedHtml = html.replace("+", "%2B")
    var spanText = SpannableString("")
    try {
      val decodedHtml = escapedHtml.decodeUrl()
      val spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        // Parses the same way as fromHtml, but passes an HtmlImageGetter for img tags and no tag
        // handler.
        Html.fromHtml(decodedHtml, Html.FROM_HTML_MODE_LEGACY, HtmlImageGetter(view), null)
      } else {
        Html.fromHtml(decodedHtml, HtmlImageGetter(view), null)
      }
      spanText = SpannableString(spanned)
    } catch (e: Exception) {
      e.printStackTrace()
    }
    val urls = spanText.getSpans(0, spanText.length, URLSpan::class.java)
    urls.forEach { url ->
      val start = spanText.getSpanStart(url)
      val end = spanText.getSpanEnd(url)
      spanText.removeSpan(url)
      when (Uri.parse(url.url).scheme) {
        "app" -> {
          spanText.setSpan(URLSpanApp(url.url, linkTextColor, enableClick), start, end, 0)
        }
        "msg" -> {
          spanText.setSpan(URLSpanMsg(url.url, linkTextColor), start, end, 0)
        }
        "alert" -> {
          spanText.setSpan(URLAlertDialogApp(url.url, linkTextColor), start, end, 0)
        }
        "toast" -> {
          spanText.setSpan(URLSpanToast(url.url, linkTextColor), start, end, 0)
        }
        "eventbus" -> {
          spanText.setSpan(URLSpanEventBus(url.url), start, end, 0)
        }
        "request" -> {
          spanText.setSpan(URLSpanRequest(url.url, linkTextColor), start, end, 0)
        }
        else -> {
          spanText.setSpan(URLSpanDefault(url.url, linkTextColor), start, end, 0)
        }
      }
    }
    return spanText
  }

  fun setHtmlLinks(view: TextView, html: String, @ColorRes linkTextColor: Int) {
    view.text = htmlWithLinks(view, html, linkTextColor, true)
    // Without LinkMovementMethod the spans still render, but taps are not dispatched to them.
    view.movementMethod = LinkMovementMethod.getInstance()
  }

  fun setLinkText(view: TextView, source: String?, @ColorRes linkTextColor: Int) {
    view.text = linkify(source, linkTextColor)
    view.movementMethod = LinkMovementMethod.getInstance()
  }
}
