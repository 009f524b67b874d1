/*
 * The account list flows from the view model's live data into the adapter. Row taps come back
 * through the adapter's listener and become server requests, whose answers arrive as bus events
 * handled here. A switch posts the chosen uid to the quick-login URL, and the LoginEvent handler
 * acts on the result. An unlink posts the uid to the union-remove URL, and the
 * RemoveRelatedAccountEvent that follows triggers a fresh list request. The first list request is
 * made in launchRequestWhenCreate.
 */
package com.obvovik.app.feature.setting.activity

import android.app.Dialog
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import apiurls.ApiUrls
import app.login2.QuickLoginCallback
import app.login2.RemoveAccountCallback
import app.binding.AccountManageBinding
import com.obvovik.amo.R
import com.obvovik.app.app.AppHelper
import com.obvovik.app.base.mvvm.BaseViewModelActivity
import com.obvovik.app.event.login.LoginEvent
import com.obvovik.app.event.login.RemoveRelatedAccountEvent
import com.obvovik.app.event.user.UnionUserJsonEvent
import com.obvovik.app.feature.setting.adapter.AccountManagementAdapter
import com.obvovik.app.feature.setting.vm.AccountManageViewModel
import com.obvovik.app.router.Router
import com.obvovik.base.event.BaseJsonEvent
import com.obvovik.base.event.SimpleEventHandler
import com.obvovik.base.net.request.JsonEventRequest
import imagewriter.compat.AppHelper2
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Account management: the accounts joined to this one (from the server's union-user list; a row
 * switches to its account, its delete icon unlinks it), adding one, logging out (after a confirm)
 * and deleting this account.
 */
class AccountManageActivity : BaseViewModelActivity<AccountManageBinding, AccountManageViewModel>() {

    /**
     * There is one adapter for the activity's whole life; every emission of the live data replaces
     * its rows.
     */
    private val adapter = AccountManagementAdapter()

    override fun setupLiveData() {
        // This assumes the view model exists by the time live data is set up; a null list emitted
        // here clears the rows.
        viewModel!!.accountListLiveData.observe(this) { adapter.setData(it) }
    }

    override fun setupViews() {
        val binding = requireViewBinding()
        binding.recyclerview.layoutManager = LinearLayoutManager(this)
        binding.recyclerview.adapter = adapter
        binding.addAccount.setOnClickListener { Router.getInstance().openLoginForAddAccount() }
        binding.liLogout.setOnClickListener {
            AlertDialog.Builder(this)
                .setMessage(R.string.account_logout_confirm)
                .setPositiveButton(R.string.action_confirm) { dialog, _ -> AppHelper2.instanceA.onClick(dialog as Dialog) }
                .setNegativeButton(R.string.action_cancel, null)
                .show()
        }
        binding.linDeleteAccount.setOnClickListener { startActivity(Intent(this, DeleteAccountActivity::class.java)) }
        adapter.actionListener = object : AccountManagementAdapter.AccountActionListener {
            override fun onAccountConfirmed(account: UnionUserJsonEvent.AccountEntity) {
                // The request is tagged with this activity so that the LoginEvent handler below
                // can ignore login answers started elsewhere.
                val request = JsonEventRequest(this@AccountManageActivity, LoginEvent::class.java)
                request.requestData.setRequestUrl(ApiUrls.QUICK_LOGIN).addPostData("uid", account.uid)
                request.setRequestHandler(QuickLoginCallback(account.uid, this@AccountManageActivity))
                request.enqueue()
            }

            // Unlinking sends no confirmation prompt: the removal request goes out as soon as the
            // delete icon is tapped.
            override fun onAccountDelete(account: UnionUserJsonEvent.AccountEntity) {
                val request = JsonEventRequest(this@AccountManageActivity, BaseJsonEvent::class.java)
                request.requestData.setRequestUrl(ApiUrls.UNION_USER_REMOVE).addPostData("uid", account.uid)
                request.setRequestHandler(RemoveAccountCallback(this@AccountManageActivity, account.uid))
                request.enqueue()
            }
        }
    }

    /** A switch signs the chosen account in and opens its main screen; a removal reloads the list. */
    override fun setupEventHandler(): SimpleEventHandler = object : SimpleEventHandler() {
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onEvent(event: LoginEvent) {
            // Login events from other requests are dropped, so only the switch started on this
            // page is handled.
            if (event.isNotFromThisRequestTag(this@AccountManageActivity)) {
                return
            }
            // Only STATUS_ENABLE stores the login data and opens the main screen without the flag.
            // Any other status opens the unregistered-login page with the server's disable
            // message.
            if (LoginEvent.STATUS_ENABLE == event.status) {
                AppHelper.handleLoginData(event.jsonData)
                Router.getInstance().openMain(this@AccountManageActivity, false)
            } else {
                Router.getInstance().openLoginUnRegister(this@AccountManageActivity, event.disableMessage)
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onEvent(event: RemoveRelatedAccountEvent) {
            // This compares identity with the activity, so only removals started from this page
            // reload the list.
            if (event.requestTag === this@AccountManageActivity) {
                viewModel!!.requestUnionUserList()
            }
        }
    }

    override fun launchRequestWhenCreate() {
        // This is the first list request. Later reloads come only from removals, not from
        // onResume.
        viewModel!!.requestUnionUserList()
    }
}
