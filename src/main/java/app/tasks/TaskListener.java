package app.tasks;

/** Hears the result of a task that succeeded. */
public interface TaskListener<TResult> {

    void deliver(TResult outcome);
}
