package com.obvovik.app.base.mvvm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvovik.base.event.AppEventBus;
import com.obvovik.base.event.SimpleEventHandler;

import app.ui.BaseBottomSheetDialog;

/**
 * Bottom sheet whose view is the ViewBinding named by its type argument. Once the view exists and
 * app init is done the hooks run in this order: setupRecyclerViews, setupViewsClickListener,
 * createEventHandler (bound to this sheet's lifecycle), loadData. initWindow runs on each start,
 * when the sheet's window and container are in place.
 */
public abstract class BaseMvvmBottomSheetDialog<VB extends ViewBinding> extends BaseBottomSheetDialog {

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
    public void onViewCreatedSafelyAfterAppFinishInit(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreatedSafelyAfterAppFinishInit(view, savedInstanceState);
        setupRecyclerViews();
        setupViewsClickListener();
        SimpleEventHandler handler = createEventHandler();
        if (handler != null) {
            AppEventBus.bindContainerAndHandler(this, handler);
        }
        loadData();
    }

    @Override
    public void onStart() {
        super.onStart();
        initWindow();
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

    public void setupRecyclerViews() {
    }

    public void setupViewsClickListener() {
    }

    /**
     * The returned handler is registered on the event bus until this sheet is destroyed.
     */
    @Nullable
    public SimpleEventHandler createEventHandler() {
        return null;
    }

    public void loadData() {
    }

    public void initWindow() {
    }
}
