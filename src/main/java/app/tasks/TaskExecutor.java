package app.tasks;

/** A continuation's function and the source of the task it completes. */
final class TaskExecutor<TResult, TContinuationResult> {
    final TaskCompletionSource<TContinuationResult> completionSource =
            new TaskCompletionSource<>();
    final TaskFunction<TResult, TContinuationResult> function;

    TaskExecutor(TaskFunction<TResult, TContinuationResult> function) {
        this.function = function;
    }
}
