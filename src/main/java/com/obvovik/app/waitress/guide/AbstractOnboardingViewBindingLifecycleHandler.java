package com.obvovik.app.waitress.guide;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import com.obvovik.app.entity.alvorix.GuideRect;
import com.obvovik.app.events.user.onboarding.AbstractOnboardingViewEvent;
import com.obvovik.app.events.user.onboarding.OnboardingDialogShowEvent;
import com.obvovik.app.events.user.onboarding.OnboardingPauseJsonEvent;
import com.obvovik.app.waitress.guide.fragments.AbstractOnboardingFragment;
import com.obvovik.base.event.AppEventBus;
import com.obvovik.base.net.request.JsonEventRequest;

import org.greenrobot.eventbus.EventBus;

import apiurls.ApiUrls;
import app.guide.binding.DialogAlvoRixGuideBinding;
import app.guide.binding.ViewAlvoRixGuideBinding;
import camera.Logger2;

/**
 * Base of the screen-side onboarding handlers. Added as an observer of the screen's lifecycle, it
 * is subscribed to the event bus from onCreate to onDestroy (subclasses declare the @Subscribe
 * methods). An onboarding event that is not complete yet is shown as a guide over the screen: its
 * snapshot with each guide rect cut out as a card; tapping a card completes the event, which posts
 * it again. A completed event is reported to the server as a finished step.
 */
public abstract class AbstractOnboardingViewBindingLifecycleHandler<VB extends ViewBinding>
        implements DefaultLifecycleObserver {
    protected static final String TAG = "user-new-girl";

    protected final VB view;
    protected FragmentActivity activity;
    private Dialog guideDialog;

    protected AbstractOnboardingViewBindingLifecycleHandler(VB view, FragmentActivity activity) {
        this.view = view;
        this.activity = activity;
    }

    public FragmentActivity requireActivity() {
        FragmentActivity current = activity;
        if (current == null) {
            throw new IllegalStateException(this + " is not attached to an activity");
        }
        return current;
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        EventBus bus = AppEventBus.getInstance();
        if (!bus.isRegistered(this)) {
            bus.register(this);
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        EventBus bus = AppEventBus.getInstance();
        if (bus.isRegistered(this)) {
            bus.unregister(this);
        }
        dismissOnboardingDialog();
        owner.getLifecycle().removeObserver(this);
        activity = null;
    }

    /** Shows the guide of an event still waiting for the user, or reports a completed one. */
    protected void processDefaultAction(AbstractOnboardingViewEvent e) {
        if (e.getComplete()) {
            dismissOnboardingDialog();
            reportStageToServerAfterGuideCompleted(e);
        } else {
            showOnboardingDialog(e);
        }
    }

    /** Tells the server that the event's stage is done; the answer is the step to go on with. */
    protected void reportStageToServerAfterGuideCompleted(AbstractOnboardingViewEvent e) {
        Logger2.debug(TAG, "report completed stage: " + e);
        JsonEventRequest<OnboardingPauseJsonEvent> request =
                new JsonEventRequest<>(this, OnboardingPauseJsonEvent.class);
        request.getRequestData().setRequestUrl(ApiUrls.completeStepUrl);
        request.getRequestData().addPostData("step", e.getStage());
        request.enqueue();
    }

    /**
     * Full-screen guide over the activity: the event's snapshot (when it has one) and one card per
     * guide rect at the rect's place. Tapping a card completes the event.
     */
    protected void showOnboardingDialog(AbstractOnboardingViewEvent e) {
        FragmentActivity host = activity;
        if (host == null || host.isFinishing() || host.isDestroyed()) {
            return;
        }
        dismissOnboardingDialog();
        Dialog dialog = new Dialog(host, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.setCancelable(false);
        LayoutInflater inflater = LayoutInflater.from(host);
        DialogAlvoRixGuideBinding binding = DialogAlvoRixGuideBinding.inflate(inflater);
        FrameLayout root = binding.rootView;
        if (e.getSnapshot() != null) {
            root.setBackground(new BitmapDrawable(host.getResources(), e.getSnapshot()));
        }
        for (GuideRect rect : e.getRects()) {
            ViewAlvoRixGuideBinding card = ViewAlvoRixGuideBinding.inflate(inflater, root, true);
            AbstractOnboardingFragment.placeGuide(root, card, rect);
            card.cardView.setOnClickListener(v -> {
                dismissOnboardingDialog();
                e.complete();
            });
        }
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0x99000000));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
        guideDialog = dialog;
        dialog.show();
        new OnboardingDialogShowEvent().post();
    }

    protected void dismissOnboardingDialog() {
        Dialog dialog = guideDialog;
        guideDialog = null;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
