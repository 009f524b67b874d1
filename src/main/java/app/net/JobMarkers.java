package app.net;

import support.Marker;

/** Markers a job's completion step hands back in place of a final state. */
public final class JobMarkers {
    /** The job's own work is done but it still waits for its children, so there is no result yet. */
    public static final Marker PENDING_COMPLETION = new Marker("COMPLETING_WAITING_CHILDREN");

    private JobMarkers() {
    }
}
