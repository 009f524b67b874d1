/*
 * Fills the editor with the stored name, puts the cursor at the end, and keeps the counter in step
 * with each edit. The done action is the only path that sends anything. The request goes out
 * tagged with requestTag, and the screen finishes at once without waiting for the answer.
 */
package com.obvovik.app.feature.profile.activity

import android.view.inputmethod.EditorInfo
import apiurls.ApiUrls
import app.binding.ActivityUserProfileEditNameBinding
import com.obvovik.app.base.mvvm.BaseViewBindingActivity
import com.obvovik.app.event.user.UserSetProfileEvent
import com.obvovik.base.net.request.JsonEventRequest
import text.SimpleTextWatcher
import userdata.UserData

/**
 * Edits the logged-in user's name: starts from the current name, shows the length against
 * [MAX_LENGTH], and on the keyboard's done action sends a changed, non-blank name to the profile
 * (UserSetProfileEvent follows) and closes.
 */
class UserNameEditActivity : BaseViewBindingActivity<ActivityUserProfileEditNameBinding>() {

    private val requestTag = Any()

    override fun setupViews() {
        val binding = requireViewBinding()
        val current = UserData.instance.user.name.orEmpty()
        binding.editText.setText(current)
        binding.editText.setSelection(binding.editText.length())
        renderLength(current.length)
        binding.editText.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                renderLength(s?.length ?: 0)
            }
        })
        binding.editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId != EditorInfo.IME_ACTION_DONE) {
                // Other actions return false so that the editor's default handling runs.
                return@setOnEditorActionListener false
            }
            // The name is trimmed before the checks, so "  Ann  " is sent as "Ann". The counter
            // counts the untrimmed text, so 22 typed characters show 22/20 and sending is skipped.
            val name = binding.editText.text?.toString()?.trim().orEmpty()
            if (name.isNotEmpty() && name != current && name.length <= MAX_LENGTH) {
                val request = JsonEventRequest(requestTag, UserSetProfileEvent::class.java)
                request.requestData.setRequestUrl(ApiUrls.SET_PROFILE)
                request.requestData.addPostData("name", name)
                request.setPostEventWhenFail(true)
                request.enqueue()
            }
            // Finishes whether or not a request was sent, e.g. also for an unchanged or blank
            // name.
            finish()
            true
        }
    }

    private fun renderLength(length: Int) {
        viewBinding?.lengthDesc?.text = "$length/$MAX_LENGTH"
    }

    companion object {
        const val MAX_LENGTH = 20
    }
}
