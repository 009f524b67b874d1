/*
 * Lookup tables for integer message status codes. statusNames gives a readable name for each
 * listed code, and retryableStatuses groups the codes counted as retryable. Both are keyed by the
 * raw int stored in AppMessage.status.
 */
package app.message;

import android.util.SparseArray;

import java.util.Arrays;
import java.util.HashSet;

public final class MessageStatus {
    /**
     * Holds boxed Integers, so contains must be given an int or Integer code, not a name.
     */
    public static final HashSet retryableStatuses = new HashSet(Arrays.asList(6, 8, 9, 10, 11, 12, 13, 15, 16, 17, 20));
    public static final SparseArray<String> statusNames;

    static {
        SparseArray<String> sparseArray = new SparseArray<>();
        statusNames = sparseArray;
        sparseArray.put(0, "init");
        statusNames.put(1, "checked");
        statusNames.put(2, "preparing");
        statusNames.put(3, "prepared");
        statusNames.put(4, "sending");
        statusNames.put(7, "checking");
        statusNames.put(5, "success");
        statusNames.put(6, "sdk_failed");
        statusNames.put(8, "blacked_failed");
        statusNames.put(9, "banned_failed");
        statusNames.put(10, "local_forbidden_failed");
        statusNames.put(11, "upload_resource_failed");
        statusNames.put(12, "not_cid_failed");
        statusNames.put(13, "not_conversation_failed");
        statusNames.put(15, "compress_resource_failed");
        statusNames.put(16, "prism_limit_failed");
        statusNames.put(17, "network_invalid_failed");
    }

}
