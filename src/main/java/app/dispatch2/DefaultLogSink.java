package app.dispatch2;

import camera.Logger2;

/**
 * The log sink handed to GlobalConfig: forwards library log lines to the app's Logger2.
 */
public class DefaultLogSink {
    public void i(String tag, String msg) {
        Logger2.info(tag, msg);
    }
}
