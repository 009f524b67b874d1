/*
 * Loads the chat partners of type "friends" into a list and sends the room named by the "roomId"
 * extra to whichever partner is tapped. The view model reports each send as true or false; either
 * result shows a matching toast and closes the page.
 */
package com.obvovik.app.feature.lantaren.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.AppUserUpdatePush
import app.ui.BaseActivity
import app.util3.AppUtils
import com.obvovik.amo.R
import com.obvovik.app.feature.lantaren.service.RoomService
import com.obvovik.app.feature.lantaren.viewmodel.RoomShareViewModel
import com.obvovik.app.util.extension.launchSafely

/** All chat partners (the share popup's contacts row, extra "roomId"): a tapped one gets the room's card. */
class ShareUsersListActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_voice_room_share_users)
        val roomId = intent.getStringExtra("roomId").orEmpty()
        val viewModel = ViewModelProvider(this)[RoomShareViewModel::class.java]
        val adapter = AppUserUpdatePush(mutableListOf())
        // A tap sends to that one user only, wrapped in a one-item list; an empty roomId is passed
        // on unchanged.
        adapter.setOnItemClickListener { _, _, position -> viewModel.send(roomId, listOf(adapter.getItem(position))) }
        findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(this@ShareUsersListActivity)
            this.adapter = adapter
        }
        // Each result, sent or not, ends with finish(), so a single tap closes the page.
        viewModel.sendResult.observe(this) { sent ->
            AppUtils.showToast(getString(if (sent) R.string.voice_room_share_info_send_success else R.string.voice_room_share_info_send_failed))
            finish()
        }
        // The list starts empty and is replaced in one setList call when the request returns.
        lifecycleScope.launchSafely { adapter.setList(RoomService.sharedList("friends")) }
    }
}
