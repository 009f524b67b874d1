package com.obvovik.app.view.text;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import app.binding.ViewChatVoicePlayBinding;

/**
 * The play button of a voice message in chat: a play-state icon, a progress bar and the length in
 * seconds. startPlayAnimation runs the bar from empty to full over the voice's length and marks
 * the icon selected (playing); stopPlayAnimation resets both. The layout attribute send_type
 * (0 received, 1 sent) is kept for the icon's state.
 */
public class ChatVoicePlayView extends FrameLayout {
    private static final int PROGRESS_MAX = 1000;

    private final ViewChatVoicePlayBinding binding;
    private final int sendType;
    private int durationSeconds;
    private ObjectAnimator progressAnimator;

    public ChatVoicePlayView(Context context) {
        this(context, null);
    }

    public ChatVoicePlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatVoicePlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = ViewChatVoicePlayBinding.inflate(LayoutInflater.from(context), this, true);
        sendType = attrs == null ? 0
                : attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "send_type", 0);
        binding.imgPlayState.setActivated(sendType == 1);
        binding.progressVoice.setMax(PROGRESS_MAX);
        binding.progressVoice.setProgress(0);
    }

    public int getSendType() {
        return sendType;
    }

    /** The voice's length in seconds. */
    public int getDurationText() {
        return durationSeconds;
    }

    /** Shows the voice's length, e.g. 12 as 12". */
    public void setDurationText(int seconds) {
        durationSeconds = Math.max(seconds, 0);
        binding.tvTime.setText(durationSeconds + "\"");
    }

    /** Runs the progress over duration seconds (the shown length when duration is 0 or less). */
    public void startPlayAnimation(int duration) {
        stopPlayAnimation();
        int seconds = duration > 0 ? duration : durationSeconds;
        binding.imgPlayState.setSelected(true);
        progressAnimator = ObjectAnimator.ofInt(binding.progressVoice, "progress", 0, PROGRESS_MAX);
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.setDuration(Math.max(seconds, 1) * 1000L);
        progressAnimator.setRepeatCount(0);
        progressAnimator.addUpdateListener(this::onProgress);
        progressAnimator.start();
    }

    private void onProgress(ValueAnimator animator) {
        if (animator.getAnimatedFraction() >= 1f) {
            binding.imgPlayState.setSelected(false);
        }
    }

    public void stopPlayAnimation() {
        if (progressAnimator != null) {
            progressAnimator.cancel();
            progressAnimator = null;
        }
        binding.progressVoice.setProgress(0);
        binding.imgPlayState.setSelected(false);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopPlayAnimation();
        super.onDetachedFromWindow();
    }
}
