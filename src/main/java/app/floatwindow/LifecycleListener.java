package app.floatwindow;

/** Told when the app's last visible page goes away (the app went to the background). */
public interface LifecycleListener {
    void onBackground();
}
