/*
 * Runs submitted tasks strictly one after another on a delegate executor. execute wraps each
 * command in a UiRunnable and queues it, and starts dispatch only when nothing is active. Each
 * wrapper calls scheduleNext in a finally block after its command, so the next queued wrapper is
 * handed to the delegate only when the previous one has ended, even by throwing. The queue and the
 * active slot are read and changed only while holding lock.
 */
package app.async;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor {
    /**
     * Mode 0 wraps commands as UiRunnable kind 0. Every other value uses the two-argument
     * UiRunnable constructor, which gives kind 5. Only mode 1 adds Kotlin non-null checks on the
     * delegate and on each command.
     */
    public final int mode;
    public final Executor delegate;
    /**
     * The wrapper currently given to the delegate. Null means idle, and in that case the next
     * execute call must start dispatch itself.
     */
    public Runnable active;
    public final Object lock;
    /**
     * Holds wrappers, not raw commands, in FIFO order, so commands run in the order they were
     * submitted.
     */
    public final ArrayDeque tasks;

    public SerialExecutor(Executor delegate, int mode) {
        this.mode = mode;
        if (mode != 1) {
            this.lock = new Object();
            this.tasks = new ArrayDeque();
            this.delegate = delegate;
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(delegate, "executor");
        this.delegate = delegate;
        this.tasks = new ArrayDeque();
        this.lock = new Object();
    }

    /**
     * Polls the queue head into active and dispatches it. An empty queue leaves active null, which
     * marks the executor idle again. Both branches behave the same way.
     */
    public final void scheduleNext() {
        Object object;
        switch (mode) {
            case 0:
                object = this.lock;
                synchronized (object) {
                    this.active = (Runnable) this.tasks.poll();
                    Runnable next = this.active;
                    if (next != null) {
                        delegate.execute(next);
                    }
                    return;
                }
            default:
                object = this.lock;
                synchronized (object) {
                    Runnable next = (Runnable) this.tasks.poll();
                    this.active = next;
                    if (next != null) {
                        this.delegate.execute(this.active);
                    }
                    return;
                }
        }
    }

    @Override
    public final void execute(Runnable command) {
        Object object;
        switch (mode) {
            case 0:
                Object object2 = this.lock;
                synchronized (object2) {
                    ArrayDeque queue = this.tasks;
                    Runnable runnable = new UiRunnable(0, this, command);
                    queue.add(runnable);
                    if (this.active == null) {
                        scheduleNext();
                    }
                    return;
                }
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(command, "command");
                object = this.lock;
                synchronized (object) {
                    this.tasks.offer(new UiRunnable(this, command));
                    if (this.active == null) {
                        scheduleNext();
                    }
                    return;
                }
        }
    }
}
