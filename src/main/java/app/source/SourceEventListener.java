package app.source;

/** Told about the loads of a media source. */
public interface SourceEventListener {
    void onDownstreamFormatChanged(int windowIndex, SourceNode.LoadSource loadSource, LoadErrorInfo info);

    void onLoadCanceled(int windowIndex, SourceNode.LoadSource loadSource, LoadEventData loadEventData, LoadErrorInfo info);

    /** The window and period that the events of one dispatch are about. */
    final class Dispatcher {
        public final int windowIndex;
        public final SourceNode.LoadSource loadSource;

        public Dispatcher(int windowIndex, SourceNode.LoadSource loadSource) {
            this.windowIndex = windowIndex;
            this.loadSource = loadSource;
        }
    }
}
