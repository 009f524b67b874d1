package executor;

import java.util.concurrent.Executor;

import thread.pool.ThreadPools;

/**
 * Executor for library work handed to the app: runs tasks on the app's io pool.
 */
public final class ExecutorProvider implements Executor {
    @Override
    public void execute(Runnable command) {
        ThreadPools.executeIo(command);
    }
}
