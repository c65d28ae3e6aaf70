/*
 * Runnable that passes a task's outcome to the listener in a TaskListenerHolder, when one is set.
 */
package app.tasks;

final class TaskListenerRunnable implements Runnable {

    private final TaskListenerHolder holder;
    private final Task task;

    TaskListenerRunnable(TaskListenerHolder holder, Task task) {
        this.holder = holder;
        this.task = task;
    }

    @Override
    public final void run() {
        // The check and the call share holder.lock, so a listener cleared under that lock is never
        // called afterwards.
        synchronized (holder.lock) {
            if (holder.listener != null) {
                holder.listener.deliver(task.getOutcome());
            }
        }

    }
}
