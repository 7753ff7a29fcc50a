package unnamed;

import java.io.IOException;

/**
 * Thrown by a byte reader when its stream or buffer ends before the bytes asked for.
 */
public final class EoFException extends IOException {
    private static final long serialVersionUID = 1L;

    public EoFException() {
        super("Unexpectedly reached end of a file");
    }
}
