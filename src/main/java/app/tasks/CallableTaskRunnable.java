/*
 * Runs a callable on the executor's thread and completes its TaskCompletionSource: setException
 * with any Exception it throws, otherwise setResult with its value, which may be null.
 */
package app.tasks;

import java.util.concurrent.Callable;

final class CallableTaskRunnable<TResult> implements Runnable {

    private final TaskCompletionSource<TResult> source;
    private final Callable<TResult> callable;

    CallableTaskRunnable(TaskCompletionSource<TResult> source, Callable<TResult> callable) {
        this.source = source;
        this.callable = callable;
    }

    @Override
    public final void run() {
        TResult result;
        try {
            result = callable.call();
        } catch (Exception ex) {
            source.setException(ex);
            return;
        }
        source.setResult(result);
    }
}
