package wx;

import rx.disposable.Disposable;

/** A container of disposables: a() takes one out of it without disposing it. */
public interface a_2 {
    boolean a(Disposable disposable);
}
