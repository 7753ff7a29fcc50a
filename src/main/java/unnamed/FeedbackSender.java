package unnamed;

/**
 * Receives the text of a feedback form when the user sends it.
 */
public interface FeedbackSender {
    void sendFeedback(String message);
}
