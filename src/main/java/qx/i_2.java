package qx;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * A delayed one-shot signal on the main thread.
 */
public final class i_2 {
    private final Observable<Long> source;

    private i_2(Observable<Long> source) {
        this.source = source;
    }

    /** Emits 0 once, seconds after subscription, on the main thread. */
    public static i_2 p(long seconds) {
        return new i_2(Observable.timer(seconds, TimeUnit.SECONDS, AndroidSchedulers.mainThread()));
    }

    /** Subscribes onNext; disposing the result cancels the pending signal. */
    public Disposable m(Consumer<? super Long> onNext) {
        return source.subscribe(onNext);
    }
}
