/*
 * Stand-in for the srain-cube library (com.srain.cube, not served by any registry): CodeException,
 * a plain checked exception with a message or a cause.
 */
package com.srain.cube.util.internal;

public class CodeException extends Exception {

    public CodeException(String message) {
        super(message);
    }

    public CodeException(Throwable cause) {
        super(cause);
    }
}
