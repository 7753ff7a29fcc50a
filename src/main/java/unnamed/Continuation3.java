package unnamed;

/**
 * A suspended computation that resumes with a result wrapper (a value or a failure).
 */
public interface Continuation3 {
    void resumeWith(Object result);
}
