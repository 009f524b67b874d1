package com.obvovik.app.feature.conversation

import android.app.Dialog
import android.app.ProgressDialog
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.binding.ConversationListBinding
import app.conversation.ConversationEventHandler
import async.tasks.DispatchTask
import com.obvovik.app.base.mvvm.BaseViewBindingFragment
import com.obvovik.app.feature.conversation.data.ConversationListData
import com.obvovik.base.event.AppEventBus
import conversation.ConversationItem
import java.util.concurrent.atomic.AtomicInteger

/**
 * The messages tab: a pager of conversation pages (0 messages, 1 intimate), the visitors /
 * interested-in-you entrance on top and the onboarding first-chat guide, which points at the row
 * of the user the guide names.
 */
class AmoConversationListFragment : BaseViewBindingFragment<ConversationListBinding>() {

    var isGuideEnabled = true

    var visitorsLoaded = false
    var visitors: List<Any?> = emptyList()
    var interestsLoaded = false
    var interests: List<Any?> = emptyList()

    /** Uids whose first-chat guide check already ran. */
    val loadedUids: Lazy<MutableSet<String>> = lazy { HashSet<String>() }

    /** Uid of the first-chat guide waiting for its row to appear. */
    var pendingFirstChatGuide: String? = null

    val callShowCnt = AtomicInteger()

    val loading: Lazy<Dialog> = lazy { ProgressDialog(requireContext()).apply { setMessage("Loading") } }

    private val pages = listOf(AmoConversationMessageFragment(), AmoConversationMessageFragment())

    /** Rows of the page shown now. */
    val adapter: AmoConversationMessageFragment.RowAdapter
        get() = pages[currentTab.coerceIn(0, pages.size - 1)].adapter

    override fun onViewReady() {
        super.onViewReady()
        val binding = binding ?: return
        pages[0].guideEnabled = true
        binding.viewPager.adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment = pages[position]
            override fun getCount() = pages.size
        }
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                currentTab = position
            }
        })
        binding.viewPager.currentItem = currentTab.coerceIn(0, pages.size - 1)
        AppEventBus.bindContainerAndHandler(this, ConversationEventHandler(this))
        updateVisitorEntrance(this)
    }

    /** 0 for the messages page, 1 for the intimate page (chats in a deep relationship). */
    fun getListType(uid: String?): Int {
        val row = ConversationListData.getInstance().findItemByUid(uid) ?: return 0
        return if (row.conversation.depthLevel > 0) 1 else 0
    }

    @Suppress("UNUSED_PARAMETER")
    fun getListData(type: Int): ConversationListData = ConversationListData.getInstance()

    fun canShowFirstChatGuide(): Boolean = isGuideEnabled && isAdded && activity != null

    /** Points the guide at the pending user's row when it is on screen now. */
    fun checkFirstChatGuide() {
        pendingFirstChatGuide?.let { addFirstChatGuide(it) }
    }

    fun addFirstChatGuide(uid: String) {
        pendingFirstChatGuide = uid
        val page = pages[0]
        val list = page.binding?.recyclerView ?: return
        val index = page.adapter.items?.indexOfFirst { (it as? ConversationItem)?.conversation?.toUserId == uid } ?: -1
        val row: View = list.findViewHolderForAdapterPosition(index)?.itemView ?: return
        DispatchTask(this, row, uid, 7).run()
    }

    companion object {
        /** Page of the messages tab shown last. */
        @JvmStatic
        var currentTab = 0

        /** Shows the visitors / interested entrance (the messages page's visitorsGroup) once either list has entries. */
        @JvmStatic
        fun updateVisitorEntrance(fragment: AmoConversationListFragment) {
            val binding = fragment.pages[0].binding ?: return
            val show = fragment.visitors.isNotEmpty() || fragment.interests.isNotEmpty()
            binding.visitorsGroup.visibility = if (show) View.VISIBLE else View.GONE
        }
    }
}
