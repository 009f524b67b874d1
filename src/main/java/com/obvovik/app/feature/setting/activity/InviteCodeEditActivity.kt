package com.obvovik.app.feature.setting.activity

import apiurls.ApiUrls
import app.binding.InviteCodeBinding
import app.handler.BindInviteEventHandler
import com.obvovik.app.base.mvvm.BaseViewBindingActivity
import com.obvovik.app.event.main.BindInviteJsonEvent
import com.obvovik.base.event.SimpleEventHandler
import com.obvovik.base.net.request.JsonEventRequest

/**
 * Entering a friend's invite code: the keyboard's done key sends it to the server, which binds
 * the user to that friend; BindInviteEventHandler closes the page, or shows why the code failed.
 */
class InviteCodeEditActivity : BaseViewBindingActivity<InviteCodeBinding>() {

    /** The tag of this page's bind request. */
    val requestTag = Any()

    override fun setupViews() {
        requireViewBinding().editText.setOnEditorActionListener { view, _, _ ->
            val request = JsonEventRequest(requestTag, BindInviteJsonEvent::class.java)
            request.setPostEventWhenFail(true)
            request.requestData.setRequestUrl(ApiUrls.BIND_INVITE)
            request.requestData.addPostData("inviteCode", view.text.toString().trim())
            request.enqueue()
            true
        }
    }

    override fun setupEventHandler(): SimpleEventHandler = BindInviteEventHandler(this)
}
