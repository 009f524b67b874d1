package threading;

import java.util.concurrent.CompletableFuture;
import java.util.function.BiConsumer;
import java.util.function.Supplier;

import thread.pool.ThreadPools;

/**
 * Runs a task on the IO pool and hands its result, or the failure, to a completion callback.
 */
public final class TaskRunner {
    private TaskRunner() {
    }

    /** completion gets (result, null) on success and (null, error) on failure, on the IO thread. */
    public static <T> void runAsync(Supplier<T> task, BiConsumer<? super T, ? super Throwable> completion) {
        CompletableFuture.supplyAsync(task, ThreadPools.ioExecutor).whenComplete(completion);
    }
}
