/*
 * Runs the new-user guide inside the chat screen as a chain of EventBus events. onCreate asks the
 * server for the current step, and the tagged reply sets the onboarding phase and, while the guide
 * is active, posts an OnboardingInChatStarter. The starter handler picks a prepare method by
 * phase. Most prepare methods register work through ViewBindings.lifecycleScope(...).onStop, wait
 * until the keyboard and the quick-reply panel are hidden, and then post a phase event or a step
 * runnable. The matching process methods react to that event and either act on the highlighted
 * view or post the next starter. conversionId and deepRelationshipViewRef carry state between
 * these steps.
 */
package com.obvovik.app.feature.chat.handler

import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

import com.blankj.utilcode.util.KeyboardUtils
import com.obvovik.amo.R
import com.obvovik.app.constants.chat.onboarding.OnboardingPhase
import com.obvovik.app.entity.alvorix.GuideRect
import com.obvovik.app.events.user.onboarding.AbstractOnboardingViewEvent
import com.obvovik.app.events.user.onboarding.OnboardingPauseJsonEvent
import com.obvovik.app.events.user.onboarding.chat.OnboardingInChatStarter
import com.obvovik.app.events.user.onboarding.chat.OnboardingPhaseCheckRoundsInChatEvent
import com.obvovik.app.events.user.onboarding.chat.OnboardingPhaseDeepRelationshipCompletedInChatEvent
import com.obvovik.app.events.user.onboarding.chat.OnboardingPhaseDeepRelationshipGiftCompletedInChatEvent
import com.obvovik.app.events.user.onboarding.chat.OnboardingPhaseDeepRelationshipGiftInChatEvent
import com.obvovik.app.events.user.onboarding.chat.OnboardingPhaseElevenRoundsInChatEvent
import com.obvovik.app.events.user.onboarding.chat.OnboardingPhaseFirstReplyInChatEvent
import com.obvovik.app.events.user.onboarding.chat.OnboardingPhaseQuickReplyListInChatEvent
import com.obvovik.app.events.user.onboarding.chat.OnboardingPhaseTenRoundsInChatEvent
import com.obvovik.app.events.user.onboarding.conversion.OnboardingEndInConversionEvent
import com.obvovik.app.feature.alvorix.dialog.guide.AlvoRixGuideDeepRelationshipCompletedDialog
import com.obvovik.app.feature.alvorix.dialog.guide.AlvoRixGuideReceivePointDialog
import com.obvovik.app.waitress.guide.AbstractOnboardingViewBindingLifecycleHandler
import com.obvovik.app.util.extension.dp

import app.binding.ActivityAmoChatBinding
import coroutine.ViewBindings
import logging.Logger
import app.onboarding.OnboardingManager
import apiurls.ApiUrls
import com.obvovik.base.net.request.JsonEventRequest

import chatguide.CheckRoundsRunnable
import chatguide.ElevenRoundsRunnable
import chatguide.QuickReplyRunnable

import java.lang.ref.WeakReference

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Guide流程：聊天Activity监听事件
 */
