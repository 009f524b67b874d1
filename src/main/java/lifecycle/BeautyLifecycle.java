package lifecycle;

/** The beauty effects of a video channel: set up when the channel's thread starts, released when it ends. */
public interface BeautyLifecycle {
    void initialize();

    void release();
}
