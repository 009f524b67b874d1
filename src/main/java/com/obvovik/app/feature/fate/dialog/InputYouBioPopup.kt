/*
 * Builds, in code, a centered card with the prompt, a text field and a Save button. On Save the
 * trimmed text is sent to the profile endpoint and the popup closes.
 */
package com.obvovik.app.feature.fate.dialog

import android.text.InputFilter
import android.view.Gravity
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import apiurls.ApiUrls
import com.lxj.xpopup.core.BasePopupView
import com.obvovik.app.event.user.UserSetProfileEvent
import com.obvovik.base.net.request.JsonEventRequest

/**
 * Popup asking the user to write her "about me" text, with the server's [tips] as the prompt.
 * Save sends it as the profile's soliloquy (UserSetProfileEvent follows) and closes the popup.
 */
class InputYouBioPopup(private val activity: FragmentActivity, private val tips: String) : BasePopupView(activity) {

    /**
     * Identity token for this popup's request, passed to JsonEventRequest.
     */
    private val requestTag = Any()

    override fun onCreate() {
        super.onCreate()
        val pad = (16 * resources.displayMetrics.density).toInt()
        val card = LinearLayout(context)
        card.orientation = LinearLayout.VERTICAL
        card.setBackgroundColor(0xFFFFFFFF.toInt())
        card.setPadding(pad, pad, pad, pad)
        // Clickable, so taps on the card stop at it and don't reach the popup view behind.
        card.isClickable = true
        val prompt = TextView(context)
        prompt.text = tips
        card.addView(prompt)
        val input = EditText(context)
        input.minLines = 3
        input.gravity = Gravity.TOP or Gravity.START
        // Typed or pasted text is cut off at MAX_LENGTH, 250 characters.
        input.filters = arrayOf(InputFilter.LengthFilter(MAX_LENGTH))
        card.addView(input)
        val save = Button(context)
        save.text = "Save"
        save.setOnClickListener {
            val text = input.text?.toString()?.trim().orEmpty()
            // Blank or whitespace-only text does nothing, and the popup stays open.
            if (text.isNotEmpty()) {
                submit(text)
                // The popup closes as soon as the request is queued, without waiting for its
                // result.
                dismiss()
            }
        }
        card.addView(save)
        // Four fifths of the screen width; 1080 px gives 864.
        val width = resources.displayMetrics.widthPixels * 4 / 5
        addView(card, FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        input.requestFocus()
    }

    private fun submit(text: String) {
        val request = JsonEventRequest(requestTag, UserSetProfileEvent::class.java)
        request.requestData.setRequestUrl(ApiUrls.SET_PROFILE)
        request.requestData.addPostData("soliloquy", text)
        // A failure is posted as the event too, so its listeners hear of either outcome.
        request.setPostEventWhenFail(true)
        request.enqueue()
    }

    companion object {
        const val MAX_LENGTH = 250
    }
}
