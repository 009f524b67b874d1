/*
 * Stand-in for the ByteDance AppLog encryptor (native ttEncrypt, not served). The native cipher is
 * not part of this build, so the payload passes through unencrypted.
 */
package com.bytedance.applog.encryptor;

import java.util.Arrays;

public final class EncryptorUtil {
    private EncryptorUtil() {
    }

    /** Returns the first {@code size} bytes of {@code data} (a copy); null stays null. */
    public static byte[] a(byte[] data, int size) {
        if (data == null) {
            return null;
        }
        return Arrays.copyOf(data, Math.max(0, Math.min(size, data.length)));
    }
}
