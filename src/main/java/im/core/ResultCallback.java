package im.core;

import com.obvovik.im.datamodel.exception.IMException;

/**
 * Receives the outcome of an IM call: whether it succeeded, its result, and the error when it failed.
 */
public interface ResultCallback<T> {
    void onResult(boolean success, T result, IMException exception);
}
