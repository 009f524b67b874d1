/*
 * Builds the developer console as a scrolling column of buttons. Three buttons each open a
 * developer page, and one runs the clean time reset.
 */
package com.obvovik.app.feature.developer

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import app.ui.BaseActivity

/**
 * Developer console (dev mode only, see Router.openDevelopConsole): entries to the developer
 * pages, and resetting the conversation clean times (CleanTimeResetTask).
 */
class DevelopConsoleActivity : BaseActivity() {

    override fun onCreateSafelyAfterAppFinishInit(savedInstanceState: Bundle?) {
        super.onCreateSafelyAfterAppFinishInit(savedInstanceState)
        val column = LinearLayout(this)
        column.orientation = LinearLayout.VERTICAL
        // Buttons appear in the order they are added.
        addEntry(column, "Crash logs", CrashLogActivity::class.java)
        addEntry(column, "Local logs", LocalLogListActivity::class.java)
        addEntry(column, "Server pushes", ServerPushListActivity::class.java)
        val reset = Button(this)
        reset.text = "Reset clean time"
        reset.setOnClickListener { CleanTimeResetTask.INSTANCE.run() }
        column.addView(reset)
        // The column sits in a ScrollView so every button stays reachable on short screens.
        val scroll = ScrollView(this)
        scroll.addView(column)
        setContentView(scroll)
    }

    /**
     * Each entry starts its page with an explicit intent from this activity; turning isAllCaps off
     * keeps the title's case as written.
     */
    private fun addEntry(column: LinearLayout, title: String, page: Class<*>) {
        val button = Button(this)
        button.text = title
        button.isAllCaps = false
        button.setOnClickListener { startActivity(Intent(this, page)) }
        column.addView(button)
    }
}
