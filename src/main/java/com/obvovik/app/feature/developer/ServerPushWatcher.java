/*
 * Keeps raw server pushes as text, keyed by their arrival time in milliseconds, both in a
 * SharedPreferences store and in an in-memory sorted map loaded from it on first use. The shared
 * lock guards the map's creation and each whole save, so the two copies change together. At most
 * 30 entries are kept: after each save, the entry at the last key in comparator order is dropped.
 * The single-thread executor has a one-slot queue and the discard-oldest policy, so when one task
 * is running and one is waiting, a new submission replaces the waiting one.
 */
package com.obvovik.app.feature.developer;

import android.content.SharedPreferences;

import com.srain.cube.request.JsonData;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import y1.KeyComparator;

import app.chat.MessageUtils;

public final class ServerPushWatcher {

    public static final ThreadPoolExecutor executor = new ThreadPoolExecutor(
            0,
            1,
            100L,
            TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<Runnable>(1),
            Executors.defaultThreadFactory(),
            new ThreadPoolExecutor.DiscardOldestPolicy()
    );
    public static final Object lock = new Object();

    /**
     * Null until getCache first runs, then shared by every caller.
     */
    public static ReadWriteTreeMap<String, String> cache;
    public static final SharedPreferences prefs = MessageUtils.getServerPushPrefs();

    public static ReadWriteTreeMap<String, String> getCache() {
        synchronized (lock) {
            if (cache == null) {
                cache = new ReadWriteTreeMap<>(KeyComparator.INSTANCE);
                // Assumes every stored preference value is a String, because getAll is cast to a
                // map of strings.
                cache.putAll((Map<? extends String, ? extends String>) prefs.getAll());
            }
        }

        return cache;
    }

    /**
     * Only keyList, valueList, put and remove take the read/write locks; inherited methods such as
     * size, lastKey and putAll do not.
     */
    public static class ReadWriteTreeMap<K, V> extends TreeMap<K, V> {
        private final ReadWriteLock sReadWriteLock = new ReentrantReadWriteLock();
        private final Lock rLock = sReadWriteLock.readLock();
        private final Lock wLock = sReadWriteLock.writeLock();

        public ReadWriteTreeMap(Comparator<? super K> comparator) {
            super(comparator);
        }

        /**
         * Returns a snapshot copy, so the caller can iterate it while other threads change the
         * map.
         */
        public List<K> keyList() {
            rLock.lock();
            List<K> keys = new ArrayList<>(super.keySet());
            rLock.unlock();
            return keys;
        }

        public List<V> valueList() {
            rLock.lock();
            List<V> values = new ArrayList<>(super.values());
            rLock.unlock();
            return values;
        }

        @Override
        public V put(K key, V value) {
            wLock.lock();
            V v = super.put(key, value);
            wLock.unlock();
            return v;
        }

        @Override
        public V remove(Object key) {
            wLock.lock();
            V v = super.remove(key);
            wLock.unlock();
            return v;
        }
    }

    public static final class RawDataSaveTask implements Runnable {

        public final JsonData rawData;

        public RawDataSaveTask(JsonData data) {
            rawData = data;
        }

        @Override
        public final void run() {
            synchronized (lock) {
                ReadWriteTreeMap<String, String> cache = getCache();
                // Keys are millisecond timestamps, so two saves in the same millisecond share a
                // key and the second overwrites the first in both stores.
                String key = String.valueOf((new Date()).getTime());
                String value = rawData.getRawData().toString();
                cache.put(key, rawData.getRawData().toString());
                // commit writes synchronously, so the stored value is persisted before the
                // trimming step runs.
                prefs.edit().putString(key, value).commit();
                // keep at most 30 entries
                if (cache.size() > 30) {
                    // Despite the local name, this is the last key in KeyComparator order. For
                    // example, a 31st entry makes the size 31, which is over 30, so one entry is
                    // removed and 30 remain.
                    String first = cache.lastKey();
                    cache.remove(first);
                    prefs.edit().remove(first).commit();
                }
            }
        }
    }
}
