package unnamed;

/**
 * Role of MultiPurposeHolder; nothing calls a method through this type.
 */
public interface CleanupCallback {
    /** Lets go of the held stream's buffer. */
    void release2();

    /** Rewinds the held stream to its mark and returns it. */
    Object reset() throws java.io.IOException;
}
