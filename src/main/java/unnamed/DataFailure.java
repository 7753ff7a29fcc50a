package unnamed;

import java.io.IOException;

/**
 * Stored data could not be read (it is corrupt); a DataFailureHandler can replace it.
 */
public class DataFailure extends IOException {
    public DataFailure(String message) {
        super(message);
    }

    public DataFailure(String message, Throwable cause) {
        super(message, cause);
    }
}
