/*
 * Collects settings in a builder; Guide.show then adds a full-size MaskView to the activity's
 * content view (or decor view), and Guide.dismiss removes it. The Guide and its MaskView read the
 * builder's fields directly instead of copying them, so later builder changes reach a guide that
 * is not shown yet. Only the dim color is fixed when the mask is made. On every layout and draw,
 * MaskView recomputes the hole from the target's window position, dims everything but that rounded
 * hole, and places each component beside it. Per touch, it either consumes the event or lets it
 * fall through to the views below, and it may dismiss the guide.
 */
package com.obvovik.app.widget.guideview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a guide: a dimmed layer over the screen with a hole around a target view and optional
 * components (arrows, hints) placed next to the hole. Both spellings used in the app are accepted
 * (setHighTargetCorner/setRadius, setHighTargetPadding/setPadding, createGuide/build, ...).
 * A tap dismisses the guide when autoDismiss is on (the default); with outsideTouchable, touches
 * outside the hole also reach the views below; without overlayTarget, touches inside the hole do.
 */
public class GuideBuilder {
    /** Told when the guide appears and when it goes away. */
    public interface GuideListener {
        /**
         * Called at the end of show, after the mask and its components are added and any fade-in
         * has started.
         */
        void onShown();

        /**
         * Called from dismiss at once, even while a fade-out is still running.
         */
        void onDismiss();
    }

    /** Told when the guide appears and when it goes away. */
    public interface OnVisibilityChangedListener {
        /**
         * Called after GuideListener.onShown when both listeners are set.
         */
        void onShown();

        /**
         * Called after GuideListener.onDismiss when both are set.
         */
        void onDismiss();
    }

    /** A view shown beside the highlighted target. */
    public interface Component {
        /**
         * MaskView.place treats ANCHOR_BOTTOM and any unknown value alike: the component goes
         * below the hole.
         */
        int ANCHOR_LEFT = 1;
        int ANCHOR_RIGHT = 2;
        int ANCHOR_BOTTOM = 3;
        int ANCHOR_TOP = 4;
        int ANCHOR_OVER = 5;

        /**
         * A FIT value aligns along the anchored side: horizontally for top and bottom anchors,
         * vertically for left and right ones. Any value other than START or END centers.
         */
        int FIT_START = 16;
        int FIT_END = 32;
        int FIT_CENTER = 48;

        /**
         * A null view skips the component; any other view is added to the mask at wrap-content
         * size.
         */
        View getView(LayoutInflater inflater);

        /** Side of the target: one of the ANCHOR_ values. */
        int getAnchor();

        /** Alignment along that side: one of the FIT_ values. */
        int getFitPosition();

        /**
         * Pixel offsets, added after anchor and fit; the sum is rounded to whole pixels.
         */
        int getXOffset();

        int getYOffset();
    }

    /**
     * A null target, or one that is not attached, gives an empty hole, and the whole mask is
     * dimmed.
     */
    private View targetView;
    /**
     * Alpha of the black dim, 0 to 255; 150/255 is about 59%. It is read only when the mask is
     * created.
     */
    private int alpha = 150;
    /**
     * Radius in pixels for both axes of the hole's corners; 0 gives square corners.
     */
    private float corner;
    /**
     * Added on all four sides of the target.
     */
    private float padding;
    /**
     * Added below the target on top of padding.
     */
    private float paddingBottom;
    private boolean fullScreen;
    /**
     * When true, touches inside the hole are consumed by the mask instead of reaching the target.
     */
    private boolean overlayTarget = true;
    /**
     * When true, touches outside the hole reach the views below.
     */
    private boolean outsideTouchable;
    private boolean autoDismiss = true;
    private boolean enterAnimation;
    private boolean exitAnimation;
    /**
     * Null components are never added; the mask adds the views in this order, so later ones draw
     * on top.
     */
    private final List<Component> components = new ArrayList<>();
    private GuideListener listener;
    private OnVisibilityChangedListener visibilityListener;

    public GuideBuilder setTargetView(View view) {
        targetView = view;
        return this;
    }

    /** Dims the screen at about 60%. */
    public GuideBuilder setDefaultAlpha() {
        alpha = 150;
        return this;
    }

    /** Dims more strongly, standing in for a blurred background. */
    public GuideBuilder setBlurred() {
        alpha = 204;
        return this;
    }

    public GuideBuilder setHighTargetCorner(float px) {
        corner = px;
        return this;
    }

    public GuideBuilder setHighTargetCorner(int px) {
        return setHighTargetCorner((float) px);
    }

    public GuideBuilder setRadius(int px) {
        return setHighTargetCorner((float) px);
    }

    public GuideBuilder setHighTargetPadding(float px) {
        padding = px;
        return this;
    }

    public GuideBuilder setHighTargetPadding(int px) {
        return setHighTargetPadding((float) px);
    }

    public GuideBuilder setPadding(int px) {
        return setHighTargetPadding((float) px);
    }

