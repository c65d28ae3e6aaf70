/*
 * Holds a task's outcome and the work waiting on it. Holders complete it through setResult,
 * setException or setCanceled, which all go through complete. addListener and continueWith queue a
 * Pending entry through add. Every state field is read and written under one lock, and the pending
 * list is the hand-off point. Entries queued before completion are dispatched by complete, and
 * entries added afterwards are dispatched at once by add, so each entry is dispatched exactly
 * once.
 */
package app.tasks;

import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

/**
 * A task completed by its holder through setResult, setException or setCanceled. It completes
 * once: a second completion throws IllegalStateException.
 */
public final class TaskCompletionSource<TResult> extends Task<TResult> {

    /**
     * Guards every state field below; executors are called only outside it.
     */
    private final Object lock = new Object();
    private boolean complete;
    private boolean canceled;
    private TResult result;
    private Exception exception;
    /** Runnables waiting for completion; null once the task is complete. */
    private List<Pending> pending = new ArrayList<>();

    public void setResult(TResult result) {
        complete(result, null, false);
    }

    public void setException(Exception exception) {
        // A null exception is refused here, because getException returning null is how the task
        // reports that it did not fail.
        complete(null, Preconditions.checkNotNull(exception, "Exception must not be null"), false);
    }

    public void setCanceled() {
        complete(null, null, true);
    }

    @Override
    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    @Override
    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && !canceled && exception == null;
        }
    }

    @Override
    public boolean isCanceled() {
        synchronized (lock) {
            return canceled;
        }
    }

    @Override
    public TResult getOutcome() {
        synchronized (lock) {
            // The checks run in this order, so an unfinished task throws IllegalStateException
            // first, and a canceled task throws CancellationException even though its exception is
            // null.
            if (!complete) {
                throw new IllegalStateException("Task is not complete");
            }
            if (canceled) {
                throw new CancellationException("Task was canceled");
            }
            if (exception != null) {
                throw new TaskExecutionException(exception);
            }
            return result;
        }
    }

    @Override
    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    @Override
    public Task<TResult> addListener(Executor executor, TaskListener<? super TResult> listener) {
        Preconditions.checkNotNull(listener, "Listener must not be null");
        TaskListenerHolder<TResult> holder = new TaskListenerHolder<>(listener);
        // The listener is wrapped in a holder with its own lock and then queued as success-only.
        add(new Pending(executor, new TaskListenerRunnable(holder, this), true));
        return this;
    }

    @Override
    public <TContinuationResult> Task<TContinuationResult> continueWith(
            Executor executor, TaskFunction<TResult, TContinuationResult> function) {
        Preconditions.checkNotNull(function, "Function must not be null");
        TaskExecutor<TResult, TContinuationResult> taskExecutor = new TaskExecutor<>(function);
        add(new Pending(executor, new TaskResultRunnable(taskExecutor, this), false));
        // The caller gets the continuation's own completion source, which is separate from this
        // task.
        return taskExecutor.completionSource;
    }

    /**
     * Records the outcome and takes the pending list in one locked step. A second call of any kind
     * throws before changing anything, so the first outcome stays.
     */
    private void complete(TResult result, Exception exception, boolean canceled) {
        List<Pending> ready;
        synchronized (lock) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            this.complete = true;
            this.result = result;
            this.exception = exception;
            this.canceled = canceled;
            ready = pending;
            // Nulling the list tells add to stop queueing, so add dispatches any later entry
            // directly.
            pending = null;
        }
        // Executed outside the lock, so a direct executor may read this task.
        for (Pending p : ready) {
            dispatch(p);
        }
    }

    private void add(Pending p) {
        Preconditions.checkNotNull(p.executor, "Executor must not be null");
        synchronized (lock) {
            // The completion check and the queueing share the lock with complete's hand-off, so an
            // entry cannot be queued after the list was taken and then be lost.
            if (!complete) {
                pending.add(p);
                return;
            }
        }
        dispatch(p);
    }

    private void dispatch(Pending p) {
        // Listeners are success-only and are skipped after an exception or a cancellation, while
        // continuations always run. For example, after setCanceled a listener is dropped, but a
        // continueWith runnable is still executed.
        if (!p.successOnly || isSuccessful()) {
            p.executor.execute(p.runnable);
        }
    }

    /** A runnable to execute on executor at completion; successOnly ones only on success. */
    private static final class Pending {
        final Executor executor;
        final Runnable runnable;
        final boolean successOnly;

        Pending(Executor executor, Runnable runnable, boolean successOnly) {
            this.executor = executor;
            this.runnable = runnable;
            this.successOnly = successOnly;
        }
    }
}
