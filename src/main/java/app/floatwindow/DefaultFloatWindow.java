/*
 * Builds a floating window from a FloatWindows.Builder and drives it through show, hide and
 * dismiss. The constructor picks a backend, sizes it, positions it and hands it the view, and the
 * window is only added on the first show(). The firstShow and shown flags decide which visibility
 * changes reach the Builder's listener.
 */
package app.floatwindow;

import android.animation.ValueAnimator;
import android.os.Build;
import android.support.v4.media.b_2;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;

public final class DefaultFloatWindow extends FloatWindowController {

    public float touchX;
    public float touchY;
    public b_2 impl;
    public int touchSlop;
    public FloatWindows.Builder config;
    public boolean hasMoved = false;
    public float lastX;
    public float lastY;
    public boolean firstShow = true;
    public boolean shown;
    public ValueAnimator animator;
    public DecelerateInterpolator interpolator;

    public DefaultFloatWindow(FloatWindows.Builder builder) {
        config = builder;
        // Mode 0 picks the backend by API level; any other mode uses FloatWindowImpl, and modes
        // other than 0 and 1 also get a DragTouchListener, as the Builder default 3 does.
        if (config.mode == 0) {
            if (Build.VERSION.SDK_INT >= 25) {
                impl = new FloatWindowImpl(config.context, config.callback);
            } else {
                impl = new ToastFloatWindow(this.config.context);
            }
        } else {
            impl = new FloatWindowImpl(this.config.context, this.config.callback);
            if (this.config.mode != 1) {
                getView().setOnTouchListener(new DragTouchListener(this));
            }
        }
        // Q must come before R because ToastFloatWindow copies its width and height into the
        // window parameters inside R.
        impl.Q();
        impl.P(config.xOffset, config.yOffset);
        impl.R(config.view);
        new LifecycleWatcher(config.context, new LifecycleListener() {
            @Override
            public void onBackground() {
                if (!config.dragEnabled) {
                    hide();
                }
                if (config.listener != null) {
                    config.listener.onBackground();
                }
            }
        });
    }

    @Override
    public void show() {
        // The first call asks the backend to add or reveal the window; a repeat call while shown
        // only re-sets visibility and sends no onShow.
        if (firstShow) {
            impl.D();
            firstShow = false;
            shown = true;
            getView().setVisibility(View.VISIBLE);
        } else if (shown) {
            getView().setVisibility(View.VISIBLE);
            return;
        } else {
            getView().setVisibility(View.VISIBLE);
            shown = true;
        }
        if (config.listener != null) {
            config.listener.onShow();
        }
    }

    @Override
    public void hide() {
        // onHide fires only after a real show; before the first show or when already hidden the
        // view is just made invisible.
        if (!firstShow && shown) {
            getView().setVisibility(View.INVISIBLE);
            shown = false;
            if (config.listener != null) {
                config.listener.onHide();
            }
            return;
        }
        getView().setVisibility(View.INVISIBLE);
    }

    @Override
    public void dismiss() {
        impl.t();
        shown = false;
        if (config.listener != null) {
            config.listener.onDismiss();
        }
    }

    /**
     * Also refreshes touchSlop from ViewConfiguration on every call.
     */
    public View getView() {
        ViewConfiguration viewConfiguration = ViewConfiguration.get(config.context);
        touchSlop = viewConfiguration.getScaledTouchSlop();
        return config.view;
    }

    /**
     * animator must already be set, since this only configures and starts it. A missing
     * interpolator is replaced by one cached DecelerateInterpolator, also stored into config.
     */
    public static void startMoveAnimation(DefaultFloatWindow defaultFloatWindow) {
        if (defaultFloatWindow.config.interpolator == null) {
            if (defaultFloatWindow.interpolator == null) {
                defaultFloatWindow.interpolator = new DecelerateInterpolator();
            }
            defaultFloatWindow.config.interpolator = defaultFloatWindow.interpolator;
        }
        defaultFloatWindow.animator.setInterpolator(defaultFloatWindow.config.interpolator);
        defaultFloatWindow.animator.addListener(new MoveAnimListener(defaultFloatWindow));
        defaultFloatWindow.animator.setDuration(defaultFloatWindow.config.animDuration).start();
        if (defaultFloatWindow.config.listener != null) {
            defaultFloatWindow.config.listener.onMoveAnimStart();
        }
    }
}
