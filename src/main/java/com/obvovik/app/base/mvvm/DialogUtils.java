package com.obvovik.app.base.mvvm;

import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

/**
 * Window settings shared by the app's dialog fragments.
 */
public final class DialogUtils {

    private DialogUtils() {
    }

    /**
     * The centred popup style: full width, as tall as its content, over a dimmed screen.
     */
    public static final class Style {

        private static final float DIM_AMOUNT = 0.6f;

        private Style() {
        }

        /**
         * Has an effect only once the dialog exists, i.e. from onStart on.
         */
        public static void applyTo(DialogFragment fragment) {
            Window window = fragment.getDialog() == null ? null : fragment.getDialog().getWindow();
            if (window == null) {
                return;
            }
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(DIM_AMOUNT);
        }
    }
}
