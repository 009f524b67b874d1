package app.ml;

import com.facebook.appevents.suggestedevents.SuggestedEventsManager;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Starts the Facebook SDK's suggested-events prediction once its model is ready; ActionTask.TASK_7 sets
 * initialized before calling initialize, so it runs once per process.
 */
public final class ModelInitializer {
    public static final ModelInitializer INSTANCE = new ModelInitializer();
    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    private ModelInitializer() {
    }

    /** Hands on to the SDK, which loads the suggested-event settings and starts watching activities. */
    public void initialize() {
        SuggestedEventsManager.enable();
    }
}
