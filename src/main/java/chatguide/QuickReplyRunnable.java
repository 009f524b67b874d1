package chatguide;

import android.view.View;

import com.obvovik.app.constants.chat.onboarding.OnboardingPhase;
import com.obvovik.app.entity.alvorix.GuideRect;
import com.obvovik.app.events.user.onboarding.chat.OnboardingInChatStarter;
import com.obvovik.app.events.user.onboarding.chat.OnboardingPhaseQuickReplyListInChatEvent;

import app.binding.ActivityAmoChatBinding;

/**
 * Quick-reply steps of the chat onboarding. Step 0 (first reply done) starts the quick-reply list
 * phase; step 1 opens the quick-reply panel and highlights its list once it is laid out.
 */
public final class QuickReplyRunnable implements Runnable {
    private final ActivityAmoChatBinding binding;
    private final int step;

    public QuickReplyRunnable(ActivityAmoChatBinding binding, int step) {
        this.binding = binding;
        this.step = step;
    }

    @Override
    public void run() {
        if (step == 0) {
            new OnboardingInChatStarter(OnboardingPhase.CHAT_QUICK_REPLY_LIST).post();
            return;
        }
        View panel = binding.quickStatement.getRoot();
        if (panel.getVisibility() != View.VISIBLE) {
            binding.tvQuickReply.performClick();
        }
        panel.post(() -> new OnboardingPhaseQuickReplyListInChatEvent(
                new GuideRect(binding.quickStatement.recyclerView)).post());
    }
}
