package unnamed;

/**
 * Decides what replaces stored data that could not be read.
 */
public interface DataFailureHandler {
    Object apply(DataFailure dataFailure);
}
