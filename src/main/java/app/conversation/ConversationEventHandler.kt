/*
 * Listens on the event bus for conversation-list and first-chat onboarding events and applies each
 * one to the AmoConversationListFragment it was given: it sets the fragment's fields, calls its
 * guide methods, or refreshes the shared ConversationListData. Every handler is subscribed with
 * ThreadMode.MAIN, so fragment state is only touched on the main thread. Three handlers remove
 * their sticky event from AppEventBus after handling it.
 */
package app.conversation

import com.obvovik.app.event.conversation.InterestedYouListEvent
import com.obvovik.app.event.conversation.JumpToManChatEvent
import com.obvovik.app.event.conversation.RefreshInterestsListEvent
import com.obvovik.app.event.conversation.VisitorsListEvent
import com.obvovik.app.event.user.UserOpenVipRefreshEvent
import com.obvovik.app.events.user.onboarding.OnboardingDialogShowEvent
import com.obvovik.app.events.user.onboarding.conversion.OnboardingEndInConversionEvent
import com.obvovik.app.events.user.onboarding.conversion.OnboardingFirstChatInConversionDialogRequestedEvent
import com.obvovik.app.events.user.onboarding.conversion.OnboardingFirstChatInConversionFindUserEvent
import com.obvovik.app.events.user.onboarding.conversion.OnboardingFirstChatInConversionFindUserListLoadedEvent
import com.obvovik.app.events.user.onboarding.conversion.OnboardingFirstChatInConversionUpgradeWaitressEvent
import com.obvovik.app.feature.conversation.AmoConversationListFragment
import com.obvovik.app.feature.conversation.data.ConversationListData
import com.obvovik.app.router.Router
import com.obvovik.base.event.SimpleEventHandler
import app.im.message.ConversationManager
import conversation.ConversationItem
import logging.Logger
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ConversationEventHandler(private val fragment: AmoConversationListFragment) : SimpleEventHandler() {

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: OnboardingFirstChatInConversionFindUserEvent) {
        Logger.d("user-new-girl", "add first chat guide in waitress page, uid: ${event.uid}")
        fragment.addFirstChatGuide(event.uid)
        // The sticky event is removed from AppEventBus only after the guide has been added.
        com.obvovik.base.event.AppEventBus.getInstance().removeStickyEvent(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: JumpToManChatEvent) {
        // Walks the adapter items in order and opens the chat of the first valid conversation
        // whose user is male and whose type is not "helper". The return stops at that first match.
        // If items is null or nothing matches, no chat is opened.
        fragment.adapter.items?.forEach {
            if (it is ConversationItem && it.isValid && it.user.isMale()
                && it.conversation.type != "helper"
            ) {
                Router.getInstance().openChat("", it.conversation.chatId, "chat")
                return
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: VisitorsListEvent) {
        // The loaded flag and list are set before updateVisitorEntrance runs, so the shared
        // entrance update sees this list as arrived. The interests handler below does the same for
        // its half.
        fragment.visitorsLoaded = true
        fragment.visitors = event.list
        AmoConversationListFragment.updateVisitorEntrance(fragment)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: InterestedYouListEvent) {
        fragment.interestsLoaded = true
        fragment.interests = event.list
        AmoConversationListFragment.updateVisitorEntrance(fragment)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshInterestsListEvent) {
        // This handler and the VIP refresh handler only reload the shared ConversationListData.
        // Neither touches the fragment.
        ConversationListData.getInstance().refresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserOpenVipRefreshEvent) {
        ConversationListData.getInstance().refresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: OnboardingFirstChatInConversionFindUserListLoadedEvent) {
        // When add reports no change, as a set does for a uid already present, handling stops
        // before the guide check. So a repeated uid cannot trigger it again.
        if (!fragment.loadedUids.value.add(event.uid)) {
            return
        }
        if (!fragment.canShowFirstChatGuide()) {
            return
        }
        fragment.checkFirstChatGuide()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: OnboardingEndInConversionEvent) {
        val uid = event.uid
        // Picks the list the uid belongs to and searches it for the chat id. A missing item yields
        // null, and then only an error is logged.
        val chatId = fragment.getListData(fragment.getListType(uid)).findItemByUid(uid)?.conversation?.chatId
        if (chatId == null) {
            Logger.e("user-new-girl", "chat id is null when remove conversation item by uid=$uid")
        } else {
            ConversationManager.removeConversation(chatId)
            Logger.d("user-new-girl", "removed conversation item by uid=$uid")
        }
        // The sticky event is removed whether or not a conversation was found.
        com.obvovik.base.event.AppEventBus.getInstance().removeStickyEvent(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: OnboardingDialogShowEvent) {
        fragment.run {
            callShowCnt.set(0)
            loading.value.dismiss()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: OnboardingFirstChatInConversionDialogRequestedEvent) {
        fragment.pendingFirstChatGuide = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: OnboardingFirstChatInConversionUpgradeWaitressEvent) {
        // Same steps as the find-user handler, without its log line: the guide is added first,
        // then the sticky event is removed.
        fragment.addFirstChatGuide(event.uid)
        com.obvovik.base.event.AppEventBus.getInstance().removeStickyEvent(event)
    }
}
