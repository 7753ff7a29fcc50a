package unnamed;

import java.io.IOException;

/**
 * A byte source that cannot be opened over a file.
 */
public class SourceException extends IOException {
    public SourceException(String message, Throwable cause) {
        super(message, cause);
    }
}
