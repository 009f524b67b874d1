package sharing

import android.app.Activity
import android.content.Intent

/**
 * Main-thread step picked by kind; 26 shares [text] from [activity] through the share chooser
 * (a page's shareTextByIntent).
 */
class ShareTextTask(private val text: String, private val activity: Activity, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 26) {
            val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
            activity.startActivity(Intent.createChooser(send, null))
        }
    }
}
