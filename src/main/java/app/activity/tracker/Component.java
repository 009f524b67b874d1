package app.activity.tracker;

/**
 * A piece of a screen that follows its owner's visibility and destruction (see ComponentRegistry).
 */
public interface Component {

    /** The owner was paused: still on screen, but no longer in front. */
    void onBecomesPartiallyInvisible();

    /** The owner was stopped: no longer on screen. */
    void onBecomesTotallyInvisible();

    /** The owner was resumed. */
    void onBecomesVisible();

    /** The owner comes back after having been stopped; followed by onBecomesVisible. */
    void onBecomesVisibleFromTotallyInvisible();

    /** The owner was destroyed; the component hears nothing more from it. */
    void onDestroy();
}
