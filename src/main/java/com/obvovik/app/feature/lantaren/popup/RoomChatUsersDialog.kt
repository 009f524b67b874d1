/*
 * Bottom sheet that reuses the conversation list's RowAdapter to show the rows held by the shared
 * ConversationListData, and asks for a refresh each time its view is created. Each new row list
 * replaces the adapter's items and redraws the whole list.
 */
package com.obvovik.app.feature.lantaren.popup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obvovik.amo.R
import com.obvovik.app.feature.conversation.AmoConversationMessageFragment
import com.obvovik.app.feature.conversation.data.ConversationListData

/** The user's chats, opened from a party room: the message tab's rows, and a row opens its chat. */
class RoomChatUsersDialog : BottomSheetDialogFragment() {

    /**
     * Belongs to the fragment rather than the view, so it keeps its items between view
     * recreations.
     */
    val adapter = AmoConversationMessageFragment.RowAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.room_chat_users_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = view.findViewById<RecyclerView>(R.id.recycler_view)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        // Tied to viewLifecycleOwner so the observer goes away with the view; it is registered
        // before refresh(), so the refreshed rows reach it.
        ConversationListData.getInstance().rows.observe(viewLifecycleOwner) {
            adapter.items = it
            adapter.notifyDataSetChanged()
        }
        ConversationListData.getInstance().refresh()
    }

    companion object {
        const val TAG = "RoomChatUsersDialog"
    }
}
