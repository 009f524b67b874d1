package com.obvovik.app.constants.chat.onboarding;

/**
 * The steps of the new-user onboarding, with the step numbers the server uses ("curStep").
 * 0 (or a number not listed) means no onboarding; 100 is reported when the guide ends.
 */
public enum OnboardingPhase {
    NOT_SUPPORTED(0),
    CONVERSION_FIRST_CHAT(1),
    CHAT_FIRST_REPLY(2),
    CHAT_QUICK_REPLY_LIST(3),
    CHAT_CHECK_ROUNDS(4),
    CHAT_TEN_ROUNDS(5),
    CHAT_ELEVEN_ROUNDS(6),
    CHAT_DEEP_RELATIONSHIP_GIFT(7),
    CHAT_DEEP_RELATIONSHIP_COMPLETED(8),
    ALL_ONBOARDING_PHASE_COMPLETED(9),
    END(100);

    public final int value;

    OnboardingPhase(int value) {
        this.value = value;
    }

    public static OnboardingPhase fromValue(int value) {
        for (OnboardingPhase phase : values()) {
            if (phase.value == value) {
                return phase;
            }
        }
        return NOT_SUPPORTED;
    }
}
