package com.obvovik.app.base.mvvm;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

/**
 * BaseViewBindingActivity that also owns the ViewModel named by its second type argument, taken
 * from ViewModelProvider once the binding exists. A BaseViewModel's loading and error signals
 * drive this activity's loading dialog. setupLiveData runs before setupViews.
 */
public abstract class BaseViewModelActivity<VB extends ViewBinding, VM extends ViewModel>
        extends BaseViewBindingActivity<VB> {

    private VM mViewModel;

    @Override
    void onContentReady() {
        super.onContentReady();
        Class<VM> viewModelClass = TypeArguments.find(getClass(), ViewModel.class);
        mViewModel = new ViewModelProvider(this).get(viewModelClass);
        if (mViewModel instanceof BaseViewModel) {
            BaseViewModel model = (BaseViewModel) mViewModel;
            model.loadingState().observe(this, loading -> {
                if (Boolean.TRUE.equals(loading)) {
                    showLoading(true);
                } else {
                    dismissLoading();
                }
            });
            model.errorState().observe(this, error -> forceDismissLoading());
        }
        setupLiveData();
    }

    /**
     * Null until app init is done and the binding exists.
     */
    @Nullable
    public VM getViewModel() {
        return mViewModel;
    }

    public void setupLiveData() {
    }
}
