/*
 * Requests the chat's quick statements through ChatInfoData with this activity's requestTag;
 * responses are handled by AddSentenceEventHandler, wired up in setupEventHandler. Tapping a
 * statement loads its text into the input and records its id in editingId, so the next submit
 * edits it rather than adding one. submit calls the suspending ChatInfoData.submitStatement in
 * lifecycleScope. On success it clears the edit state, posts RefreshQuickStatementsEvent and
 * reloads the list; on failure it shows a toast.
 */
package com.obvovik.app.feature.chat.activity

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ActivityAddSentenceBinding
import app.chat.listener.AddSentenceEventHandler
import appengine.ToastUtil
import com.obvovik.app.base.mvvm.BaseViewBindingActivity
import com.obvovik.app.event.chat.RefreshQuickStatementsEvent
import com.obvovik.app.feature.chat.adapter.QuickStatementAdapter
import com.obvovik.app.feature.chat.data.ChatInfoData
import com.obvovik.base.event.SimpleEventHandler
import kotlinx.coroutines.launch

/**
 * "My sentences" page of a chat ("uid" extra): lists the user's own quick statements and lets
 * her write a new one (or edit a tapped one), which is submitted to the server.
 */
class AddSentenceActivity : BaseViewBindingActivity<ActivityAddSentenceBinding>() {

    val binding: ActivityAddSentenceBinding
        get() = requireViewBinding()

    val adapter = QuickStatementAdapter(true)

    private val requestTag = Any()
    /**
     * An absent "uid" extra becomes an empty string rather than null.
     */
    private val uid: String by lazy { intent.getStringExtra("uid").orEmpty() }

    /** Id of the statement being edited; empty for a new one. */
    private var editingId = ""

    override fun setupViews() {
        binding.rvSentence.layoutManager = LinearLayoutManager(this)
        binding.rvSentence.adapter = adapter
        binding.mySentence.visibility = View.GONE
        // The cursor is placed at the end of the loaded text, so typing continues after it.
        adapter.onStatementClick = { statement ->
            editingId = statement.id
            binding.includeEdit.sentenceInput.setText(statement.statement)
            binding.includeEdit.sentenceInput.setSelection(statement.statement.length)
        }
        binding.includeEdit.submitText.setOnClickListener { submit() }
        binding.includeEdit.sentenceInput.addTextChangedListener(app.chat.listener.CharCountWatcher(binding))
    }

    override fun setupEventHandler(): SimpleEventHandler = AddSentenceEventHandler(this)

    override fun launchRequestWhenCreate() {
        ChatInfoData.requestQuickStatements(uid, requestTag, false)
    }

    private fun submit() {
        // Input that is empty or only whitespace does nothing; the text is trimmed before it is
        // sent.
        val text = binding.includeEdit.sentenceInput.text?.toString()?.trim().orEmpty()
        if (text.isEmpty()) {
            return
        }
        // The button stays disabled while the request runs, which prevents a second submit; it is
        // enabled again on success and on failure.
        binding.includeEdit.submitText.isEnabled = false
        lifecycleScope.launch {
            val ok = try {
                ChatInfoData.submitStatement(editingId, text)
            } catch (e: Exception) {
                false
            }
            binding.includeEdit.submitText.isEnabled = true
            if (ok) {
                // Clearing editingId makes the next submit create a new statement instead of
                // editing the one just saved.
                editingId = ""
                binding.includeEdit.sentenceInput.setText("")
                RefreshQuickStatementsEvent().post()
                // Reloads with the same requestTag, so the list shows the saved statement.
                ChatInfoData.requestQuickStatements(uid, requestTag, false)
            } else {
                ToastUtil.getInstance().postToast("Submit failed, please try again", true)
            }
        }
    }
}
