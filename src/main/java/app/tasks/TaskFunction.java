package app.tasks;

/** Makes the value of a continuation from its completed antecedent. */
public interface TaskFunction<TResult, TContinuationResult> {

    TContinuationResult apply(Task<TResult> task) throws Exception;
}
