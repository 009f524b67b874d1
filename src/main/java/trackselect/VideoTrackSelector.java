package trackselect;

import androidx.media3.common.Format;
import androidx.media3.common.TrackGroup;

import com.google.common.collect.Ordering;

import java.util.List;

/**
 * Video track selection: the viewport limits of a selection and the candidate tracks of a group.
 */
public final class VideoTrackSelector {
    /** Orders format values (sizes, bitrates) ascending, with unknown (-1) values first. */
    public static final Ordering<Integer> ORDERING = Ordering.from((a, b) -> {
        if (a == -1) {
            return b == -1 ? 0 : -1;
        }
        if (b == -1) {
            return 1;
        }
        return Integer.compare(a, b);
    });

    private VideoTrackSelector() {
    }

    /** Viewport bounds; Integer.MAX_VALUE means unbounded. */
    public static final class Params {
        public final int maxWidth;
        public final int maxHeight;
        public final boolean viewportOrientationMayChange;

        public Params(int maxWidth, int maxHeight, boolean viewportOrientationMayChange) {
            this.maxWidth = maxWidth;
            this.maxHeight = maxHeight;
            this.viewportOrientationMayChange = viewportOrientationMayChange;
        }
    }

    /** One track of a group, with its renderer support and whether it fits the viewport. */
    public static final class Candidate {
        public final int groupIndex;
        public final TrackGroup trackGroup;
        public final int trackIndex;
        public final Format format;
        public final Params params;
        public final int formatSupport;
        public final int trackTypeSupport;
        public final boolean withinMaxSize;

        public Candidate(int groupIndex, TrackGroup trackGroup, int trackIndex, Params params, int formatSupport,
                int trackTypeSupport, boolean withinMaxSize) {
            this.groupIndex = groupIndex;
            this.trackGroup = trackGroup;
            this.trackIndex = trackIndex;
            this.format = trackGroup.getFormat(trackIndex);
            this.params = params;
            this.formatSupport = formatSupport;
            this.trackTypeSupport = trackTypeSupport;
            this.withinMaxSize = withinMaxSize;
        }
    }

    public static final class TrackInfo {
        private TrackInfo() {
        }

        /** Builds the candidates of one track group. */
        public interface Factory {
            List createVideoTracks(int groupIndex, TrackGroup trackGroup, int[] formatSupport);
        }
    }
}
