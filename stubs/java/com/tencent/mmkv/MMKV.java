/*
 * Stand-in for Tencent's MMKV key-value store (its served artifact needs a native library that the
 * JVM host can't load). Each store is kept in the app's SharedPreferences file "mmkv.<id>", and
 * every put is written at once, as MMKV writes.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class MMKV implements SharedPreferences, SharedPreferences.Editor {
    private static Context context;
    private static final Map<String, MMKV> stores = new HashMap<>();

    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /**
     * Only the application context is kept, and the path is returned but nothing is created there,
     * since stores live in SharedPreferences. MMKV itself creates that root directory when it
     * initializes.
     */
    public static String initialize(Context context) {
        MMKV.context = context.getApplicationContext();
        return context.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static synchronized MMKV mmkvWithID(String id) {
        if (context == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        MMKV store = stores.get(id);
        if (store == null) {
            store = new MMKV(context.getSharedPreferences("mmkv." + id, Context.MODE_PRIVATE));
            stores.put(id, store);
        }
        return store;
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID("mmkv.default");
    }

    /** The default store, as defaultMMKV(). */
    public static MMKV c() {
        return defaultMMKV();
    }

    /** The store of the given id, as mmkvWithID(id). */
    public static MMKV e(String id) {
        return mmkvWithID(id);
    }

    public boolean containsKey(String key) {
        return prefs.contains(key);
    }

    public String decodeString(String key) {
        return prefs.getString(key, null);
    }

    /**
     * getAll() returns the stored map in this stub. MMKV itself throws
     * UnsupportedOperationException here and points callers to allKeys().
     */
    @Override public Map<String, ?> getAll() { return prefs.getAll(); }
    @Override public String getString(String key, String defValue) { return prefs.getString(key, defValue); }
    @Override public Set<String> getStringSet(String key, Set<String> defValues) { return prefs.getStringSet(key, defValues); }
    @Override public int getInt(String key, int defValue) { return prefs.getInt(key, defValue); }
    @Override public long getLong(String key, long defValue) { return prefs.getLong(key, defValue); }
    @Override public float getFloat(String key, float defValue) { return prefs.getFloat(key, defValue); }
    @Override public boolean getBoolean(String key, boolean defValue) { return prefs.getBoolean(key, defValue); }
    @Override public boolean contains(String key) { return prefs.contains(key); }
    @Override public Editor edit() { return this; }
    /**
     * Change listeners go to the backing SharedPreferences and fire on its writes. MMKV itself
     * throws UnsupportedOperationException for both register and unregister.
     */
    @Override public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) { prefs.registerOnSharedPreferenceChangeListener(l); }
    @Override public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) { prefs.unregisterOnSharedPreferenceChangeListener(l); }

    @Override public MMKV putString(String key, String value) { prefs.edit().putString(key, value).commit(); return this; }
    @Override public MMKV putStringSet(String key, Set<String> values) { prefs.edit().putStringSet(key, values).commit(); return this; }
    @Override public MMKV putInt(String key, int value) { prefs.edit().putInt(key, value).commit(); return this; }
    @Override public MMKV putLong(String key, long value) { prefs.edit().putLong(key, value).commit(); return this; }
    @Override public MMKV putFloat(String key, float value) { prefs.edit().putFloat(key, value).commit(); return this; }
    @Override public MMKV putBoolean(String key, boolean value) { prefs.edit().putBoolean(key, value).commit(); return this; }
    @Override public MMKV remove(String key) { prefs.edit().remove(key).commit(); return this; }
    @Override public MMKV clear() { prefs.edit().clear().commit(); return this; }
    @Override public boolean commit() { return true; }
    @Override public void apply() { }
}
