package app.util5;

import com.tencent.mmkv.MMKV;

/**
 * Hands out the app's default MMKV store, or null while MMKV is not available.
 */
public final class MmkvHolder {
    public static final MmkvHolder instance = new MmkvHolder();

    private MmkvHolder() {
    }

    public MMKV get() {
        return MMKV.defaultMMKV();
    }
}
