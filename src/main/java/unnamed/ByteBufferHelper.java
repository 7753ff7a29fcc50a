package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A scratch buffer that byte-buffer readers share, taken and put back.
 */
public final class ByteBufferHelper {
    public static final AtomicReference<byte[]> bufferRef = new AtomicReference<>();

    private ByteBufferHelper() {
    }
}
