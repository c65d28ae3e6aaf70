/*
 * Factory methods that return a TaskCompletionSource as a Task. callAsync hands the callable to an
 * executor and returns at once, and forResult returns a task whose result is set before the caller
 * gets it.
 */
package app.tasks;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class Tasks {

    public static <TResult> Task<TResult> callAsync(Executor executor,
                                                    Callable<TResult> callable) {

        // Both checks throw before anything is scheduled, so a null argument never reaches the
        // executor.
        Preconditions.checkNotNull(executor, "Executor must not be null");
        Preconditions.checkNotNull(callable, "Callback must not be null");

        TaskCompletionSource<TResult> taskCompletionSource =
                new TaskCompletionSource<>();

        executor.execute(new CallableTaskRunnable(taskCompletionSource,
                callable));

        // Returned before the executor has necessarily run the callable; it is the same source
        // that was handed to CallableTaskRunnable.
        return taskCompletionSource;
    }


    public static <TResult> Task<TResult> forResult(final TResult
                                                            result) {
        TaskCompletionSource<TResult> taskCompletionSource =
                new TaskCompletionSource<>();
        taskCompletionSource.setResult(result);
        return taskCompletionSource;
    }
}
