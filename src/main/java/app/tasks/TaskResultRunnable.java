/*
 * Runnable that completes a TaskExecutor's completion source from an input task. A canceled input
 * cancels the source; otherwise the function's result or thrown exception is stored.
 */
package app.tasks;

final class TaskResultRunnable implements Runnable {
    private final TaskExecutor holder;
    private final Task task;

    TaskResultRunnable(TaskExecutor holder, Task task) {
        this.holder = holder;
        this.task = task;
    }

    @Override
    public final void run() {
        if (task.isCanceled()) {
            holder.completionSource.setCanceled();
        } else {
            Object result;
            try {
                result = holder.function.apply(task);
            } catch (TaskExecutionException ex) {
                // A TaskExecutionException is unwrapped to its cause when that cause is an
                // Exception; a null or Error cause leaves the wrapper itself as the stored
                // exception.
                if (ex.getCause() instanceof Exception) {
                    holder.completionSource
                            .setException((Exception) ex.getCause());
                } else {
                    holder.completionSource.setException(ex);
                }
                // Returning here keeps setResult from running after an exception was stored.
                return;
            } catch (Exception ex) {
                holder.completionSource.setException(ex);
                return;
            }
            holder.completionSource.setResult(result);
        }
    }
}
