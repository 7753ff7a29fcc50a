package unnamed;

/**
 * A PDF could not be built or written.
 */
public class PdfDocumentException extends Exception {
    public PdfDocumentException(String message, Throwable cause) {
        super(message, cause);
    }
}
