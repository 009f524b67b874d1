package app.source;

/** A media source of the player, and the identity of one of its loads. */
public interface SourceNode {
    /** Which period of the source a load belongs to. */
    final class LoadSource {
        public final Object periodUid;
        public final long windowSequenceNumber;

        public LoadSource(Object periodUid, long windowSequenceNumber) {
            this.periodUid = periodUid;
            this.windowSequenceNumber = windowSequenceNumber;
        }
    }
}
