/*
 * Holds the suspended state of RecentItemsRepository.load: three saved locals, a state label and
 * the resume result. When resumed, it calls load again, passing itself.
 */
package unnamed;

public final class CoroutineContinuation extends ContinuationBase {
    Object local0;
    Object local1;
    Object local2;
    int label;
    Object result;
    final RecentItemsRepository repository;

    public CoroutineContinuation(RecentItemsRepository repository, Continuation3 continuation) { super(continuation); this.repository = repository; }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps its lower bits, so load receives the saved state
        // together with this flag.
        this.label |= Integer.MIN_VALUE;
        return RecentItemsRepository.load(this.repository, null, this);
    }
}
