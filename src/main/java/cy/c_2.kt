package cy

import io.reactivex.Maybe
import io.reactivex.MaybeObserver
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.maybe.MaybeFilterSingle
import io.reactivex.schedulers.Schedulers

/**
 * A Single filtered into a Maybe (RxJava's MaybeFilterSingle): b() runs it off the main thread and answers
 * on it, a() subscribes.
 */
class c_2<T : Any>(private val maybe: Maybe<T>) {
    constructor(source: SingleSource<T>, predicate: (T) -> Boolean) : this(MaybeFilterSingle(source) { predicate(it) })

    fun b(): c_2<T> = c_2(maybe.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))

    fun a(observer: MaybeObserver<in T>) = maybe.subscribe(observer)
}
