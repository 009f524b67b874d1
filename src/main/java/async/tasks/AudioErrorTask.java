/*
 * Defers an audio error report to a Media3 ExoPlayer audio renderer event dispatcher until run is
 * called; kind selects which of two dispatcher methods receives the captured exception.
 */
package async.tasks;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;

import androidx.media3.common.util.Util;

public final class AudioErrorTask implements Runnable {

    public final int kind;
    public final AudioRendererEventListener.EventDispatcher owner;
    public final Exception error;

    public AudioErrorTask(AudioRendererEventListener.EventDispatcher eventDispatcher, Exception exception, int kind) {
        this.kind = kind;
        this.owner = eventDispatcher;
        this.error = exception;
    }

    @Override
    public final void run() {
        // Kind 0 breaks out of the switch to the codec-error call below; every other kind,
        // negatives included, reports a sink error and returns.
        switch (this.kind) {
            default: {
                AudioRendererEventListener.EventDispatcher eventDispatcher = this.owner;
                Exception exception = this.error;
                int sdkVersion = Util.SDK_INT;
                // the listener's own call, through the dispatcher's public entry
                eventDispatcher.audioSinkError(exception);
                return;
            }
            case 0: 
        }
        AudioRendererEventListener.EventDispatcher eventDispatcher = this.owner;
        Exception exception = this.error;
        int sdkVersion = Util.SDK_INT;
        eventDispatcher.audioCodecError(exception);
    }
}
