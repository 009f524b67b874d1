/*
 * A Preprocessor whose start builds a capture object from the owning manager's context without
 * keeping a reference to it.
 */
package camera.preprocess;

import android.content.Context;

import app.chat.channel.Preprocessor;

public final class AgoraPreprocessor extends Preprocessor {
    @Override
    public final void start() {
        Context context = owner.context;
        new io.agora.capture.video.camera.a_2(context);
    }

    public AgoraPreprocessor(Context context, int i) {
        super(context, i);
    }
}
