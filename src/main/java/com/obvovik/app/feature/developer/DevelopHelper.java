package com.obvovik.app.feature.developer;

import android.content.SharedPreferences;

import com.tencent.mmkv.MMKV;

/**
 * The developer settings (overrides such as a country code or location), kept in the "develop"
 * MMKV store.
 */
public final class DevelopHelper {
    private DevelopHelper() {
    }

    public static SharedPreferences getPrefs() {
        return MMKV.mmkvWithID("develop");
    }

    /**
     * The stored value, or null when none is set.
     */
    public static String getString(String key) {
        return getPrefs().getString(key, null);
    }
}
