package unnamed;

/**
 * The state machine of a suspended function: resuming runs invokeSuspend with the result, and
 * unless the function suspended again its answer goes on to the caller's continuation.
 */
public abstract class ContinuationBase implements Continuation3 {
    /** Returned by a function that suspended; its continuation is resumed later. */
    public static final Object COROUTINE_SUSPENDED = new Object();

    public final Continuation3 completion;

    protected ContinuationBase(Continuation3 completion) {
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result);

    @Override
    public void resumeWith(Object result) {
        Object outcome;
        try {
            outcome = invokeSuspend(result);
        } catch (Throwable t) {
            outcome = t;
        }
        if (outcome != COROUTINE_SUSPENDED && completion != null) {
            completion.resumeWith(outcome);
        }
    }
}
