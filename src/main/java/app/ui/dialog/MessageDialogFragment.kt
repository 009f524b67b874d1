package app.ui.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import app.ui.BaseDialogFragment
import com.obvovik.amo.R

/** An alert with the title and message of its arguments (extra_title, extra_message) and an OK button. */
class MessageDialogFragment : BaseDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(arguments?.getString("extra_title"))
            .setMessage(arguments?.getString("extra_message"))
            .setPositiveButton(R.string.action_confirm, null)
            .create()
}
