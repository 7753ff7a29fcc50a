package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * A growing byte buffer: bytes are written at the end and read from the front. size is the
 * number of bytes not read yet.
 */
public class SegmentBuffer {
    private byte[] data = new byte[0];
    private int start;
    public long size;

    public SegmentBuffer writeByte(int b) {
        return write(new byte[]{(byte) b});
    }

    /**
     * Writes the characters of text from beginIndex to endIndex as UTF-8.
     */
    public SegmentBuffer writeUtf8(int beginIndex, int endIndex, String text) {
        return write(text.substring(beginIndex, endIndex).getBytes(StandardCharsets.UTF_8));
    }

    private SegmentBuffer write(byte[] bytes) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(this.data, this.start, (int) this.size);
        out.write(bytes, 0, bytes.length);
        this.data = out.toByteArray();
        this.start = 0;
        this.size = this.data.length;
        return this;
    }

    public byte readByte() {
        if (this.size == 0) {
            throw new IllegalStateException("size == 0");
        }
        byte b = this.data[this.start++];
        this.size--;
        return b;
    }

    public byte[] readByteArray(long byteCount) throws EOFException {
        if (byteCount > this.size) {
            throw new EOFException();
        }
        byte[] result = Arrays.copyOfRange(this.data, this.start, this.start + (int) byteCount);
        this.start += (int) byteCount;
        this.size -= byteCount;
        return result;
    }
}