class ChatOnboardingChatViewLifecycleHandler(
    activity: FragmentActivity,
    view: ActivityAmoChatBinding
) : AbstractOnboardingViewBindingLifecycleHandler<ActivityAmoChatBinding>(view, activity) {

    // 深度关系视图缓存
    var deepRelationshipViewRef: WeakReference<View>? = null

    /**
     * Set only from the first OnboardingInChatStarter that carries a uid, and later read by
     * prepareTheEndEvent to post the end-of-guide event.
     */
    var conversionId: String? = null

    /** Tags the request of the guide's current step, made as the chat opens. */
    private val curStepTag = Any()

    /**
     * The request is tagged with curStepTag so that onEvent(OnboardingPauseJsonEvent) can tell its
     * own reply apart from other events of that type.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        val request = JsonEventRequest(curStepTag, OnboardingPauseJsonEvent::class.java)
        request.requestData.setRequestUrl(ApiUrls.curStepUrl)
        request.enqueue()
    }

    /**
     * The server's step of the guide (its answer to cur-step, or to a completed step) becomes the
     * phase; the chat that opens with the guide's peer starts the guide at that phase.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(e: OnboardingPauseJsonEvent) {
        // This runs before the tag check, so replies to other requests of this type also move the
        // phase.
        OnboardingManager.instance.updatePhase(e.stage, e.toUid)
        // The tags are compared by reference, which means only the object created with this
        // handler matches.
        if (e.requestTag !== curStepTag) {
            return
        }
        // Read from the activity's "uid" intent extra, which may be absent and then gives null.
        OnboardingManager.sessionUid = requireActivity().intent.getStringExtra("uid")
        if (OnboardingManager.isOnboarding()) {
            // postWithUid carries toUid along, and the starter handler copies it into
            // conversionId.
            OnboardingInChatStarter(OnboardingManager.phase).postWithUid(e.toUid)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(e: OnboardingInChatStarter) {
        // Later starters never overwrite conversionId, including those posted with plain post() at
        // the phase transitions.
        if (conversionId == null && e.uid != null) {
            conversionId = e.uid
        }

        // Once onboarding has ended, starters are dropped here, even the ones this handler posts
        // itself.
        if (!OnboardingManager.isOnboarding()) {
            return
        }

        // The posted branches run from the view's message queue, after the current dispatch.
        // Phases that are not listed fall into the empty else branch and do nothing.
        when (e.phase) {
            OnboardingPhase.CHAT_FIRST_REPLY -> {
                view.bottomLayout.post(::prepareFirstReplyInChatEvent)
            }

            OnboardingPhase.CHAT_QUICK_REPLY_LIST -> {
                view.root.post(::prepareQuickReplyInChatEvent)
            }

            OnboardingPhase.CHAT_CHECK_ROUNDS -> {
                prepareCheckRoundsInChatEvent()
            }

            OnboardingPhase.CHAT_TEN_ROUNDS -> {
                prepareTenRoundsInChatEvent()
            }

            OnboardingPhase.CHAT_ELEVEN_ROUNDS -> {
                view.root.post(::prepareElevenRoundsInChatEvent)
            }

            OnboardingPhase.CHAT_DEEP_RELATIONSHIP_GIFT -> {
                prepareDeepRelationshipGiftInChatEvent(e)
            }

            OnboardingPhase.CHAT_DEEP_RELATIONSHIP_COMPLETED -> {
                prepareDeepRelationshipCompletedInChatEvent()
            }

            OnboardingPhase.ALL_ONBOARDING_PHASE_COMPLETED -> {
                prepareTheEndEvent()
            }

            else -> {}
        }
    }

    /**
     * First Reply阶段
     */
    private fun prepareFirstReplyInChatEvent() {
        // bottomLayout is read now, but the GuideRect is only built when the onStop callback runs.
        val bottomLayout = view.bottomLayout
        ViewBindings.lifecycleScope(requireActivity())
            .onStop {
                OnboardingPhaseFirstReplyInChatEvent(GuideRect(bottomLayout)).post()
            }
    }

    /**
     * Quick Reply阶段
     */
    private fun prepareQuickReplyInChatEvent() {
        ViewBindings.lifecycleScope(requireActivity())
            .onStop {
                val binding = view
                // QuickReplyRunnable step 1 is posted 100 ms after the keyboard and the
                // quick-reply panel are both hidden. The completed first-reply step posts step 0
                // instead.
                waitUnitAllBottomViewInvisible {
                    binding.root.postDelayed(QuickReplyRunnable(binding, 1), 100)
                }
            }
    }

    /**
     * 在引导Check Rounds场景中，监听Check Rounds的点击
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(e: OnboardingPhaseCheckRoundsInChatEvent) {
        processCheckRoundsInChatEvent(e)
    }

    /**
     * 逻辑流转至 Eleven Rounds阶段
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(e: OnboardingPhaseTenRoundsInChatEvent) {
        // The step moves to Eleven Rounds whether or not e.complete is set.
        processDefaultAction(e)
        OnboardingInChatStarter(phase = OnboardingPhase.CHAT_ELEVEN_ROUNDS).post()
    }

    /**
     * Eleven Rounds阶段事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(e: OnboardingPhaseElevenRoundsInChatEvent) {
        // processDefaultAction runs for every eleven-rounds event, and the runnable follows only
        // when the event is complete.
        processDefaultAction(e)
        processElevenRoundsInChatEvent(e)
    }

    /**
     * 处理深度关系礼物引导
     */
    private fun prepareDeepRelationshipGiftInChatEvent(e: OnboardingInChatStarter) {
        // Everything below waits until the keyboard and the quick-reply panel are hidden.
        waitUnitAllBottomViewInvisible {
            Logger.log("user-new-girl", "prepareDeepRelationshipGiftInChatEvent")
            // If the starter carries no view, no gift event is posted and deepRelationshipViewRef
            // stays as it was.
            val view = e.view ?: return@waitUnitAllBottomViewInvisible
            // complete() is called on a fresh eleven-rounds event with an empty GuideRect before
            // the gift view is highlighted.
            OnboardingPhaseElevenRoundsInChatEvent(GuideRect()).complete()

            val rect = GuideRect(view).apply {
                // The rect is shifted right by 12 dp from the gift view's own bounds.
                offsetX = 12.dp.toInt()
            }

            activity?.let {
                // If activity is null, no gift event is posted, but the view reference below is
                // still stored.
                ViewBindings.lifecycleScope(it).onStop {
                    val event = OnboardingPhaseDeepRelationshipGiftInChatEvent(rect)
                    // The event is attached to the window's decor view, not to the chat binding.
                    event.attachView(requireActivity().window.decorView)
                    event.post()
                }
            }
            // The reference is weak, so the cached view can be collected.
            // processDeepRelationshipGiftInChatEvent reads it when the gift step completes.
            deepRelationshipViewRef = WeakReference(view)
        }
    }

    /**
     * 处理深度关系礼物功能
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(e: OnboardingPhaseDeepRelationshipGiftInChatEvent) {
        processDeepRelationshipGiftInChatEvent(e)
    }

    /**
     * 处理深度关系礼物完成
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(e: OnboardingPhaseDeepRelationshipGiftCompletedInChatEvent) {
        // The gift-completed event only gets the default action and posts no next starter.
        processDefaultAction(e)
    }

    /**
     * 处理深度关系Completed
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(e: OnboardingPhaseDeepRelationshipCompletedInChatEvent) {
        processDeepRelationshipCompletedInChatEvent(e)
    }

    private fun processDeepRelationshipCompletedInChatEvent(e: OnboardingPhaseDeepRelationshipCompletedInChatEvent) {
        Logger.log("user-new-girl", "processDeepRelationshipCompletedInChatEvent: $e")
        // Incomplete events are ignored. The final dialog appears only for an event with complete
        // set.
        if (!e.complete) {
            return
        }
        processDefaultAction(e)
        // 结束
        AlvoRixGuideDeepRelationshipCompletedDialog().show(requireActivity())
    }

    private fun prepareDeepRelationshipCompletedInChatEvent() {
        Logger.log("user-new-girl", "prepareDeepRelationshipCompletedInChatEvent")
        // The dialog is given a fresh completed-phase event, and the final dialog waits for that
        // event type to arrive with complete set.
        AlvoRixGuideReceivePointDialog.show(requireActivity(), OnboardingPhaseDeepRelationshipCompletedInChatEvent())
    }

    private fun prepareTheEndEvent() {
        Logger.log("user-new-girl", "prepareTheEndEvent")
        // The activity is finished before the stage report and the end event are sent.
        requireActivity().finish()

        // 数据上报
        val rects = ArrayList<GuideRect>()
        // The end of the guide is reported as stage 100 with an empty rect list.
        reportStageToServerAfterGuideCompleted(
            AbstractOnboardingViewEvent(
                stage = 100,
                rects
            )
        )
        conversionId?.let {
            // Posted sticky so that a subscriber that registers later still receives it. Nothing
            // is posted when conversionId was never set.
            OnboardingEndInConversionEvent(it).postSticky()
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(e: OnboardingPhaseFirstReplyInChatEvent) {
        // processDefaultAction runs for every first-reply event. processFirstReplyInChatEvent then
        // acts only on a completed one.
        processDefaultAction(e)
        processFirstReplyInChatEvent(e)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(e: OnboardingPhaseQuickReplyListInChatEvent) {
        processQuickReplyListInChatEvent(e)
    }

    private fun processQuickReplyListInChatEvent(e: OnboardingPhaseQuickReplyListInChatEvent) {
        Logger.log("user-new-girl", "processQuickReplyListInChatEvent: $e")
        // For an incomplete event, each visible rect clicks the list item at the same adapter
        // index. For example, rects [hidden, visible, visible] click items 1 and 2. An item whose
        // holder is not bound gives null and is not clicked, but it still counts as found.
        if (!e.complete) {
            val statement = view.quickStatement
            var isFound = false
            val rects = e.rects
            if (rects.isNotEmpty()) {
                // 点击所有可见的快捷回复条目
                rects.forEachIndexed { index, rect ->
                    if (rect.visible) {
                        val itemView = statement.recyclerView
                            .findViewHolderForAdapterPosition(index)?.itemView
                        itemView?.performClick()
                        isFound = true
                    }
                }
            }
            // When the list is empty or no rect is visible, the default action runs instead.
            if (!isFound) {
                processDefaultAction(e)
            }
        } else {
            // Completing the quick-reply list advances the guide to Check Rounds.
            processDefaultAction(e)
            OnboardingInChatStarter(phase = OnboardingPhase.CHAT_CHECK_ROUNDS).post()
        }
    }

    private fun processFirstReplyInChatEvent(e: OnboardingPhaseFirstReplyInChatEvent) {
        Logger.log("user-new-girl", "processFirstReplyInChatEvent: $e")
        // An incomplete event stops here, after the default action its caller already ran.
        if (!e.complete) {
            return
        }
        val binding = view
        // The completed first reply posts QuickReplyRunnable step 0 on editText after 100 ms.
        binding.editText
            .postDelayed(QuickReplyRunnable(binding, 0), 100)
    }

    /**
     * 引导Check Rounds场景中，用户的交互
     */
    private fun processCheckRoundsInChatEvent(e: OnboardingPhaseCheckRoundsInChatEvent) {
        Logger.log("user-new-girl", "processCheckRoundsInChatEvent: $e")
        val binding = view
        if (e.complete) {
            // A visible first rect means the click on the rounds counter drives the step. Otherwise
            // CheckRoundsRunnable step 1 is posted after 100 ms.
            if (e.getFirstRect().visible) {
                binding.includeChatOnboardingRounds.tvRounds.performClick()
            } else {
                binding.editText.postDelayed(CheckRoundsRunnable(binding, 1), 100)
            }
        } else {
            // An incomplete event is handed to showOnboardingDialog.
            showOnboardingDialog(e)
        }
    }

    /**
     * Check Rounds阶段
     */
    private fun prepareCheckRoundsInChatEvent() {
        ViewBindings.lifecycleScope(requireActivity())
            .onStop {
                Logger.log("user-new-girl", "prepareCheckRoundsInChatEvent")
                fun postDelayedEvent(binding: ActivityAmoChatBinding) {
                    // postOnAnimationDelayed runs CheckRoundsRunnable step 0 on the animation
                    // timing 256 ms later.
                    binding.bottomLayout.postOnAnimationDelayed(CheckRoundsRunnable(binding, 0), 256)
                }

                val binding = view
                waitUnitAllBottomViewInvisible {
                    postDelayedEvent(binding)
                }
            }
    }

    /**
     * 10 rounds阶段
     */
    private fun prepareTenRoundsInChatEvent() {
        ViewBindings.lifecycleScope(requireActivity())
            .onStop {
                Logger.log("user-new-girl", "prepareTenRoundsInChatEvent")
                // The dialog is given a fresh ten-rounds event, and the handler for that type
                // advances the guide to Eleven Rounds.
                AlvoRixGuideReceivePointDialog
                    .show(requireActivity(), OnboardingPhaseTenRoundsInChatEvent())
            }
    }

    /**
     * Eleven Rounds阶段
     */
    private fun prepareElevenRoundsInChatEvent() {
        ViewBindings.lifecycleScope(requireActivity()).onStop {
            val binding = view
            waitUnitAllBottomViewInvisible {
                // A delay of 0 still defers ElevenRoundsRunnable step 1 to the root's message
                // queue instead of running it inline.
                binding.root.postDelayed(ElevenRoundsRunnable(binding, 1), 0)
            }
        }
    }

    private fun processElevenRoundsInChatEvent(e: OnboardingPhaseElevenRoundsInChatEvent) {
        Logger.log("user-new-girl", "processElevenRoundsInChatEvent: $e")
        if (!e.complete) {
            return
        }
        val binding = view
        // The completed eleven-rounds event posts step 0 on editText after 100 ms, while the
        // prepare path posts step 1.
        binding.editText
            .postDelayed(ElevenRoundsRunnable(binding, 0), 100)
    }

    /**
     * 可以处理深度关系的交互
     */
    private fun processDeepRelationshipGiftInChatEvent(e: OnboardingPhaseDeepRelationshipGiftInChatEvent) {
        Logger.log("user-new-girl", "processDeepRelationshipGiftInChatEvent: $e")
        // An incomplete gift event gets only the default action.
        if (!e.complete) {
            processDefaultAction(e)
            return
        }
        val view = deepRelationshipViewRef?.get()
        // The view is null when it was never cached or has already been collected, so nothing is
        // clicked.
        if (view == null) {
            Logger.log("user-new-girl", "deepRelationshipViewCacheRef is null")
            return
        }
        // The click target is flAction inside the cached view. If it is not found, no click
        // happens.
        val relationshipView = view.findViewById<View>(R.id.flAction)
        relationshipView?.performClick()
    }

    /**
     * 收起键盘与快捷回复面板后再执行delay
     */
    fun waitUnitAllBottomViewInvisible(delay: () -> Unit) {
        // The quick-reply check below runs only once the keyboard is hidden.
        waitUntilKeyboardHidden {
            val binding = view
            // When the quick-reply panel is visible, the tvQuickReply click is relied on to close
            // it. delay then runs 210 ms later on animation timing.
            if (binding.quickStatement.root.visibility == View.VISIBLE) {
                binding.tvQuickReply.performClick()
                binding.tvQuickReply.postOnAnimationDelayed(delay, 210)
            } else {
                delay()
            }
        }
    }

    /**
     * 键盘收起后再执行block
     */
    fun waitUntilKeyboardHidden(block: () -> Unit) {
        val binding = view
        val hostActivity = requireActivity()
        // When the keyboard is not showing, block runs at once and no listener is registered;
        // otherwise block waits for the listener below.
        if (!KeyboardUtils.isSoftInputVisible(hostActivity)) {
            block()
            return
        }
        // The listener is registered before the keyboard is hidden so the change caused by the
        // hide is not missed. On height <= 0 it unregisters itself and runs block once.
        KeyboardUtils.registerSoftInputChangedListener(hostActivity.window) { height ->
            if (height <= 0) {
                KeyboardUtils.unregisterSoftInputChangedListener(hostActivity.window)
                block()
            }
        }
        // The hide is requested through editText, and the listener above runs block after the
        // keyboard reports a zero height.
        KeyboardUtils.hideSoftInput(binding.editText)
    }
}
