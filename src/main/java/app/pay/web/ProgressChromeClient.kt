package app.pay.web

import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar
import app.util3.AppUtils

class ProgressChromeClient(private val progressBar: ProgressBar) : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        progressBar.progress=newProgress
        // Hidden only at exactly 100; a new load below that shows it again.
        AppUtils.setGoneIf(progressBar, newProgress == 100);
    }
}
