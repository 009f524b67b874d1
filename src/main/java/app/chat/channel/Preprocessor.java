package app.chat.channel;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import lifecycle.BeautyLifecycle;

/**
 * Worker thread of one video channel. Frame consumers attach to it as on-screen (preview) or
 * off-screen (encoder, effects) consumers; ChannelManager sets handler once the thread runs.
 */
public class Preprocessor extends HandlerThread {
    public static final String TAG = "Preprocessor";

    /** The channel's context and id. */
    public static final class Owner {
        public final Context context;
        public final int channelId;

        Owner(Context context, int channelId) {
            this.context = context;
            this.channelId = channelId;
        }
    }

    public final Owner owner;
    public final List<Object> onScreenConsumers = new CopyOnWriteArrayList<>();
    public final List<Object> offScreenConsumers = new CopyOnWriteArrayList<>();
    public Handler handler;
    /** The channel's beauty effects, set up on the channel's thread once it runs. */
    public BeautyLifecycle lifecycle;
    public volatile boolean enabled;

    public Preprocessor(Context context, int channelId) {
        super("channel-" + channelId);
        this.owner = new Owner(context, channelId);
    }

    @Override
    protected void onLooperPrepared() {
        if (lifecycle != null) lifecycle.initialize();
    }

    /**
     * A subclass's start() may only do its own set-up; the thread then starts when its looper is
     * first asked for.
     */
    @Override
    public Looper getLooper() {
        if (getState() == State.NEW) super.start();
        return super.getLooper();
    }
}
