package com.obvovik.app.feature.register.fragment

import android.os.Bundle
import android.view.View
import apiurls.ApiUrls
import app.binding.RegisterInputBinding
import com.obvovik.app.base.mvvm.BaseViewBindingFragment
import com.obvovik.app.event.login.JumpLoginInfoPageEvent
import com.obvovik.app.event.user.UserSetProfileEvent
import com.obvovik.base.event.AppEventBus
import com.obvovik.base.event.SimpleEventHandler
import com.obvovik.base.net.request.JsonEventRequest
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import register.birthday.watchers.ButtonEnableWatcher

/**
 * Registration page: the user's name (preset from the key_name argument). Done, enabled once a
 * name is typed, sets it on the profile; the server's answer (UserSetProfileEvent) moves the wizard
 * on to the next page, a refusal goes to the request layer's error path.
 */
class RegisterInputNameFragment : BaseViewBindingFragment<RegisterInputBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppEventBus.bindContainerAndHandler(this, object : SimpleEventHandler() {
            @Subscribe(threadMode = ThreadMode.MAIN)
            fun onEvent(event: UserSetProfileEvent) {
                if (event.isNotFromThisRequestTag(this@RegisterInputNameFragment) || event.isFailed) {
                    return
                }
                JumpLoginInfoPageEvent(false).post()
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.editText.addTextChangedListener(ButtonEnableWatcher(binding))
        binding.editText.setText(arguments?.getString("key_name").orEmpty())
        binding.btnDone.isEnabled = binding.editText.length() > 0
        binding.btnDone.setOnClickListener { submit() }
    }

    private fun submit() {
        val name = binding?.editText?.text?.toString()?.trim().orEmpty()
        if (name.isEmpty()) {
            return
        }
        val request = JsonEventRequest(this, UserSetProfileEvent::class.java)
        request.requestData.setRequestUrl(ApiUrls.SET_PROFILE)
        request.requestData.addPostData("name", name)
        request.enqueue()
    }
}
