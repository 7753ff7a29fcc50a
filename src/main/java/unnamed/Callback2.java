package unnamed;

/**
 * Role marker of Dispatcher; no caller calls a method through it.
 */
public interface Callback2 {
    /** Closes what is shown and tells the message, if any. */
    void onDismiss(String message);

    /** The value built so far. */
    Object getResult();

    /** Whether the emoji found at start..end of text is taken. */
    boolean handleMatch(CharSequence text, int start, int end, EmojiMetadata metadata);

    /** What was awaited is ready. */
    void onReady();

    /** The user asked to try again. */
    void onRetry();

    /** A request failed. */
    void onError(RequestError error);
}
