/*
 * Stand-in for the Aliyun SLS Android producer SDK (com.aliyun.sls.android.producer, not served
 * by any registry): LogProducerResult, the outcome of adding a record. The app names only
 * LOG_PRODUCER_OK and fromInt; the other values are the failures this stand-in reports.
 */
package com.aliyun.sls.android.producer;

public enum LogProducerResult {
    LOG_PRODUCER_OK(0),
    /** A null record, or a client without a config. */
    LOG_PRODUCER_INVALID(1),
    /** The record could not be appended to the persistence file. */
    LOG_PRODUCER_WRITE_ERROR(2),
    /** The in-memory buffer is full (maxBufferLimit), so the record was dropped. */
    LOG_PRODUCER_DROP_ERROR(3);

    public final int code;

    LogProducerResult(int code) {
        this.code = code;
    }

    /** The result with this code, or null for a code no result has. */
    public static LogProducerResult fromInt(int code) {
        for (LogProducerResult result : values()) {
            if (result.code == code) {
                return result;
            }
        }
        return null;
    }
}
