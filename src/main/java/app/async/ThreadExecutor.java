/*
 * Runs every submitted task on a newly created thread, with no queue, no thread reuse and no limit
 * on concurrency.
 */
package app.async;

import java.util.concurrent.Executor;

public final class ThreadExecutor implements Executor {
    @Override
    public final void execute(Runnable runnable) {
        new Thread(runnable).start();
    }
}
