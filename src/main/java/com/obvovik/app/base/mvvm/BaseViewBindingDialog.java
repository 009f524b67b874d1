package com.obvovik.app.base.mvvm;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * BaseBindingDialogFragment with fill-in hooks: once the view exists and app init is done,
 * bindPopInfo gets the arguments and setupViewsClickListener runs; setupDialogWindow runs on each
 * start, when the dialog's window is in place.
 */
public abstract class BaseViewBindingDialog<VB extends ViewBinding> extends BaseBindingDialogFragment<VB> {

    @Override
    public void onViewCreatedSafelyAfterAppFinishInit(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreatedSafelyAfterAppFinishInit(view, savedInstanceState);
        bindPopInfo(getArguments());
        setupViewsClickListener();
    }

    @Override
    public void onStart() {
        super.onStart();
        setupDialogWindow();
    }

    @NonNull
    public VB requireBinding() {
        VB binding = getBinding();
        if (binding == null) {
            throw new IllegalStateException(getClass().getSimpleName() + " has no view binding now");
        }
        return binding;
    }

    public void bindPopInfo(@Nullable Bundle data) {
    }

    public void setupViewsClickListener() {
    }

    public void setupDialogWindow() {
    }

    /**
     * Clears the window's background so only the layout's own shape shows.
     */
    public void setTransparentBackground() {
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
