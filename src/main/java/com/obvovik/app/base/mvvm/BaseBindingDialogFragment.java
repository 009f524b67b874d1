package com.obvovik.app.base.mvvm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.ui.BaseDialogFragment;

/**
 * Dialog fragment whose view is the ViewBinding named by its type argument; the binding lives from
 * onCreateView to onDestroyView.
 */
public abstract class BaseBindingDialogFragment<VB extends ViewBinding> extends BaseDialogFragment {

    private VB mBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mBinding = TypeArguments.inflate(getClass(), inflater, container);
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBinding = null;
    }

    /**
     * Null outside onCreateView..onDestroyView.
     */
    @Nullable
    public VB getBinding() {
        return mBinding;
    }
}
