package imhook;

import app.function2.ThrowingConsumer;
import kotlin.jvm.functions.Function1;

/**
 * App-side hooks of the IM layer, set once at start-up.
 */
public final class Hooks {
    public static final Companion Companion = new Companion();
    /** Turns message text into what the chat shows, e.g. emoji and links. */
    public static volatile Function1<CharSequence, CharSequence> textFormatter;
    /** Opens the route URL of a tapped message action. */
    public static volatile ThrowingConsumer<Object> switchCallback;

    public static final class Companion {
        private Companion() {
        }
    }
}
