package com.obvovik.app.feature.setting.activity

import android.content.Intent
import app.binding.DeleteAccountBinding
import com.obvovik.app.base.mvvm.BaseViewBindingActivity

/** What deleting the account means; continue goes on to the reason page, which deletes it. */
class DeleteAccountActivity : BaseViewBindingActivity<DeleteAccountBinding>() {

    override fun setupViews() {
        requireViewBinding().tvContinue.setOnClickListener {
            startActivity(Intent(this, DeleteAccountReasonActivity::class.java))
        }
    }
}
