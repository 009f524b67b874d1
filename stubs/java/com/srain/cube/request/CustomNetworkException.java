/*
 * Stand-in for the srain-cube library (com.srain.cube, not served by any registry):
 * CustomNetworkException, an error answer from the server carrying its error code.
 */
package com.srain.cube.request;

public class CustomNetworkException extends Exception {

    /** The server's error code. */
    public final int code;

    public CustomNetworkException(int code, String message) {
        super(message);
        this.code = code;
    }
}
