package io.callback;

/**
 * Receives a code together with a message.
 */
public interface ErrorReporter {
    /**
     * The code and the message arrive as separate arguments; no exception object is passed.
     */
    void report(int code, String message);
}
