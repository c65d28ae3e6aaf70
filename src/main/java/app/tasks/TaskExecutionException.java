package app.tasks;

/** Thrown when the outcome of a failed task is read; its cause is the task's exception. */
public class TaskExecutionException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public TaskExecutionException(Throwable cause) {
        super(cause);
    }
}
