// Stand-in for XPopup (com.lxj.xpopup, not served): BasePopupView. show() inflates getImplLayoutId()
// into this full-screen view, adds it over the host Activity's content view and runs onCreate() once
// (again after a dismiss that destroyed the content); dismiss() removes it and runs onDismiss().
// The app also uses R8 names: t() = show(), e() = dismiss, o() = the onCreate hook (called by the
// default onCreate()), a_5 = the PopupInfo field. Options come from popupInfo, else a_5.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupAnimation;

public class BasePopupView extends FrameLayout {

    private static final int SHADOW_COLOR = 0x7F000000;
    private static final long ANIMATION_MS = 250;

    public PopupInfo popupInfo;
    public PopupInfo a_5;

    private View popupImplView;
    private boolean created;
    private boolean showing;

    public BasePopupView(Context context) {
        super(context);
    }

    /** Layout resource of the popup's content; 0 shows an empty popup. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** The inflated content (null before the first show()). */
    public View getPopupImplView() {
        return popupImplView;
    }

    /** The Activity that the popup shows over (null when its context holds none). */
    public Activity getActivity() {
        return findActivity(getContext());
    }

    /** Where the content sits in the screen-sized popup. */
    int implGravity() {
        return Gravity.CENTER;
    }

    private PopupInfo info() {
        if (popupInfo != null) {
            return popupInfo;
        }
        if (a_5 != null) {
            return a_5;
        }
        popupInfo = new PopupInfo();
        return popupInfo;
    }

    public BasePopupView show() {
        if (showing) {
            return this;
        }
        Activity activity = findActivity(getContext());
        if (activity == null || activity.getWindow() == null) {
            throw new IllegalStateException("XPopup needs an Activity context to show " + getClass().getName());
        }
        View decor = activity.getWindow().getDecorView();
        View content = decor.findViewById(android.R.id.content);
        ViewGroup host = content instanceof ViewGroup ? (ViewGroup) content : (ViewGroup) decor;

        final PopupInfo info = info();
        if (popupImplView == null) {
            int layoutId = getImplLayoutId();
            if (layoutId != 0) {
                popupImplView = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
                LayoutParams lp = popupImplView.getLayoutParams() instanceof LayoutParams
                        ? (LayoutParams) popupImplView.getLayoutParams()
                        : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                lp.gravity = implGravity();
                addView(popupImplView, lp);
                // Taps on the content must not reach the dismiss-on-outside-touch handler below.
                popupImplView.setClickable(true);
            }
        }
        setBackgroundColor(info.k ? SHADOW_COLOR : 0);
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (info().i) {
                    dismiss();
                }
            }
        });
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        host.addView(this, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showing = true;
        if (!created) {
            created = true;
            onCreate();
        }
        if (popupImplView != null) {
            animateIn(popupImplView, info.c);
        }
        if (info.j) {
            openSoftInput();
        }
        return this;
    }

    /** show(). */
    public void t() {
        show();
    }

    /** Entrance animation of the content. */
    void animateIn(View impl, PopupAnimation animation) {
        if (animation == PopupAnimation.ScaleAlphaFromCenter) {
            impl.setPivotX(impl.getWidth() / 2f);
            impl.setPivotY(impl.getHeight() / 2f);
            impl.setScaleX(0.85f);
            impl.setScaleY(0.85f);
            impl.setAlpha(0f);
            impl.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(ANIMATION_MS).start();
        } else {
            impl.setAlpha(0f);
            impl.animate().alpha(1f).setDuration(ANIMATION_MS).start();
        }
    }

    public void dismiss() {
        e();
    }

    /** Does the dismissing; dismiss() goes through here. */
    public void e() {
        if (!showing) {
            return;
        }
        showing = false;
        closeSoftInput();
        if (popupImplView != null) {
            popupImplView.animate().cancel();
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        onDismiss();
        PopupInfo info = info();
        if (info.isDestroyOnDismiss || info.l) {
            if (popupImplView != null) {
                removeView(popupImplView);
                popupImplView = null;
            }
            created = false;
        }
    }

    /** Runs once after the content is first put on screen; by default runs o(). */
    protected void onCreate() {
        o();
    }

    /** onCreate hook under its R8 name. */
    protected void o() {
    }

    /** Runs after the popup has been removed from the screen. */
    protected void onDismiss() {
    }

    private void openSoftInput() {
        final EditText edit = popupImplView != null ? findEditText(popupImplView) : null;
        if (edit == null) {
            return;
        }
        edit.requestFocus();
        edit.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(edit, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
    }

    private void closeSoftInput() {
        Context context = getContext();
        if (context == null || getWindowToken() == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Activity findActivity(Context context) {
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            Context base = ((ContextWrapper) context).getBaseContext();
            if (base == context) {
                return null;
            }
            context = base;
        }
        return null;
    }
}
