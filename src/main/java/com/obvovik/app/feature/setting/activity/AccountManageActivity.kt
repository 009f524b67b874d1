package com.obvovik.app.feature.setting.activity

import android.app.Dialog
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.AccountManageBinding
import com.obvovik.amo.R
import com.obvovik.app.base.mvvm.BaseViewModelActivity
import com.obvovik.app.feature.setting.adapter.AccountManagementAdapter
import com.obvovik.app.feature.setting.vm.AccountManageViewModel
import com.obvovik.app.router.Router
import imagewriter.compat.AppHelper2

/**
 * Account management: the accounts joined to this one (from the server's union-user list), adding
 * one, logging out (after a confirm) and deleting this account.
 */
class AccountManageActivity : BaseViewModelActivity<AccountManageBinding, AccountManageViewModel>() {

    private val adapter = AccountManagementAdapter()

    override fun setupLiveData() {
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
    }

    override fun launchRequestWhenCreate() {
        viewModel!!.requestUnionUserList()
    }
}
