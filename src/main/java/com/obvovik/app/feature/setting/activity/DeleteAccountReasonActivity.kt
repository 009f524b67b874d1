package com.obvovik.app.feature.setting.activity

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import apiurls.ApiUrls
import com.obvovik.app.base.mvvm.BaseViewBindingActivity
import com.obvovik.app.event.login.LogoutEvent
import com.obvovik.base.net.request.JsonEventRequest
import databinding.DeleteAccountReasonBinding

/**
 * Page where the user tells why she deletes her account. The reason sheet moves up with the
 * soft keyboard so its input stays visible. Submitting deletes the account at the server; its
 * answer (a LogoutEvent) logs out and opens login.
 */
class DeleteAccountReasonActivity : BaseViewBindingActivity<DeleteAccountReasonBinding>() {

    /** Extra offset (px) kept between the sheet and the keyboard. */
    @JvmField
    var bottomOffset = 0f

    override fun setupViews() {
        val binding = requireViewBinding()
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val keyboard = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            onKeyboardHeight(binding, keyboard)
            ViewCompat.onApplyWindowInsets(view, insets)
        }
        binding.tvSubmit.setOnClickListener {
            val request = JsonEventRequest(this, LogoutEvent::class.java)
            request.requestData.setRequestUrl(ApiUrls.DELETE_ACCOUNT)
            request.requestData.addPostData("reason", binding.etDeleteAccount.text.toString())
            request.enqueue()
        }
    }

    /** 0 puts the sheet back; otherwise it rises to sit 58dp above its resting place, less [bottomOffset]. */
    private fun onKeyboardHeight(binding: DeleteAccountReasonBinding, height: Int) {
        val density = resources.displayMetrics.density
        binding.sheet.translationY = if (height == 0) 0f else -(88 * density - bottomOffset - 30 * density)
    }

    companion object {
        /** Read by callers only to load this class. */
        @JvmField
        val STATIC_MARKER = 0
    }
}
