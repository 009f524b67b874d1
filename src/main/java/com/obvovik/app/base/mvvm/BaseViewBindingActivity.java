package com.obvovik.app.base.mvvm;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvovik.app.base.BaseLoadingActivity;
import com.obvovik.base.event.AppEventBus;
import com.obvovik.base.event.SimpleEventHandler;

/**
 * Activity whose content is the ViewBinding named by its type argument, inflated through the
 * binding's static inflate method. Once app init is done the hooks run in this order:
 * setupViews, setupViewsClickListener, setupEventHandler (bound to this activity's lifecycle),
 * launchRequestWhenCreate.
 */
public abstract class BaseViewBindingActivity<VB extends ViewBinding> extends BaseLoadingActivity {

    private VB mViewBinding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When init is still running the hooks are deferred, but the layout shows right away.
        ensureContentView();
    }

    @Override
    public void onCreateSafelyAfterAppFinishInit(@Nullable Bundle savedInstanceState) {
        super.onCreateSafelyAfterAppFinishInit(savedInstanceState);
        ensureContentView();
        onContentReady();
        setupViews();
        setupViewsClickListener();
        SimpleEventHandler handler = setupEventHandler();
        if (handler != null) {
            AppEventBus.bindContainerAndHandler(this, handler);
        }
        launchRequestWhenCreate();
    }

    private void ensureContentView() {
        if (mViewBinding == null) {
            mViewBinding = TypeArguments.inflate(getClass(), getLayoutInflater(), null);
            setContentView(mViewBinding.getRoot());
        }
    }

    /**
     * Runs after the binding exists and before setupViews.
     */
    void onContentReady() {
    }

    /**
     * Null before onCreate.
     */
    @Nullable
    public VB getViewBinding() {
        return mViewBinding;
    }

    @NonNull
    public VB requireViewBinding() {
        VB binding = mViewBinding;
        if (binding == null) {
            throw new IllegalStateException(getClass().getSimpleName() + " has no view binding yet");
        }
        return binding;
    }

    public void setupViews() {
    }

    public void setupViewsClickListener() {
    }

    /**
     * The returned handler is registered on the event bus until this activity is destroyed.
     */
    @Nullable
    public SimpleEventHandler setupEventHandler() {
        return null;
    }

    public void launchRequestWhenCreate() {
    }
}
