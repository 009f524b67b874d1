/*
 * Stand-in for the Aliyun SLS Android producer SDK (com.aliyun.sls.android.producer, not served
 * by any registry): LogProducerCallback, told the outcome of each record a client takes.
 */
package com.aliyun.sls.android.producer;

public interface LogProducerCallback {
    /**
     * resultCode is a LogProducerResult code (see LogProducerResult.fromInt); errorMessage is null
     * on success. logBytes and compressedBytes are the size of what was stored (the stand-in does
     * not compress, so both are the same).
     */
    void onCall(int resultCode, String reqId, String errorMessage, int logBytes, int compressedBytes);
}
