/*
 * Lazily creates one worker per channel id 0 to 2, with the AgoraPreprocessor subclass for channel
 * 0. It then starts a worker that is not alive and attaches a Handler bound to its looper, so work
 * can be posted to that thread.
 */
package app.chat.channel;

import android.content.Context;
import android.os.Handler;

import camera.preprocess.AgoraPreprocessor;

/**
 * Starts and keeps the worker threads of the three channels.
 */
public final class ChannelManager {
    public Preprocessor[] channels = new Preprocessor[3];
    public Context context;

    public ChannelManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public final void startChannel(int id) {
        this.checkChannelId(id);

        if (this.channels[id] == null) {
            this.channels[id] = id == 0 ? new AgoraPreprocessor(this.context, id) :
                                              new Preprocessor(this.context, id);
        }

        if (!this.channels[id].isAlive()) {
            if(!this.channels[id].isAlive()) {
                this.channels[id].start();
                // The Handler is made after start(), since it binds to the looper of the now
                // started worker.
                this.channels[id].handler = new Handler(this.channels[id].getLooper());
            }
        }
    }

    public final void checkChannelId(int id) {
        if (id < 0 || id > 2) {
            throw new IllegalArgumentException("[ChannelManager] wrong argument: Undefined channel id");
        }
    }
}
