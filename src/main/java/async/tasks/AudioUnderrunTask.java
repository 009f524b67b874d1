/*
 * Delivers a count, a time and a duration to one of two receivers when run, with kind choosing the
 * receiver and so the type that target must have.
 */
package async.tasks;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;

import bandwidth.BandwidthReporter;

import androidx.media3.common.util.Util;

public final class AudioUnderrunTask implements Runnable {

    public final int kind;
    /**
     * Held as Object so one class serves both receivers; a target whose type does not fit kind
     * throws ClassCastException only when run executes.
     */
    public final Object target;
    public final int count;
    public final long timeUs;
    public final long durationUs;

    public AudioUnderrunTask(Object target, int count, long timeUs, long durationUs, int kind) {
        this.kind = kind;
        this.target = target;
        this.count = count;
        this.timeUs = timeUs;
        this.durationUs = durationUs;
    }

    @Override
    public final void run() {
        // Kind 0 calls the dispatcher's underrun; any other kind, negatives included, calls
        // onSample on the listener held by the bandwidth reporter entry.
        switch (this.kind) {
            default: {
                ((BandwidthReporter.Listener.Dispatcher.ListenerEntry) this.target).listener.onSample(this.count, this.timeUs, this.durationUs);
                return;
            }
            case 0: {
                AudioRendererEventListener.EventDispatcher eventDispatcher = (AudioRendererEventListener.EventDispatcher) this.target;
                int sdkVersion = Util.SDK_INT;
                // the listener's own call, through the dispatcher's public entry (its listener is private)
                eventDispatcher.underrun(this.count, this.timeUs, this.durationUs);
            }
        }
    }
}
