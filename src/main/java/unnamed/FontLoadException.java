package unnamed;

/**
 * A font file could not be loaded.
 */
public class FontLoadException extends RuntimeException {
    public FontLoadException(Throwable cause) {
        super(cause);
    }
}
