package app.executors;

import java.util.concurrent.Executor;

/**
 * Executor handed to system calls that report back through a callback (such as the quick-settings
 * tile request); the kind tells the callers apart. Each task runs right away on the thread that
 * delivers it.
 */
public final class TaskExecutor implements Executor {
    /**
     * execute never reads it; it only tells instances apart.
     */
    public final int kind;

    public TaskExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public final void execute(Runnable command) {
        // Runs synchronously; an exception from the task reaches whoever called execute.
        command.run();
    }
}
