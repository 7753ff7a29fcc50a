package unnamed;

/**
 * Decides whether an ad response is one that this matcher handles.
 */
public interface Condition {
    boolean canHandle(Logger2 log, AdResponse response);
}
