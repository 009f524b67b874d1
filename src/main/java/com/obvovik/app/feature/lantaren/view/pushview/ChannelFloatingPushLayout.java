package com.obvovik.app.feature.lantaren.view.pushview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obvovik.base.model.User;

import java.util.LinkedList;
import java.util.Queue;

import callbacks.PairCallback;
import pushmodel.GiftPushable;

/**
 * Floating banner over a party room that shows gift pushes one at a time: each push slides in,
 * stays a few seconds and slides out, then the next queued push follows. startCallback gets the
 * sender's uid and whether the push came from a game when a banner starts.
 */
public class ChannelFloatingPushLayout extends FrameLayout {

    /** Read by callers only to load this class. */
    public static final int STATE_FLAG = 0;
    public static final int STATIC_MARKER = 0;

    private static final long SHOW_MS = 3000L;
    private static final long SLIDE_MS = 300L;

    public final Queue<GiftPushable> pushQueue = new LinkedList<>();
    public boolean isShowing;
    public boolean animationStarted;
    public PairCallback startCallback;
    private Runnable onPlayStart;

    private final TextView textView;

    public ChannelFloatingPushLayout(Context context) {
        this(context, null);
    }

    public ChannelFloatingPushLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        textView.setMaxLines(2);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        setVisibility(View.GONE);
    }

    /** Runs onPlayStart each time a banner starts to slide in. */
    public void setOnPlayStart(Runnable onPlayStart) {
        this.onPlayStart = onPlayStart;
    }

    /** Queues a push; it shows at once when no banner is up. */
    public void addPush(GiftPushable push) {
        if (push == null) {
            return;
        }
        if (isShowing) {
            pushQueue.offer(push);
        } else {
            showPush(push);
        }
    }

    public void showPush(GiftPushable push) {
        isShowing = true;
        animationStarted = false;
        User user = push.getUser();
        textView.setText(user == null ? "" : user.getName());
        setVisibility(View.VISIBLE);
        float width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        setTranslationX(width);
        animate().translationX(0f).setDuration(SLIDE_MS).withStartAction(() -> {
            animationStarted = true;
            if (onPlayStart != null) {
                onPlayStart.run();
            }
            if (startCallback != null) {
                boolean fromGame = push.getExtras() != null && push.getExtras().optBoolean("isFromGame");
                String uid = user == null || user.getUid() == null ? "" : user.getUid();
                startCallback.invoke(uid, fromGame);
            }
        }).withEndAction(() -> postDelayed(this::slideOut, SHOW_MS)).start();
    }

    private void slideOut() {
        animate().translationX(-getWidth()).setDuration(SLIDE_MS).withEndAction(this::onBannerEnd).start();
    }

    /** After a banner: the next queued push shows, else the layout hides. */
    private void onBannerEnd() {
        GiftPushable next = pushQueue.poll();
        if (next != null) {
            showPush(next);
            return;
        }
        isShowing = false;
        setVisibility(View.GONE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        animate().cancel();
        pushQueue.clear();
        isShowing = false;
    }
}
