package com.obvovik.app.base.mvvm;

import android.app.Dialog;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Window settings for bottom sheets.
 */
public final class WindowHelper {

    private WindowHelper() {
    }

    /**
     * Opens the sheet at its full height and lets a drag down close it at once instead of stopping
     * at the collapsed height. Has an effect only once the dialog exists, i.e. from onStart on.
     */
    public static void setup(BottomSheetDialogFragment fragment) {
        Dialog dialog = fragment.getDialog();
        if (dialog instanceof BottomSheetDialog) {
            BottomSheetBehavior<?> behavior = ((BottomSheetDialog) dialog).getBehavior();
            behavior.setSkipCollapsed(true);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
