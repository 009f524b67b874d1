package com.obvovik.app.feature.conversation

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.AmoConversationFragmentBinding
import app.conversation.ConversationScrollListener
import com.obvovik.app.base.mvvm.BaseViewBindingFragment
import com.obvovik.app.feature.conversation.data.ConversationListData
import com.obvovik.app.feature.conversation.viewholder.MainConversationViewHolder
import com.obvovik.app.feature.visitor.VisitorListActivity
import com.obvovik.app.router.Router
import conversation.ConversationItem

/**
 * One page of the conversation list: the rows of ConversationListData, shown as they change,
 * fetched again by pull-down. A requested scroll ([scrollTo]) lands the row at the top once the
 * list stops.
 */
class AmoConversationMessageFragment : BaseViewBindingFragment<AmoConversationFragmentBinding>() {

    /** Whether the onboarding first-chat guide may point at rows of this page. */
    var guideEnabled = false

    var pendingScroll = false
    var scrollTargetPosition = 0

    val adapter = RowAdapter()

    override fun onViewReady() {
        super.onViewReady()
        val binding = binding ?: return
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(ConversationScrollListener(this))
        binding.discountProduct.root.setOnClickListener { Router.getInstance().openDiscountProducts(context, "message") }
        binding.swipeRefreshLayout.setOnRefreshListener {
            ConversationListData.getInstance().refresh()
            showRows()
            binding.swipeRefreshLayout.isRefreshing = false
        }
        ConversationListData.getInstance().rows.observe(viewLifecycleOwner) { showRows() }
        // the visitors entrance: the views of visitorsGroup open the visitors screen
        for (id in binding.visitorsGroup.referencedIds) {
            binding.rootView.findViewById<View>(id).setOnClickListener { startActivity(Intent(requireContext(), VisitorListActivity::class.java)) }
        }
        (parentFragment as? AmoConversationListFragment)?.let { AmoConversationListFragment.updateVisitorEntrance(it) }
        ConversationListData.getInstance().refresh()
    }

    override fun onPageShow() {
        super.onPageShow()
        showRows()
    }

    fun showRows() {
        adapter.items = ArrayList(ConversationListData.getInstance().mList)
        adapter.notifyDataSetChanged()
    }

    fun scrollTo(position: Int) {
        val list = binding?.recyclerView ?: return
        scrollTargetPosition = position
        pendingScroll = true
        list.smoothScrollToPosition(position)
    }

    /** Rows shown with MainConversationViewHolder. */
    class RowAdapter : RecyclerView.Adapter<RowAdapter.Holder>() {
        var items: List<Any>? = null

        class Holder(view: View, val row: MainConversationViewHolder) : RecyclerView.ViewHolder(view)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val row = MainConversationViewHolder()
            val view = row.createView(LayoutInflater.from(parent.context), parent) ?: View(parent.context)
            return Holder(view, row)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.row.showData(position, items?.get(position))
        }

        override fun getItemCount() = items?.size ?: 0
    }

    companion object {
        /**
         * Opens the chat with [uid]; [position] is the row it was started from (scrolled to when
         * the page is shown again) and [chatId] the chat when already known.
         */
        @JvmStatic
        fun startConversation(fragment: AmoConversationMessageFragment, uid: String, position: Int, source: Int, chatId: String?) {
            val row = ConversationListData.getInstance().findItemByUid(uid)
            val id = chatId ?: (row as? ConversationItem)?.conversation?.chatId
            Router.getInstance().openChat(uid, id, "conversation_$source")
            if (position > 0) {
                fragment.scrollTargetPosition = position
                fragment.pendingScroll = true
            }
        }
    }
}
