/*
 * Process-wide holder for the shared ChannelManager and a flag marking that the manager has been
 * created.
 */
package camera.preprocess;

import app.chat.channel.ChannelManager;

public final class PreprocessorHolder {

    public boolean initialized;
    public ChannelManager chain;

    public static volatile PreprocessorHolder instance;

    /**
     * Double-checked lock on the class; the volatile field makes the new instance visible to other
     * threads.
     */
    public static PreprocessorHolder getInstance() {
        if (instance == null) {
            synchronized (PreprocessorHolder.class) {
                if (instance == null) {
                    instance = new PreprocessorHolder();
                }
            }
        }
        return instance;
    }
}