    /** Extra room below the target, added to the padding. */
    public GuideBuilder setHighTargetPaddingBottom(float px) {
        paddingBottom = px;
        return this;
    }

    public GuideBuilder setHighTargetPaddingBottom(int px) {
        return setHighTargetPaddingBottom((float) px);
    }

    /** A rectangle, rounded by the corner radius. */
    public GuideBuilder setRectStyle() {
        return this;
    }

    /** A rounded rectangle with the corner radius set by setRadius. */
    public GuideBuilder setHighlightShape() {
        return this;
    }

    /** Covers the whole window, status bar included, instead of the content area. */
    public GuideBuilder setFullScreen() {
        fullScreen = true;
        return this;
    }

    public GuideBuilder setOverlayTarget(boolean overlay) {
        overlayTarget = overlay;
        return this;
    }

    public GuideBuilder setOutsideTouchable(boolean touchable) {
        outsideTouchable = touchable;
        return this;
    }

    public GuideBuilder setOutsideTouchable() {
        return setOutsideTouchable(true);
    }

    public GuideBuilder setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
        return this;
    }

    /** Fades the guide in. */
    public GuideBuilder setEnterAnimation() {
        enterAnimation = true;
        return this;
    }

    /** Fades the guide out. */
    public GuideBuilder setExitAnimation() {
        exitAnimation = true;
        return this;
    }

    public GuideBuilder addComponent(Component component) {
        if (component != null) {
            components.add(component);
        }
        return this;
    }

    public GuideBuilder setListener(GuideListener listener) {
        this.listener = listener;
        return this;
    }

    public GuideBuilder setOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
        visibilityListener = listener;
        return this;
    }

    /**
     * The guide keeps a reference to this builder rather than a copy of its settings.
     */
    public Guide createGuide() {
        return new Guide(this);
    }

    public Guide build() {
        return createGuide();
    }

    /** A guide ready to show once. */
    public static final class Guide {
        private final GuideBuilder config;
        /**
         * Non-null exactly while the guide is showing.
         */
        private MaskView mask;
        private ViewGroup host;

        Guide(GuideBuilder config) {
            this.config = config;
        }

        public void show(Activity activity) {
            // Returns while a mask is already up, so a second call adds no second mask; after
            // dismiss the guide can be shown again.
            if (mask != null || activity == null || activity.isFinishing()) {
                return;
            }
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            // The decor view also covers the status bar; the content frame does not.
            host = config.fullScreen ? decor : decor.findViewById(android.R.id.content);
            if (host == null) {
                host = decor;
            }
            mask = new MaskView(activity, this);
            host.addView(mask, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            LayoutInflater inflater = LayoutInflater.from(activity);
            for (Component component : config.components) {
                View view = component.getView(inflater);
                if (view != null) {
                    // The mask keeps each view paired with its spec, so they can be placed around
                    // the hole on every layout.
                    mask.addComponent(view, component);
                }
            }
            if (config.enterAnimation) {
                // The mask starts transparent and fades to opaque over 200 ms.
                mask.setAlpha(0f);
                mask.animate().alpha(1f).setDuration(200).start();
            }
            if (config.listener != null) {
                config.listener.onShown();
            }
            if (config.visibilityListener != null) {
                config.visibilityListener.onShown();
            }
        }

        public void dismiss() {
            MaskView view = mask;
            if (view == null) {
                return;
            }
            // Clearing mask first makes a second dismiss (say, a posted one after a direct one) do
            // nothing.
            mask = null;
            ViewGroup parent = host;
            host = null;
            // The view and parent are captured because the fields are already cleared when the
            // removal runs.
            Runnable remove = () -> {
                if (parent != null) {
                    parent.removeView(view);
                }
            };
            if (config.exitAnimation) {
                // With the fade, the mask leaves its parent only after 200 ms, while the listeners
                // below are told right away.
                view.animate().alpha(0f).setDuration(200).withEndAction(remove).start();
            } else {
                remove.run();
            }
            if (config.listener != null) {
                config.listener.onDismiss();
            }
            if (config.visibilityListener != null) {
                config.visibilityListener.onDismiss();
            }
        }
    }

    /** The dimmed layer with the hole; lays its components out around the hole. */
    @SuppressLint("ViewConstructor")
    static final class MaskView extends FrameLayout {
        private final Guide guide;
        private final GuideBuilder config;
        private final Paint dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF hole = new RectF();
        private final Path path = new Path();
        /**
         * Parallel to componentViews: the same index holds a view and its spec.
         */
        private final List<View> componentViews = new ArrayList<>();
        private final List<Component> componentSpecs = new ArrayList<>();

        MaskView(Context context, Guide guide) {
            super(context);
            this.guide = guide;
            this.config = guide.config;
            // FrameLayout skips onDraw by default; without this the dim and hole would never be
            // painted.
            setWillNotDraw(false);
            setClickable(true);
            // Black at the configured alpha; e.g. 204 darkens the screen by about 80%.
            dimPaint.setColor(Color.argb(config.alpha, 0, 0, 0));
        }

        void addComponent(View view, Component component) {
            componentViews.add(view);
            componentSpecs.add(component);
            // FrameLayout measures the view; onLayout then overrides its position.
            addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }

        /**
         * Puts the hole into the mask's own coordinates by subtracting the two window positions.
         * Example: a 200x60 target at (100,500), the mask at (0,72), padding 8 and paddingBottom 4
         * give a hole of (92,420)-(308,500).
         */
        private void updateHole() {
            View target = config.targetView;
            if (target == null || !target.isAttachedToWindow()) {
                hole.setEmpty();
                return;
            }
            int[] targetLoc = new int[2];
            int[] selfLoc = new int[2];
            target.getLocationInWindow(targetLoc);
            getLocationInWindow(selfLoc);
            float left = targetLoc[0] - selfLoc[0];
            float top = targetLoc[1] - selfLoc[1];
            hole.set(left - config.padding, top - config.padding,
                    left + target.getWidth() + config.padding,
                    top + target.getHeight() + config.padding + config.paddingBottom);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            // FrameLayout places the children first; the hole is then refreshed, since layout may
            // run before the first draw, and each component is moved to its own spot.
            super.onLayout(changed, l, t, r, b);
            updateHole();
            for (int i = 0; i < componentViews.size(); i++) {
                place(componentViews.get(i), componentSpecs.get(i));
            }
        }

        /**
         * Uses the measured size. Example: ANCHOR_BOTTOM with a centered fit, a 120 px wide view
         * and a hole spanning x 140 to 260 with bottom 500 gives x = 200 - 60 = 140 and y = 500,
         * before offsets.
         */
        private void place(View view, Component spec) {
            int w = view.getMeasuredWidth();
            int h = view.getMeasuredHeight();
            float x;
            float y;
            switch (spec.getAnchor()) {
                case Component.ANCHOR_LEFT:
                    // The component's right edge meets the hole's left edge.
                    x = hole.left - w;
                    y = fitVertical(spec, h);
                    break;
                case Component.ANCHOR_RIGHT:
                    x = hole.right;
                    y = fitVertical(spec, h);
                    break;
                case Component.ANCHOR_TOP:
                    x = fitHorizontal(spec, w);
                    y = hole.top - h;
                    break;
                case Component.ANCHOR_OVER:
                    // Centered on the hole; the fit value is ignored.
                    x = hole.centerX() - w / 2f;
                    y = hole.centerY() - h / 2f;
                    break;
                case Component.ANCHOR_BOTTOM:
                default:
                    x = fitHorizontal(spec, w);
                    y = hole.bottom;
                    break;
            }
            // Offsets are applied after anchoring, then rounded.
            int left = Math.round(x + spec.getXOffset());
            int top = Math.round(y + spec.getYOffset());
            view.layout(left, top, left + w, top + h);
        }

        private float fitHorizontal(Component spec, int w) {
            switch (spec.getFitPosition()) {
                case Component.FIT_START:
                    // FIT_START lines up the left edges; FIT_END lines up the right edges.
                    return hole.left;
                case Component.FIT_END:
                    return hole.right - w;
                default:
                    return hole.centerX() - w / 2f;
            }
        }

        private float fitVertical(Component spec, int h) {
            switch (spec.getFitPosition()) {
                case Component.FIT_START:
                    // FIT_START lines up the top edges; FIT_END lines up the bottom edges.
                    return hole.top;
                case Component.FIT_END:
                    return hole.bottom - h;
                default:
                    return hole.centerY() - h / 2f;
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // Recomputed on each draw from the target's current position.
            updateHole();
            path.reset();
            // Under even-odd filling, the area inside both the full rect and the hole is left
            // unpainted, so the hole shows undimmed whatever each shape's direction.
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            // An empty hole leaves only the full rect, so everything is dimmed.
            if (!hole.isEmpty()) {
                path.addRoundRect(hole, config.corner, config.corner, Path.Direction.CCW);
            }
            canvas.drawPath(path, dimPaint);
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // The hole and the event share the mask's coordinates.
            boolean inHole = hole.contains(event.getX(), event.getY());
            // Inside the hole, the touch passes through only when overlayTarget is off; outside
            // it, only when outsideTouchable is on.
            boolean passThrough = inHole ? !config.overlayTarget : config.outsideTouchable;
            if (passThrough) {
                // The gesture goes to the views below; the guide leaves once it started.
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN && config.autoDismiss) {
                    // Dismissal is posted so the mask is not removed from its parent while the
                    // touch is still being dispatched.
                    post(guide::dismiss);
                }
                // Returning false on the down event lets the parent offer the gesture to the views
                // under the mask, and the mask gets no more events of that gesture.
                return false;
            }
            // A consumed gesture dismisses on finger up, not on down.
            if (event.getActionMasked() == MotionEvent.ACTION_UP && config.autoDismiss) {
                guide.dismiss();
            }
            // Consuming every event keeps the gesture from reaching the views below.
            return true;
        }
    }
}
