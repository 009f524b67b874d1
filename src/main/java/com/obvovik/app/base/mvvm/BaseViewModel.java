package com.obvovik.app.base.mvvm;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * ViewModel with a request tag of its own and loading/error signals that BaseViewModelActivity
 * turns into its loading dialog. The signals may be raised from any thread.
 */
public abstract class BaseViewModel extends ViewModel {

    private final Object requestTag = new Object();
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private final MutableLiveData<Long> error = new MutableLiveData<>();

    /**
     * Tags this model's requests, so replies can be matched to it; the same object for the
     * model's whole life.
     */
    public Object requestTag() {
        return requestTag;
    }

    public Object getRequestTag() {
        return requestTag;
    }

    public void showLoading() {
        publish(loading, Boolean.TRUE);
    }

    public void hideLoading() {
        publish(loading, Boolean.FALSE);
    }

    /**
     * Ends any loading shown for this model; each call is a new signal, even when repeated.
     */
    public void showError() {
        publish(error, System.nanoTime());
    }

    LiveData<Boolean> loadingState() {
        return loading;
    }

    LiveData<Long> errorState() {
        return error;
    }

    private static <T> void publish(MutableLiveData<T> data, T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            data.setValue(value);
        } else {
            data.postValue(value);
        }
    }
}
