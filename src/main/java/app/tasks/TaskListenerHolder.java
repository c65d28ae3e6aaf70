package app.tasks;

/** A listener and the lock under which it is read and called. */
final class TaskListenerHolder<TResult> {
    final Object lock = new Object();
    TaskListener<? super TResult> listener;

    TaskListenerHolder(TaskListener<? super TResult> listener) {
        this.listener = listener;
    }
}
