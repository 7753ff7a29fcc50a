package unnamed;

import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Reads a byte buffer as a stream, from its position to its limit (a duplicate, so the buffer's
 * own position stays).
 */
public final class ByteBufferReader extends InputStream {
    private final ByteBuffer buffer;

    public ByteBufferReader(ByteBuffer buffer) {
        this.buffer = buffer.duplicate();
    }

    @Override
    public int read() {
        return buffer.hasRemaining() ? buffer.get() & 0xFF : -1;
    }

    @Override
    public int read(byte[] bytes, int offset, int length) {
        if (!buffer.hasRemaining()) {
            return -1;
        }
        int count = Math.min(length, buffer.remaining());
        buffer.get(bytes, offset, count);
        return count;
    }

    @Override
    public int available() {
        return buffer.remaining();
    }
}
