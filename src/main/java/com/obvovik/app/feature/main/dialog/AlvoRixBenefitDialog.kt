/*
 * Builds a plain alert dialog from privileges passed as a serializable list in its arguments. The
 * static entry point waits until the current activity is resumed before showing it.
 */
package com.obvovik.app.feature.main.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import app.ui.BaseDialogFragment
import appengine.BackendFactory
import com.obvovik.app.feature.serverpush.event.GuideActivityStartPush
import java.util.ArrayList

/**
 * Lists the privileges of the guild activity that just started (title and memo of each), in the
 * order the push sent them.
 */
class AlvoRixBenefitDialog : BaseDialogFragment() {

    /**
     * A missing or wrongly typed argument gives an empty list, and the dialog then shows an empty
     * message.
     */
    @Suppress("UNCHECKED_CAST")
    private val privileges by lazy {
        (arguments?.getSerializable("privileges") as? ArrayList<GuideActivityStartPush.GuidePrivilege>).orEmpty()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Entries are split by a blank line, and a memo goes on the line under its title; an empty
        // memo leaves the title alone.
        val text = privileges.joinToString("\n\n") { p ->
            if (p.memo.isEmpty()) p.title else p.title + "\n" + p.memo
        }
        return AlertDialog.Builder(requireContext())
            .setMessage(text)
            .setPositiveButton(android.R.string.ok) { _, _ -> dismissAllowingStateLoss() }
            .create()
    }

    companion object {
        @JvmStatic
        fun show(privileges: List<GuideActivityStartPush.GuidePrivilege>) {
            if (privileges.isEmpty()) {
                return
            }
            val activity = BackendFactory.getInstance().fragment ?: return
            activity.lifecycleScope.launchWhenResumed {
                AlvoRixBenefitDialog().apply {
                    // Copied into an ArrayList because the Bundle stores it as Serializable.
                    arguments = Bundle().apply { putSerializable("privileges", ArrayList(privileges)) }
                }.show(activity.supportFragmentManager, AlvoRixBenefitDialog::class.simpleName)
            }
        }
    }
}
