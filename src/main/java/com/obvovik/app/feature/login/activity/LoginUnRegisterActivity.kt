/*
 * Builds a centred column in code with the disabled-account message from the intent and one
 * button. The button and the back key both restart the login page in a fresh task.
 */
package com.obvovik.app.feature.login.activity

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.BaseActivity

/**
 * Shown when the account cannot log in (disabled or being deleted): the server's message
 * ("DISABLE_MESSAGE") and a button back to the login page.
 */
class LoginUnRegisterActivity : BaseActivity() {

    override fun onCreateSafelyAfterAppFinishInit(savedInstanceState: Bundle?) {
        super.onCreateSafelyAfterAppFinishInit(savedInstanceState)
        // 24 dp in pixels; at density 3.0 this gives 72 px on each side.
        val pad = (24 * resources.displayMetrics.density).toInt()
        val column = LinearLayout(this)
        column.orientation = LinearLayout.VERTICAL
        column.gravity = Gravity.CENTER
        column.setPadding(pad, pad, pad, pad)
        val message = TextView(this)
        message.gravity = Gravity.CENTER
        message.text = intent.getStringExtra("DISABLE_MESSAGE").orEmpty()
        column.addView(message)
        val back = Button(this)
        back.text = "OK"
        back.setOnClickListener { backToLogin() }
        column.addView(back)
        setContentView(column)
    }

    private fun backToLogin() {
        val intent = Intent(this, LoginActivity::class.java)
        // Clearing the task leaves the login page as the only screen, so back cannot return to the
        // refused account.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        backToLogin()
    }
}
