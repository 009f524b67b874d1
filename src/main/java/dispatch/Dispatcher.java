package dispatch;

import java.util.concurrent.Executor;

/**
 * Runs dispatched work.
 */
public interface Dispatcher extends Executor {
}
