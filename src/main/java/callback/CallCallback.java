package callback;

/**
 * Result of an asynchronous call: onSuccess with the result, or onError with the cause.
 */
public interface CallCallback<T> {
    void onSuccess(T result);

    void onError(Throwable error);
}
