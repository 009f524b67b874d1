package com.obvovik.im.datamodel.exception;

/**
 * A failed IM SDK call: the SDK's result code (anything but 200) with the throwable it gave, if any.
 */
public class IMException extends Exception {
    private final int code;

    public IMException(Throwable cause, int code) {
        super("IM error " + code, cause);
        this.code = code;
    }

    /**
     * The code of the first IMException in th's cause chain (th itself included), or -1 when there
     * is none.
     */
    public static int getIMExceptionCode(Throwable th) {
        for (Throwable t = th; t != null; t = t.getCause()) {
            if (t instanceof IMException) {
                return ((IMException) t).code;
            }
        }
        return -1;
    }
}
