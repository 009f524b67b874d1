/*
 * Mirrors WebView load progress on a progress bar and hides the bar once progress reaches 100.
 */
package app.pay.web

import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar
import ext.setGone

class ProgressChromeClient(private val progressBar: ProgressBar) : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        progressBar.progress=newProgress
        progressBar.setGone(newProgress == 100)
    }
}
