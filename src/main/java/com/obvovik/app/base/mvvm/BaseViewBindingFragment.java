package com.obvovik.app.base.mvvm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.fragment.LazyLoadFragment;

/**
 * Fragment whose view is the ViewBinding named by its type argument; the binding lives from
 * onCreateView to onDestroyView. Page hooks: onPageReady once the view is ready and app init is
 * done, onPageStart on every start, onPageShow each time the page is resumed or unhidden while
 * visible.
 */
public abstract class BaseViewBindingFragment<VB extends ViewBinding> extends LazyLoadFragment {

    private VB mBinding;

    public BaseViewBindingFragment() {
        super();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mBinding = TypeArguments.inflate(getClass(), inflater, container);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        doOnViewCreated();
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        onPageReady();
    }

    @Override
    public void onStartSafelyAfterAppFinishInit(boolean firstStart) {
        super.onStartSafelyAfterAppFinishInit(firstStart);
        onPageStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            onPageShow();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) {
            onPageShow();
        }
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

    public void onPageReady() {
    }

    public void onPageStart() {
    }

    public void onPageShow() {
    }
}
