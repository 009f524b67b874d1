/*
 * Carries a message and a display type. MessageDisplayer uses the type to show the message as a
 * toast, as an alert dialog, or not at all.
 */
package app.ui.message

import android.content.Context
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.ui.dialog.MessageDialogFragment

class MessageData(var message: String?) {
    /**
     * 0: toast
     * 1: dialog alert
     * 2: nothing shown
     */
    var type:Int = 0

    /**
     * The code argument is not stored; only the message is kept.
     */
    constructor(code: Int, message: String) : this(message)

    companion object {
        @JvmStatic
        val displayer: MessageDisplayer = MessageDisplayer()
    }

    class MessageDisplayer {
        fun show2(ctx: Context?, data: MessageData?) {
            if (data == null) return
            // Types other than 0, 1 and 2 fall back to a toast, as type 0 does.
            when (data.type) {
                2 -> {
                }

                1 -> {
                    val title: String? = null
                    // A null message becomes the text "null" here.
                    val message = data.message.toString()
                    showAlert(ctx, title, message)
                }

                0 -> {
                    Toast.makeText(ctx, data.message, Toast.LENGTH_SHORT).show()
                }

                else ->
                    Toast.makeText(ctx, data.message, Toast.LENGTH_SHORT).show()
            }
        }

        fun showAlert(ctx: Context?, title: String?, message: String?) {
            val dialog = MessageDialogFragment()
            val args = Bundle()
            args.putString("extra_title", title)
            args.putString("extra_message", message)
            dialog.arguments = args
            // ctx must be a FragmentActivity, or the cast throws. The dialog's class name serves
            // as its fragment tag.
            dialog.show(
                (ctx as FragmentActivity).supportFragmentManager,
                MessageDialogFragment::class.java.name
            )
        }
    }
}
