package app.dispatch;

import app.source.SourceEventListener;

/** The media sources of one playlist; the load events of each source go to eventListener. */
public final class SourceRegistry {
    public final SourceEventListener eventListener;

    public SourceRegistry(SourceEventListener eventListener) {
        this.eventListener = eventListener;
    }

    /** Passes one child source's load events on to the registry it belongs to. */
    public static final class LoadCallbackHolder {
        public final SourceRegistry outer;

        public LoadCallbackHolder(SourceRegistry outer) {
            this.outer = outer;
        }
    }
}
