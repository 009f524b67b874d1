package com.obvovik.app.events.user.onboarding.conversion;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.obvovik.app.constants.chat.onboarding.OnboardingPhase;
import com.obvovik.app.entity.alvorix.GuideRect;
import com.obvovik.app.events.user.onboarding.AbstractOnboardingViewEvent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Guide step "start your first chat" in the conversation list: the rect of the conversation item
 * to point at and the uid it belongs to. The references are weak so a posted event keeps no
 * screen alive.
 */
public class OnboardingFirstChatInConversionEvent extends AbstractOnboardingViewEvent {
    public final String uid;
    public WeakReference<Fragment> fragmentRef;
    public WeakReference<View> decorViewRef;

    public OnboardingFirstChatInConversionEvent(GuideRect rect, String uid) {
        super(OnboardingPhase.CONVERSION_FIRST_CHAT.value, listOf(rect));
        this.uid = uid;
    }

    private static ArrayList<GuideRect> listOf(GuideRect rect) {
        ArrayList<GuideRect> rects = new ArrayList<>();
        rects.add(rect);
        return rects;
    }
}
