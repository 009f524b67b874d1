package listeners

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.fragment.app.DialogFragment

/** The copy button of CopyEmailDialog: puts the dialog's e-mail on the clipboard and closes it. */
class CopyEmailClickListener(private val dialog: DialogFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val email = dialog.arguments?.getString("email") ?: ""
        val clipboard = v.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("email", email))
        dialog.dismiss()
    }
}
