package com.obvovik.app.feature.lantaren.activity

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.lifecycleScope
import app.binding.PartyCreateBinding
import app.room.dispatch.RoomActionRunnable
import appengine.ToastUtil
import com.obvovik.app.base.mvvm.BaseViewBindingActivity
import com.obvovik.app.feature.lantaren.service.RoomService
import kotlinx.coroutines.launch

/**
 * Creates (or, with a "key_room_id", edits) a party room: the user enters a name and accepts the
 * agreement, then the room profile is saved and the room is joined.
 */
class CreatePartyActivity : BaseViewBindingActivity<PartyCreateBinding>() {

    private val roomId: String by lazy { intent.getStringExtra("key_room_id").orEmpty() }

    override fun setupViews() {
        val binding = requireViewBinding()
        binding.tvHoldParty.setOnClickListener { submit() }
        // Focus the name once the window is laid out.
        binding.root.post(RoomActionRunnable(this, 2))
    }

    private fun submit() {
        val binding = viewBinding ?: return
        val name = binding.etEnterName.text?.toString()?.trim().orEmpty()
        if (name.isEmpty()) {
            binding.etEnterName.requestFocus()
            return
        }
        if (!binding.cbAgree.isChecked) {
            ToastUtil.getInstance().postToast(binding.tvAgreeAgreement.text.toString(), true)
            return
        }
        binding.tvHoldParty.isEnabled = false
        lifecycleScope.launch {
            try {
                val event = RoomService.editRoomProfile(roomId.ifEmpty { null }, name, null, null, null)
                RoomActivity.joinRoom(this@CreatePartyActivity, event.roomInfo.roomId, "createParty")
                finish()
            } catch (e: Exception) {
                ToastUtil.getInstance().postToast(e.message.orEmpty(), true)
                viewBinding?.tvHoldParty?.isEnabled = true
            }
        }
    }

    companion object {
        /** The task posted when the page opens: puts the cursor in the name field with the keyboard up. */
        @JvmStatic
        fun runPostedTask(activity: CreatePartyActivity) {
            val edit = activity.viewBinding?.etEnterName ?: return
            edit.requestFocus()
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(edit, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}
