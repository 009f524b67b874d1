package app.floatwindow;

/** Told whether the overlay permission a float window needs was granted. */
public interface FloatWindowListener {
    void onSuccess();

    void onFail();
}
