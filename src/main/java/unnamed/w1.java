package unnamed;

/**
 * Receives the text of a feedback form when the user sends it.
 */
public interface w1 {
    void sendFeedback(String message);
}
