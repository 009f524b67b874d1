package chatguide;

import com.obvovik.app.constants.chat.onboarding.OnboardingPhase;
import com.obvovik.app.entity.alvorix.GuideRect;
import com.obvovik.app.events.user.onboarding.chat.OnboardingInChatStarter;
import com.obvovik.app.events.user.onboarding.chat.OnboardingPhaseElevenRoundsInChatEvent;

import app.binding.ActivityAmoChatBinding;

/**
 * Eleven-rounds steps of the chat onboarding. Step 1 highlights the rounds bar; step 0 (eleven
 * rounds done) starts the deep-relationship gift phase on the gift button.
 */
public final class ElevenRoundsRunnable implements Runnable {
    private final ActivityAmoChatBinding binding;
    private final int step;

    public ElevenRoundsRunnable(ActivityAmoChatBinding binding, int step) {
        this.binding = binding;
        this.step = step;
    }

    @Override
    public void run() {
        if (step == 1) {
            new OnboardingPhaseElevenRoundsInChatEvent(
                    new GuideRect(binding.includeChatOnboardingRounds.getRoot())).post();
            return;
        }
        new OnboardingInChatStarter(OnboardingPhase.CHAT_DEEP_RELATIONSHIP_GIFT).postWithView(binding.imgGiftButton);
    }
}
