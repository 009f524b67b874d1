package app.video;

/** Told when the video renderer's input format changes. */
public interface VideoEventListener {
    void onVideoInputFormatChanged(Object format);

    /** reuseEvaluation says whether the decoder could be kept for the new format. */
    void onVideoInputFormatChanged(Object format, Object reuseEvaluation);

    /** The listener that a renderer's video events go to. */
    final class VideoHolder {
        public final VideoEventListener listener;

        public VideoHolder(VideoEventListener listener) {
            this.listener = listener;
        }
    }
}
