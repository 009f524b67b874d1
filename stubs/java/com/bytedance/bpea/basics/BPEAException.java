/*
 * Stand-in for ByteDance BPEA (not served): thrown by an entry/exit check that refuses access.
 */
package com.bytedance.bpea.basics;

public class BPEAException extends Exception {
    private final int errorCode;
    private final String errorMsg;

    public BPEAException(int errorCode, String errorMsg) {
        super(errorMsg);
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
