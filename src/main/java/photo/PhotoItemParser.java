package photo;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

import app.function2.ThrowingPredicate;

import optional.ValueHolder;

/**
 * Shared stateless callbacks: as a predicate it keeps only present values (ValueHolder), as a
 * failure listener it logs the failed task's exception.
 */
public final class PhotoItemParser implements ThrowingPredicate<Object>, OnFailureListener {
    public static final PhotoItemParser RESULT_FILTER = new PhotoItemParser();
    public static final PhotoItemParser FAILURE_LISTENER = RESULT_FILTER;

    private PhotoItemParser() {
    }

    @Override
    public boolean test(Object value) {
        return value instanceof ValueHolder;
    }

    @Override
    public void onFailure(Exception e) {
        Log.w("PhotoItemParser", "task failed", e);
    }
}
