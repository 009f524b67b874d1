package com.obvovik.app.waitress.guide.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.obvovik.app.entity.alvorix.GuideRect;
import com.obvovik.app.events.user.onboarding.AbstractOnboardingViewEvent;

import app.guide.binding.ViewAlvoRixGuideBinding;

/**
 * Base of the fragments of one onboarding step. They show a guide card (ViewAlvoRixGuideBinding)
 * over the part of the screen the step is about; showGuideMask puts the card at the guide rect
 * and fills it with the rect's picture. completeGuide completes the step's event.
 */
public abstract class AbstractOnboardingFragment extends Fragment {
    /** The step this fragment guides through; set by whoever shows it. */
    protected AbstractOnboardingViewEvent event;

    public void setEvent(AbstractOnboardingViewEvent event) {
        this.event = event;
    }

    public AbstractOnboardingViewEvent getEvent() {
        return event;
    }

    /** Marks the step done (which posts its event again) and leaves. */
    protected void completeGuide() {
        AbstractOnboardingViewEvent current = event;
        event = null;
        if (current != null) {
            current.complete();
        }
    }

    /** Shows binding's card over guideRect; nothing happens when a part is missing or the fragment has no view. */
    public static void showGuideMask(AbstractOnboardingFragment fragment, ViewAlvoRixGuideBinding binding,
                                     GuideRect guideRect) {
        if (fragment == null || binding == null || guideRect == null) {
            return;
        }
        View root = fragment.getView();
        if (root == null || !fragment.isAdded()) {
            return;
        }
        placeGuide(root, binding, guideRect);
    }

    /**
     * Sizes and moves the card to the rect (screen coordinates, shifted by its offsets), relative
     * to root, and shows the rect's picture in it.
     */
    public static void placeGuide(View root, ViewAlvoRixGuideBinding binding, GuideRect guideRect) {
        View card = binding.cardView;
        int[] rootOnScreen = new int[2];
        root.getLocationOnScreen(rootOnScreen);
        int width = Math.max(guideRect.getRight() - guideRect.getLeft(), 0);
        int height = Math.max(guideRect.getBottom() - guideRect.getTop(), 0);
        ViewGroup.LayoutParams params = card.getLayoutParams();
        if (params == null) {
            params = new FrameLayout.LayoutParams(width, height);
        }
        params.width = width;
        params.height = height;
        card.setLayoutParams(params);
        card.setX(guideRect.getLeft() - rootOnScreen[0] + guideRect.getOffsetX());
        card.setY(guideRect.getTop() - rootOnScreen[1] + guideRect.getOffsetY());
        try {
            binding.contentImage.setImageBitmap(guideRect.getBitmap());
        } catch (RuntimeException e) {
            // a rect built without a view has no picture
            binding.contentImage.setImageDrawable(null);
        }
        card.setVisibility(guideRect.getEnabled() ? View.VISIBLE : View.INVISIBLE);
    }
}
