package com.obvovik.app.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A title-less dialog holding a centred spinner. show is skipped once the hosting activity is
 * finishing, dismiss once it is destroyed, and each is a no-op when the dialog is already in that
 * state.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout root = new FrameLayout(context);
        ProgressBar progressBar = new ProgressBar(context);
        root.addView(progressBar, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0.2f);
        }
        setCanceledOnTouchOutside(false);
    }

    /**
     * Shows the dialog; cancelable decides whether the back key may close it. Touches outside never
     * do.
     */
    public void showCancelable(boolean cancelable) {
        setCancelable(cancelable);
        setCanceledOnTouchOutside(false);
        show();
    }

    @Override
    public void show() {
        if (isShowing() || hostActivityState() != HOST_ALIVE) {
            return;
        }
        super.show();
    }

    @Override
    public void dismiss() {
        // Once the activity is destroyed its window is gone and the window manager would throw.
        if (!isShowing() || hostActivityState() == HOST_DESTROYED) {
            return;
        }
        super.dismiss();
    }

    private static final int HOST_ALIVE = 0;
    private static final int HOST_FINISHING = 1;
    private static final int HOST_DESTROYED = 2;

    private int hostActivityState() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                if (activity.isDestroyed()) {
                    return HOST_DESTROYED;
                }
                return activity.isFinishing() ? HOST_FINISHING : HOST_ALIVE;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return HOST_ALIVE;
    }
}
