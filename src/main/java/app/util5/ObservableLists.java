package app.util5;

import dy.e_2;

import io.reactivex.internal.operators.observable.ObservableRange;
import io.reactivex.internal.operators.observable.ObservableZip;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import qx.i_2;
import qx.k_2;

import app.function2.c_2;
import app.function2.f_2;
import app.function2.g_2;

import app.event.dispatch.SwitchCallback;
import app.lantaren.RoomEventAdapter;
import callback.EventListener;
import photo.PhotoItemParser;

public final class ObservableLists {
    
    /**
     * Pairs each element with its position and collects the mapper results, in order, into a list.
     */
    public static <I, O> List<O> zipWithIndex(List<I> list, c_2<I, Integer, O> mapper) {
        i_2 source = i_2.g(list);
        // Guard against start plus count overflowing int; with these constants the sum is
        // 2147483646, so it does not throw.
        if ((long) 0 + 2147483646 > 2147483647L) {
            throw new IllegalArgumentException("Integer overflow");
        }
        ObservableRange indices = new ObservableRange();
        xx.a_2.a_3 zipper = new xx.a_2.a_3<>(mapper);
        int bufferSize = qx.d_2.a;
        k_2[] sources = {source, indices};
        q9.a_2.b(bufferSize, "bufferSize");
        return (List<O>) new ObservableZip<>(sources, null, zipper, bufferSize).q().b();
    }
    
    /**
     * The predicate runs on mapped values, so every element is mapped, including those later
     * dropped.
     */
    public static <I, O> List<O> mapThenFilter(Collection<I> collection, f_2<I, O> mapper, g_2<? super O> predicate) {
        i_2 mapped = i_2.g(collection).k(mapper);
        return (List<O>) new e_2<>(mapped, predicate)
                .q()
                .b();
    }
    
    /**
     * The mapper runs only on elements that pass the predicate.
     */
    public static <I, O> List<O> filterThenMap(Collection<I> collection, g_2<? super I> predicate, f_2<I, O> mapper) {
        i_2 source = i_2.g(collection);
        return (List<O>) new e_2<>(source, predicate)
                .k(mapper)
                .q()
                .b();
    }
    
    public static <I, O> List<O> mapFilterMap(Collection<I> collection, f_2<I, O> mapper) {
        // Only the first mapping comes from the caller; the filter and the second mapping are
        // fixed shared constants.
        i_2 mapped = i_2.g(collection).k(new RoomEventAdapter(mapper, 4));
        PhotoItemParser resultFilter = PhotoItemParser.RESULT_FILTER;
        return (List<O>) new e_2<>(mapped, resultFilter)
                .k(SwitchCallback.VARIANT_28)
                .q()
                .b();
    }
    
    public static <I> List<I> filter(Collection<I> collection, g_2<? super I> predicate) {
        i_2 source = i_2.g(collection);
        return (List<I>) new e_2<>(source, predicate)
                .q()
                .b();
    }
    
    /**
     * The consumer must be a RoomEventAdapter at runtime, or the first element throws
     * ClassCastException; an empty list never casts.
     */
    public static <T> void forEach(List<T> collection, EventListener<T> consumer) {
        for (T item : collection) {
            ((RoomEventAdapter) consumer).onEvent(item);
        }
    }
    
    public static <I, O> List<O> map(Collection<I> collection, f_2<I, O> mapper) {
        return (List<O>) i_2.g(collection).k(mapper).q().b();
    }
    
    /**
     * Duplicate mapped values collapse into one entry, and the input order is not kept.
     */
    public static <I, O> Set<O> toSet(Collection<I> collection, f_2<I, O> mapper) {
        return (Set<O>) i_2.g(collection)
                .k(mapper)
                .a(new HashSet<>(), PhotoItemParser.SET_ADDER)
                .b();
    }
    
    /**
     * False for a null list; a valid index lies in 0 to size minus one.
     */
    public static <T> boolean isValidIndex(List<T> list, int index) {
        return list != null && index >= 0 && index < list.size();
    }
    
    /**
     * A null collection counts as empty.
     */
    public static <T> boolean isNullOrEmpty(Collection<T> collection) {
        return collection == null || collection.isEmpty();
    }
    
}
