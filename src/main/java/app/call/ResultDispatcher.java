/*
 * Runnable that hands a stored boolean to a ResultHolder's callback, calling onError when its
 * class id is 0 and onSuccess for any other id.
 */
package app.call;

import callback.ResultCallback;

import kotlin.jvm.internal.Intrinsics;

public final class ResultDispatcher implements Runnable {
    public final int $r8$classId;
    public final ResultHolder f$0;
    public final boolean f$1;

    @Override
    public final void run() {
        // Any id other than 0 falls to default, so ids 1 and 7 both call onSuccess.
        switch (this.$r8$classId) {
            case 0: {
                ResultHolder holder = this.f$0;
                boolean value = this.f$1;
                Intrinsics.checkNotNullParameter(holder, "");
                ResultCallback callback = holder.callback;
                // The callback is read when run() executes, not at construction; if it is null
                // then, the value is dropped silently.
                if (callback != null) {
                    callback.onError(value);
                }
                return;
            }
            default: {
                ResultHolder holder = this.f$0;
                boolean value = this.f$1;
                Intrinsics.checkNotNullParameter(holder, "");
                ResultCallback callback = holder.callback;
                if (callback != null) {
                    callback.onSuccess(value);
                }
                return;
            }
        }
    }

    public ResultDispatcher(ResultHolder resultHolder, boolean value, int classId) {
        this.$r8$classId = classId;
        this.f$0 = resultHolder;
        this.f$1 = value;
    }
}
