/*
 * Draws an optional decoration image over a Fresco avatar using a second DraweeHolder that is
 * created on first use. setDecoration loads a URL into that holder, or clears it. onDraw paints
 * the holder's drawable across the whole view after the avatar. The view's attach, detach and
 * temporary-detach callbacks are passed on to the holder. verifyDrawable accepts the holder's
 * drawable, so its invalidations redraw this view.
 */
package com.obvovik.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.DraweeHolder;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * A user's avatar drawee that can also draw the user's head frame (decoration) over the avatar,
 * filling the view.
 */
public class UserAvatarDraweeView extends SimpleDraweeView {

    /**
     * Null until the first non-empty URL; afterwards it is kept even when the decoration is
     * cleared.
     */
    private DraweeHolder<GenericDraweeHierarchy> decorationHolder;
    /**
     * Last URL given; onDraw draws the frame only while this is non-empty.
     */
    private String decorationUrl;

    public UserAvatarDraweeView(Context context) {
        super(context);
    }

    public UserAvatarDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserAvatarDraweeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the frame image at url over the avatar; null or empty removes it. */
    public void setDecoration(String url) {
        // TextUtils.equals also treats two nulls as equal, so repeating the current value does no
        // reload or redraw.
        if (TextUtils.equals(url, decorationUrl)) return;
        decorationUrl = url;
        if (TextUtils.isEmpty(url)) {
            if (decorationHolder != null) {
                // Dropping the controller releases the frame image while the holder stays for
                // reuse.
                decorationHolder.setController(null);
            }
            invalidate();
            return;
        }
        DraweeHolder<GenericDraweeHierarchy> holder = holder();
        // Passing the old controller lets the builder reuse it instead of building a fresh one;
        // animated frames start on their own.
        holder.setController(Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse(url))
                .setAutoPlayAnimations(true)
                .setOldController(holder.getController())
                .build());
        invalidate();
    }

    private DraweeHolder<GenericDraweeHierarchy> holder() {
        if (decorationHolder == null) {
            // No fade, so a new frame appears at once.
            GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources())
                    .setFadeDuration(0)
                    .build();
            decorationHolder = DraweeHolder.create(hierarchy, getContext());
            // Lets the frame drawable's invalidations reach this view; verifyDrawable must accept
            // it for that to trigger a redraw.
            decorationHolder.getTopLevelDrawable().setCallback(this);
            // If the holder is created while already attached, onAttachedToWindow has passed, so
            // it is attached here instead.
            if (isAttachedToWindow()) decorationHolder.onAttach();
        }
        return decorationHolder;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The avatar is drawn first so the frame lies on top.
        super.onDraw(canvas);
        if (decorationHolder != null && !TextUtils.isEmpty(decorationUrl)) {
            Drawable frame = decorationHolder.getTopLevelDrawable();
            // Bounds are set at each draw, so the frame follows size changes.
            frame.setBounds(0, 0, getWidth(), getHeight());
            frame.draw(canvas);
        }
    }

    @Override
    protected boolean verifyDrawable(@NonNull Drawable who) {
        return super.verifyDrawable(who)
                || (decorationHolder != null && who == decorationHolder.getTopLevelDrawable());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (decorationHolder != null) decorationHolder.onAttach();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (decorationHolder != null) decorationHolder.onDetach();
    }

    /**
     * A temporary detach, as in recycling lists, detaches the holder the same way a full detach
     * does.
     */
    @Override
    public void onStartTemporaryDetach() {
        super.onStartTemporaryDetach();
        if (decorationHolder != null) decorationHolder.onDetach();
    }

    @Override
    public void onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach();
        if (decorationHolder != null) decorationHolder.onAttach();
    }
}
