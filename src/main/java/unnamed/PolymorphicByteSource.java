/*
 * Reads bytes by absolute position from one of three backings chosen by kind: a byte array, a
 * ByteBuffer, or another ByteSource that calls are forwarded to. Each of readAt, readByte, length
 * and close switches on kind and casts source to match, so source must match kind. Reads return -1
 * once the position reaches the end. close acts only on the first two kinds and leaves a delegate
 * untouched.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.security.AccessController;

public final class PolymorphicByteSource implements ByteSource {
    // 0: byte array, 1: ByteBuffer, anything else: another ByteSource to delegate to
    public final int kind;
    /**
     * Cast on every call according to kind. The no-argument constructor leaves it null under kind
     * 0.
     */
    public Object source;

    public PolymorphicByteSource() {
        this.kind = 0;
    }

    public PolymorphicByteSource(byte[] bytes) {
        this.kind = 0;
        // Dereferences bytes, so a null array fails here with NullPointerException instead of on
        // the first read.
        bytes.getClass();
        this.source = bytes;
    }

    public PolymorphicByteSource(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    private final void release() {
    }

    @Override
    public final int readAt(long position, byte[] buffer, int offset, int count) {
        switch (this.kind) {
            case 0:
                byte[] bytes = (byte[]) this.source;
                if (bytes == null) {
                    throw new IllegalStateException("Already closed");
                }
                if (position >= bytes.length) {
                    return -1;
                }
                // Clamps count to the bytes that remain, so length 10, position 8 and count 5 give
                // count 2.
                if (count + position > bytes.length) {
                    count = (int) (bytes.length - position);
                }
                System.arraycopy(bytes, (int) position, buffer, offset, count);
                return count;
            case 1:
                // ByteBuffer indexes with int, so a larger position is rejected before the cast.
                if (position > 2147483647L) {
                    throw new IllegalArgumentException("Position must be less than Integer.MAX_VALUE");
                }
                ByteBuffer byteBuffer = (ByteBuffer) this.source;
                if (position >= byteBuffer.limit()) {
                    return -1;
                }
                ((Buffer) byteBuffer).position((int) position);
                int read = Math.min(count, byteBuffer.remaining());
                byteBuffer.get(buffer, offset, read);
                return read;
            default:
                return ((ByteSource) this.source).readAt(position, buffer, offset, count);
        }
    }

    @Override
    public final int readByte(long position) {
        switch (this.kind) {
            case 0:
                byte[] bytes = (byte[]) this.source;
                if (position >= bytes.length) {
                    return -1;
                }
                // Masking maps the byte -1 to 255, which keeps -1 free as the end marker.
                return bytes[(int) position] & 255;
            case 1:
                ByteBuffer byteBuffer = (ByteBuffer) this.source;
                if (position > 2147483647L) {
                    throw new IllegalArgumentException("Position must be less than Integer.MAX_VALUE");
                }
                if (position >= byteBuffer.limit()) {
                    return -1;
                }
                try {
                    return byteBuffer.get((int) position) & 255;
                } catch (BufferUnderflowException ignored) {
                    return -1;
                }
            default:
                return ((ByteSource) this.source).readByte(position);
        }
    }

    @Override
    public final void close() {
        switch (this.kind) {
            case 0:
                // Dropping the array makes a later readAt throw "Already closed".
                this.source = null;
                return;
            case 1:
                ByteBuffer byteBuffer = (ByteBuffer) this.source;
                // Heap buffers and a null source are left alone. Only a direct buffer goes to
                // DirectBufferCleaner, inside a privileged block.
                if (byteBuffer == null || !byteBuffer.isDirect()) {
                    return;
                }
                AccessController.doPrivileged(new DirectBufferCleaner(byteBuffer)).getClass();
                return;
            default:
                return;
        }
    }

    @Override
    public final long length() {
        switch (this.kind) {
            case 0:
                return ((byte[]) this.source).length;
            case 1:
                return ((ByteBuffer) this.source).limit();
            default:
                return ((ByteSource) this.source).length();
        }
    }
}
