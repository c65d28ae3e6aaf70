/*
 * Checks the task classes through their public entry points: callAsync and callbacks on real
 * threads, cancellation passing to a continuation, how a continuation's thrown exception is
 * stored, and a failing callable. Most tests use DIRECT, so completion and every callback happen
 * inside the call that triggers them.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;

public class TasksTest {

    /**
     * Runs each runnable on the calling thread, so callbacks finish before the completing call
     * returns and the test can assert straight after.
     */
    private static final Executor DIRECT = Runnable::run;

    @Test
    public void callAsyncDeliversToListenerAndContinuation() throws Exception {
        ExecutorService worker = Executors.newSingleThreadExecutor();
        ExecutorService callbacks = Executors.newSingleThreadExecutor();
        try {
            // Reaches zero only after both the listener and the continuation's listener have run,
            // so the assertions below see finished work.
            CountDownLatch done = new CountDownLatch(2);
            AtomicReference<String> heard = new AtomicReference<>();
            Task<String> task = Tasks.callAsync(worker, () -> "page");
            task.addListener(callbacks, outcome -> {
                heard.set(outcome);
                done.countDown();
            });
            // The continuation runs after the task succeeds and maps "page" to its length, 4.
            Task<Integer> length = task.continueWith(callbacks, t -> t.getOutcome().length());
            length.addListener(callbacks, n -> done.countDown());
            assertTrue(done.await(5, TimeUnit.SECONDS));
            assertEquals("page", heard.get());
            assertEquals(Integer.valueOf(4), length.getOutcome());
        } finally {
            worker.shutdownNow();
            callbacks.shutdownNow();
        }
    }

    @Test
    public void canceledAntecedentCancelsContinuationWithoutCallingIt() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        Task<String> next = source.continueWith(DIRECT, t -> {
            // Throwing here proves the function is never called, because a canceled antecedent
            // cancels the continuation directly.
            throw new AssertionError("function called");
        });
        source.addListener(DIRECT, outcome -> fail("listener called"));
        source.setCanceled();
        assertTrue(next.isComplete());
        assertTrue(next.isCanceled());
    }

    @Test
    public void continuationUnwrapsExceptionCauseButKeepsWrapperOfError() {
        IOException cause = new IOException("io");
        // A TaskExecutionException thrown by the function is stored as its Exception cause, which
        // is the IOException here.
        Task<Object> unwrapped = Tasks.forResult("x").continueWith(DIRECT, t -> {
            throw new TaskExecutionException(cause);
        });
        assertSame(cause, unwrapped.getException());

        // When the cause is an Error rather than an Exception, the wrapper itself is stored.
        TaskExecutionException wrapper = new TaskExecutionException(new AssertionError());
        Task<Object> kept = Tasks.forResult("x").continueWith(DIRECT, t -> {
            throw wrapper;
        });
        assertSame(wrapper, kept.getException());
    }

    @Test
    public void throwingCallableFailsItsTask() {
        IOException boom = new IOException("boom");
        // With DIRECT the callable runs inside callAsync, so the task has already failed before
        // the next line.
        Task<String> task = Tasks.callAsync(DIRECT, () -> {
            throw boom;
        });
        // A listener added after a failure is never called.
        task.addListener(DIRECT, outcome -> fail("listener called"));
        assertTrue(task.isComplete());
        assertFalse(task.isSuccessful());
        try {
            task.getOutcome();
            fail("no exception");
        } catch (TaskExecutionException ex) {
            assertSame(boom, ex.getCause());
        }
    }
}
