/*
 * Inflates the submit form and hands its binding to FeedbackSubmitController, which runs the form.
 */
package com.obvovik.app.feature.feedback.activity

import android.os.Bundle
import app.binding.FeedbackSubmitBinding
import app.ui.ToolbarActivity
import com.obvovik.app.feature.feedback.controller.submit.FeedbackSubmitController

/** Writes a feedback with up to 4 pictures (FeedbackSubmitController). */
class FeedbackSubmitActivity : ToolbarActivity() {

    override fun onCreateSafelyAfterAppFinishInit(savedInstanceState: Bundle?) {
        super.onCreateSafelyAfterAppFinishInit(savedInstanceState)
        val binding = FeedbackSubmitBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar()
        // The result is not stored, so this activity keeps no reference to the controller.
        FeedbackSubmitController(this, binding)
    }
}
