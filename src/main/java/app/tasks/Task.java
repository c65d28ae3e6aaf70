package app.tasks;

import java.util.concurrent.Executor;

/**
 * The result of an asynchronous operation. Instances are made by {@link TaskCompletionSource},
 * which completes them once: with a result, an exception or a cancellation.
 */
public abstract class Task<TResult> {

    Task() {
    }

    /** True once the task has a result, an exception or was canceled. */
    public abstract boolean isComplete();

    /** True if the task completed with a result. */
    public abstract boolean isSuccessful();

    public abstract boolean isCanceled();

    /**
     * The result of a successful task.
     *
     * @throws TaskExecutionException with the task's exception as its cause, if the task failed
     * @throws java.util.concurrent.CancellationException if the task was canceled
     * @throws IllegalStateException if the task is not complete yet
     */
    public abstract TResult getOutcome();

    /** The exception the task failed with, or null if it has not failed. */
    public abstract Exception getException();

    /**
     * Calls listener on executor with the result once the task succeeds, or at once if it already
     * has. The listener is not called if the task fails or is canceled.
     */
    public abstract Task<TResult> addListener(Executor executor,
                                              TaskListener<? super TResult> listener);

    /**
     * Runs function on executor once the task completes, or at once if it already has. The
     * returned task gets the function's value or the exception it throws; it is canceled without
     * calling function if this task is canceled.
     */
    public abstract <TContinuationResult> Task<TContinuationResult> continueWith(
            Executor executor, TaskFunction<TResult, TContinuationResult> function);
}
