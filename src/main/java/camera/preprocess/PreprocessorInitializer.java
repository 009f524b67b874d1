/*
 * Binds channel 0 of the shared ChannelManager to an AgoraPreprocessor and a lifecycle bus, then
 * starts and enables that channel. The constructor does all the work. It creates the manager on
 * first use and fills slot 0 only when the slot is empty. It attaches the bus only when no
 * lifecycle is set yet, so the first bus supplied stays in place.
 */
package camera.preprocess;

import android.content.Context;
import android.util.Log;

import app.chat.channel.ChannelManager;
import app.chat.channel.Preprocessor;

import lifecycle.BeautyLifecycle;

import java.util.Objects;

public final class PreprocessorInitializer {

    public PreprocessorInitializer(Context context, BeautyLifecycle bus) {
        PreprocessorHolder holder = PreprocessorHolder.getInstance();

        if (!holder.initialized) {
            holder.chain = new ChannelManager(context);
            holder.initialized = true;
        }

        ChannelManager chain = holder.chain;
        chain.checkChannelId(0);
        Preprocessor[] channels = chain.channels;
        if ((channels[0] == null ? null : channels[0].lifecycle) == null) {
            Log.i("c", "current preprocessor has not been set");
            ChannelManager chain2 = holder.chain;
            chain2.checkChannelId(0);
            Preprocessor[] channels2 = chain2.channels;
            if (channels2[0] == null) {
                channels2[0] = new AgoraPreprocessor(chain2.context, 0);
            }
            chain2.channels[0].lifecycle = bus;
        }

        holder.chain.startChannel(0);

        ChannelManager chain3 = holder.chain;

        chain3.startChannel(0);
        chain3.channels[0].enabled = true;
        ChannelManager chain4 = holder.chain;
        chain4.checkChannelId(0);
        // Throws ClassCastException if slot 0 holds a Preprocessor of another type, and
        // NullPointerException if the slot is empty.
        Objects.requireNonNull((AgoraPreprocessor) chain4.channels[0]);
    }
}
