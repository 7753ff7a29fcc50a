package unnamed;

/**
 * Loads the emoji metadata in the background and reports it (or the failure) to the callback.
 */
public interface EmojiDataLoader {
    void initialize(ColorState colorState);
}
