/*
 * Adapts a plain Executor into a closeable coroutine dispatcher. Tasks are handed to the executor;
 * if it rejects one, the coroutine's job is cancelled and the task is sent to a fallback
 * dispatcher instead. close shuts the executor down only when it is an ExecutorService. Two
 * instances are equal when they wrap the same executor object.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class ExecutorCoroutineDispatcher extends CloseableDispatcher implements DelaySupport {
    public final Executor executor;

    public ExecutorCoroutineDispatcher(Executor executor) {
        this.executor = executor;
        // For a ScheduledThreadPoolExecutor, the reflected method held in
        // ConcurrentHelper.removeOnCancelMethod is invoked with TRUE when it was found. Any
        // failure of that call is swallowed, so construction never fails here.
        Method method = ConcurrentHelper.removeOnCancelMethod;
        ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = null;
        try {
            if (executor instanceof ScheduledThreadPoolExecutor) {
                scheduledThreadPoolExecutor = (ScheduledThreadPoolExecutor) executor;
            }
            if (scheduledThreadPoolExecutor != null && method != null) {
                method.invoke(scheduledThreadPoolExecutor, Boolean.TRUE);
            }
        } catch (Throwable unused) {
        }
    }

    @Override
    public final void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        try {
            this.executor.execute(runnable);
        } catch (RejectedExecutionException e) {
            // The rejection becomes the cause of a CancellationException, so the cancelled job
            // carries the reason.
            CancellationException cancellationException = new CancellationException("The task was rejected");
            cancellationException.initCause(e);
            // A context without a job skips cancellation, but the task still goes to the fallback
            // dispatcher.
            CancellableJob job = (CancellableJob) coroutineContext.get(PermissionErrorListener.jobKey);
            if (job != null) {
                job.cancel(cancellationException);
            }
            DispatcherProvider.fallback.dispatch(coroutineContext, runnable);
        }
    }

    @Override
    public final void close() {
        Executor executor = this.executor;
        ExecutorService executorService = null;
        if (executor instanceof ExecutorService) {
            executorService = (ExecutorService) executor;
        }
        if (executorService != null) {
            executorService.shutdown();
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares executors by reference, which matches hashCode's use of identityHashCode.
        return (obj instanceof ExecutorCoroutineDispatcher) && ((ExecutorCoroutineDispatcher) obj).executor == this.executor;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(this.executor);
    }

    @Override
    public final String toString() {
        return this.executor.toString();
    }
}
