/*
 * Shows a view as a floating window by reaching into a Toast's internal presenter with reflection;
 * DefaultFloatWindow uses it in mode 0 below API 25. R stores the view, grabs the presenter's show
 * and hide methods and rewrites its window parameters, and D and t then call those methods. Q must
 * run before R, because R copies width and height into the parameters, and without Q both stay 0.
 */
package app.floatwindow;

import android.content.Context;
import android.support.v4.media.b_2;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ToastFloatWindow extends b_2 {

    public Toast toast;
    public Object toastTn;
    public Method mShow;
    public Method mHide;
    public int width;
    public int height;

    public ToastFloatWindow(Context context) {
        this.toast = new Toast(context);
    }

    @Override
    public void Q() {
        this.width = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
        this.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void R(View view) {
        this.toast.setView(view);
        try {
            // The presenter is read from a Toast field named by a fixed string; any reflection
            // failure is only printed and leaves the later fields unset.
            Field declaredField = this.toast.getClass().getDeclaredField("");
            declaredField.setAccessible(true);
            this.toastTn = declaredField.get(this.toast);
            this.mShow = this.toastTn.getClass().getMethod("show");
            this.mHide = this.toastTn.getClass().getMethod("hide");
            Field declaredField2 = this.toastTn.getClass().getDeclaredField("mParams");
            declaredField2.setAccessible(true);
            WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) declaredField2.get(this.toastTn);
            // Replaces the toast's flags so the window neither takes focus nor blocks touches
            // outside it, and turns off its animation.
            layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            layoutParams.width = width;
            layoutParams.height = height;
            layoutParams.windowAnimations = 0;
            Field declaredField3 =
                    this.toastTn.getClass().getDeclaredField("mNextView");
            declaredField3.setAccessible(true);
            declaredField3.set(this.toastTn, this.toast.getView());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void P(int i, int i2) {
        this.toast.setGravity(Gravity.START | Gravity.TOP, i, i2);
    }

    @Override
    public void D() {
        try {
            // If R failed, mShow is null and the resulting exception is caught and printed here as
            // well.
            this.mShow.invoke(this.toastTn);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void t() {
        try {
            this.mHide.invoke(this.toastTn);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
