/*
 * Runs collections through RxJava Observable pipelines on the calling thread, finishing each with
 * toList or collectInto and blockingGet, to map, filter, index or collect elements into a list or
 * set. Null-safe index and emptiness checks round it out. An error thrown by a mapper or predicate
 * surfaces from blockingGet.
 */
package app.util5;

import io.reactivex.Observable;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.function2.ThrowingBiFunction;
import app.function2.ThrowingFunction;
import app.function2.ThrowingPredicate;

import app.event.dispatch.SwitchCallback;
import app.lantaren.RoomEventAdapter;
import callback.EventCallback;
import photo.PhotoItemParser;

public final class ObservableLists {
    
    public static <I, O> List<O> zipWithIndex(List<I> list, ThrowingBiFunction<I, Integer, O> mapper) {
        // zip pairs each element with an index counted from 0 and ends when the list runs out. For
        // example, ["a","b"] calls mapper("a",0) and then mapper("b",1).
        return Observable.zip(Observable.fromIterable(list), Observable.range(0, Integer.MAX_VALUE), mapper::apply)
                .toList()
                .blockingGet();
    }
    
    /**
     * The predicate sees mapped values, so the mapper runs on every element, including ones later
     * dropped.
     */
    public static <I, O> List<O> mapThenFilter(Collection<I> collection, ThrowingFunction<I, O> mapper, ThrowingPredicate<? super O> predicate) {
        return Observable.fromIterable(collection)
                .map(mapper::apply)
                .filter(predicate::test)
                .toList()
                .blockingGet();
    }
    
    /**
     * The predicate sees the inputs, so the mapper runs only on elements that are kept.
     */
    public static <I, O> List<O> filterThenMap(Collection<I> collection, ThrowingPredicate<? super I> predicate, ThrowingFunction<I, O> mapper) {
        return Observable.fromIterable(collection)
                .filter(predicate::test)
                .map(mapper::apply)
                .toList()
                .blockingGet();
    }
    
    /**
     * Each element passes through the wrapped mapper. It is kept only if
     * PhotoItemParser.RESULT_FILTER accepts it, then converted by SwitchCallback.VARIANT_28. The
     * unchecked cast relies on that last step yielding O.
     */
    public static <I, O> List<O> mapFilterMap(Collection<I> collection, ThrowingFunction<I, O> mapper) {
        RoomEventAdapter wrap = new RoomEventAdapter(mapper, 4);
        PhotoItemParser resultFilter = PhotoItemParser.RESULT_FILTER;
        return (List<O>) Observable.fromIterable(collection)
                .map(wrap::apply)
                .filter(resultFilter::test)
                .map(SwitchCallback.VARIANT_28::apply)
                .toList()
                .blockingGet();
    }
    
    public static <I> List<I> filter(Collection<I> collection, ThrowingPredicate<? super I> predicate) {
        return Observable.fromIterable(collection)
                .filter(predicate::test)
                .toList()
                .blockingGet();
    }
    
    /**
     * The consumer must be a RoomEventAdapter, or the first element throws ClassCastException. An
     * empty list never reaches the cast.
     */
    public static <T> void forEach(List<T> collection, EventCallback<T> consumer) {
        for (T item : collection) {
            ((RoomEventAdapter) consumer).onEvent(item);
        }
    }
    
    public static <I, O> List<O> map(Collection<I> collection, ThrowingFunction<I, O> mapper) {
        return Observable.fromIterable(collection).map(mapper::apply).toList().blockingGet();
    }
    
    /**
     * Results go into a fresh HashSet, so mapped values that are equal collapse into one entry.
     */
    public static <I, O> Set<O> toSet(Collection<I> collection, ThrowingFunction<I, O> mapper) {
        return Observable.fromIterable(collection)
                .map(mapper::apply)
                .collectInto(new HashSet<O>(), Set::add)
                .blockingGet();
    }
    
    /**
     * With size 3, indexes 0 to 2 pass, while 3, -1 and a null list fail.
     */
    public static <T> boolean isValidIndex(List<T> list, int index) {
        return list != null && index >= 0 && index < list.size();
    }
    
    public static <T> boolean isNullOrEmpty(Collection<T> collection) {
        return collection == null || collection.isEmpty();
    }
    
}
