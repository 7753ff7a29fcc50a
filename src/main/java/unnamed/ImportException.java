package unnamed;

/**
 * The audio import can't start, e.g. its screen is gone.
 */
public class ImportException extends Exception {
    public ImportException(String message) {
        super(message);
    }
}
