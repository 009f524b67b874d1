// Stand-in for XPopup (com.lxj.xpopup, not served): BottomPopupView, a BasePopupView whose content
// sits at the bottom of the screen and slides up when shown (unless PopupInfo asks for another
// animation). The app subclasses it and overrides getImplLayoutId, onCreate/o, dismiss/e, onDismiss.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

public class BottomPopupView extends BasePopupView {

    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    int implGravity() {
        return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    }

    @Override
    void animateIn(View impl, PopupAnimation animation) {
        if (animation != null) {
            super.animateIn(impl, animation);
            return;
        }
        float distance = impl.getHeight() > 0
                ? impl.getHeight()
                : impl.getResources().getDisplayMetrics().heightPixels;
        impl.setTranslationY(distance);
        impl.animate().translationY(0f).setDuration(250).start();
    }
}
