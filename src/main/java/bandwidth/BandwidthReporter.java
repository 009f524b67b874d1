package bandwidth;

/** Bandwidth samples: a listener of them, and the dispatcher's entry that holds one listener. */
public final class BandwidthReporter {
    private BandwidthReporter() {
    }

    public interface Listener {
        void onSample(int elapsedMs, long bytesTransferred, long bitrateEstimate);

        final class Dispatcher {
            private Dispatcher() {
            }

            public static final class ListenerEntry {
                public final Listener listener;

                public ListenerEntry(Listener listener) {
                    this.listener = listener;
                }
            }
        }
    }
}
