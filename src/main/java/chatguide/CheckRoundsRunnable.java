package chatguide;

import com.obvovik.app.constants.chat.onboarding.OnboardingPhase;
import com.obvovik.app.entity.alvorix.GuideRect;
import com.obvovik.app.events.user.onboarding.chat.OnboardingInChatStarter;
import com.obvovik.app.events.user.onboarding.chat.OnboardingPhaseCheckRoundsInChatEvent;

import java.util.ArrayList;

import app.binding.ActivityAmoChatBinding;

/**
 * Check-rounds steps of the chat onboarding. Step 0 highlights the rounds counter of the chat
 * page; step 1 (check rounds done without a visible counter) starts the ten-rounds phase.
 */
public final class CheckRoundsRunnable implements Runnable {
    private final ActivityAmoChatBinding binding;
    private final int step;

    public CheckRoundsRunnable(ActivityAmoChatBinding binding, int step) {
        this.binding = binding;
        this.step = step;
    }

    @Override
    public void run() {
        if (step == 0) {
            ArrayList<GuideRect> rects = new ArrayList<>();
            rects.add(new GuideRect(binding.includeChatOnboardingRounds.tvRounds));
            new OnboardingPhaseCheckRoundsInChatEvent(rects).post();
            return;
        }
        new OnboardingInChatStarter(OnboardingPhase.CHAT_TEN_ROUNDS).post();
    }
}
