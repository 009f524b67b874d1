/*
 * Exposes one HandlerScheduler bound to the main Looper. It is created in MainHolder and copied
 * into MAIN_SCHEDULER when Schedulers is initialized, and mainThread returns it. A null or a
 * thrown failure during that step surfaces from class initialization through
 * ExceptionHelper.wrapOrThrow.
 */
package app.schedule;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.internal.util.ExceptionHelper;

import java.util.Objects;

import qx.n_2;

public final class Schedulers {

    public static final HandlerScheduler MAIN_SCHEDULER;

    static {
        HandlerScheduler callable;
        try {
            callable = MainHolder.SCHEDULER;
            if (callable == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable ex) {
            throw ExceptionHelper.wrapOrThrow(ex);
        }
        MAIN_SCHEDULER = callable;
    }

    public static n_2 mainThread() {
        return Objects.requireNonNull(MAIN_SCHEDULER, "scheduler == null");
    }

    public static final class MainHolder {
        /**
         * Looper.getMainLooper puts every task scheduled here on the main thread, whichever thread
         * schedules it.
         */
        public static final HandlerScheduler SCHEDULER = new HandlerScheduler(new Handler(Looper.getMainLooper()));
    }

}
