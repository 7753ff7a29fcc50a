/*
 * Reads primitive values from a wrapped stream in a chosen byte order, while counting in position
 * how many bytes have been consumed. The short, unsigned short, int and long readers take bytes
 * one at a time and combine them big- or little-endian according to byteOrder. readFloat and
 * readDouble build on readInt and readLong, so they follow the same order. Boolean, char, UTF and
 * unsigned byte reads go to DataInputStream, which is always big-endian. Each reader adds to
 * position before reading, so the count assumes the read succeeds. mark, reset and skipBytes
 * throw, and readLine returns null.
 */
package unnamed;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteOrder;

public class OrderedDataInputStream extends InputStream implements DataInput {
    public final DataInputStream inputStream;
    public int position;
    /**
     * Aliases for the two ByteOrder constants. Readers compare byteOrder to them by identity,
     * which works because ByteOrder has only those two instances, so the Invalid byte order branch
     * can only be reached when byteOrder is null.
     */
    public static final ByteOrder LITTLE_ENDIAN;
    public static final ByteOrder BIG_ENDIAN;
    public ByteOrder byteOrder;
    /**
     * Scratch space for skipFully, created when first needed and then reused; its contents are
     * discarded.
     */
    public byte[] skipBuffer;

    static {
        LITTLE_ENDIAN = ByteOrder.LITTLE_ENDIAN;
        BIG_ENDIAN = ByteOrder.BIG_ENDIAN;
    }

    /**
     * Big-endian is the default when no order is given.
     */
    public OrderedDataInputStream(final InputStream inputStream) {
        this(inputStream, ByteOrder.BIG_ENDIAN);
    }

    public OrderedDataInputStream(final InputStream inputStream, final ByteOrder byteOrder) {

        this.byteOrder = ByteOrder.BIG_ENDIAN;
        // Wrapping in DataInputStream provides the delegated readers and readFully. The later
        // assignment makes the passed order win over the big-endian initial value.
        this.inputStream = new DataInputStream(inputStream);
        this.inputStream.mark(0);
        this.position = 0;
        this.byteOrder = byteOrder;
    }

    public OrderedDataInputStream(final byte[] array) {
        this(new ByteArrayInputStream(array), ByteOrder.BIG_ENDIAN);
    }

    @Override
    public final int available() throws IOException {
        return this.inputStream.available();
    }

    /**
     * Advances exactly n bytes or throws EOFException, then adds the total to position once.
     * Example: n of 10000 on a stream whose skip returns 0 reads 8192 and then 1808 bytes into the
     * scratch buffer.
     */
    public final void skipFully(final int n) throws IOException {
        int i;
        int n2;
        int length;
        for (i = 0; i < n; i += n2) {
            n2 = (int) this.inputStream.skip(n - i);
            // When skip makes no progress, read into a scratch buffer instead
            if (n2 <= 0) {
                if (this.skipBuffer == null) {
                    this.skipBuffer = new byte[8192];
                }
                length = Math.min(8192, n - i);
                n2 = this.inputStream.read(this.skipBuffer, 0, length);
                if (n2 == -1) {
                    throw new EOFException(StringUtils.concat(n, "Reached EOF while skipping ", " bytes."));
                }
            }
        }
        this.position += i;
    }

    @Override
    public final void mark(final int n) {
        throw new UnsupportedOperationException("Mark is currently unsupported");
    }

    @Override
    public final int read() throws IOException {
        ++this.position;
        return this.inputStream.read();
    }

    @Override
    public final int read(final byte[] array, final int n, final int n2) throws IOException {
        final int read = this.inputStream.read(array, n, n2);
        this.position += read;
        return read;
    }

    /**
     * position is raised by the full array length before readFully, which either fills the array
     * or throws EOFException.
     */
    @Override
    public final void readFully(final byte[] array) throws IOException {
        this.position += array.length;
        this.inputStream.readFully(array);
    }

    @Override
    public final boolean readBoolean() throws IOException {
        ++this.position;
        return this.inputStream.readBoolean();
    }

    /**
     * Unlike read(), a missing byte becomes an EOFException instead of -1.
     */
    @Override
    public final byte readByte() throws IOException {
        ++this.position;
        final int read = this.inputStream.read();
        if (read >= 0) {
            return (byte) read;
        }
        throw new EOFException();
    }

    @Override
    public final char readChar() throws IOException {
        this.position += 2;
        return this.inputStream.readChar();
    }

    @Override
    public final double readDouble() throws IOException {
        // Goes through readLong, so the byte order and the 8-byte position update apply to doubles
        // too.
        return Double.longBitsToDouble(this.readLong());
    }

    @Override
    public final float readFloat() throws IOException {
        return Float.intBitsToFloat(this.readInt());
    }

    @Override
    public final void readFully(final byte[] array, final int n, final int n2) throws IOException {
        this.position += n2;
        this.inputStream.readFully(array, n, n2);
    }

    @Override
    public final int readInt() throws IOException {
        this.position += 4;
        final InputStream inputStream = this.inputStream;
        final int read = inputStream.read();
        final int read2 = inputStream.read();
        final int read3 = inputStream.read();
        final int read4 = inputStream.read();
        // read() returns -1 at end of stream, and OR-ing the four results is negative if any of
        // them is, which turns a short read into an EOFException. Example: bytes 01 02 03 04 give
        // 0x01020304 big-endian and 0x04030201 little-endian.
        if ((read | read2 | read3 | read4) >= 0) {
            if (this.byteOrder == OrderedDataInputStream.LITTLE_ENDIAN) {
                return (read4 << 24) + (read3 << 16) + (read2 << 8) + read;
            }
            if (this.byteOrder == ByteOrder.BIG_ENDIAN) {
                return (read << 24) + (read2 << 16) + (read3 << 8) + read4;
            }
            throw new IOException("Invalid byte order: " + this.byteOrder);
        } else {
            throw new EOFException();
        }
    }

    @Override
    public final String readLine() {
        // Always logs a debug message and returns null, consuming nothing.
        Log.d("ExifInterface", "Currently unsupported");
        return null;
    }

    @Override
    public final long readLong() throws IOException {
        this.position += 8;
        final InputStream inputStream = this.inputStream;
        final int read = inputStream.read();
        final int read2 = inputStream.read();
        final int read3 = inputStream.read();
        final int read4 = inputStream.read();
        final int read5 = inputStream.read();
        final int read6 = inputStream.read();
        final int read7 = inputStream.read();
        final int read8 = inputStream.read();
        if ((read | read2 | read3 | read4 | read5 | read6 | read7 | read8) >= 0) {
            if (this.byteOrder == OrderedDataInputStream.LITTLE_ENDIAN) {
                // Each byte is widened to long before shifting, since an int shift by 32 or more
                // would wrap and lose the high bytes.
                return ((long) read8 << 56) + ((long) read7 << 48) + ((long) read6 << 40) + ((long) read5 << 32) + ((long) read4 << 24) + ((long) read3 << 16) + ((long) read2 << 8) + read;
            }
            if (this.byteOrder == ByteOrder.BIG_ENDIAN) {
                return ((long) read << 56) + ((long) read2 << 48) + ((long) read3 << 40) + ((long) read4 << 32) + ((long) read5 << 24) + ((long) read6 << 16) + ((long) read7 << 8) + read8;
            }
            throw new IOException("Invalid byte order: " + this.byteOrder);
        } else {
            throw new EOFException();
        }
    }

    @Override
    public final short readShort() throws IOException {
        this.position += 2;
        final InputStream inputStream = this.inputStream;
        final int read = inputStream.read();
        final int read2 = inputStream.read();
        if ((read | read2) >= 0) {
            if (this.byteOrder == OrderedDataInputStream.LITTLE_ENDIAN) {
                // The cast to short makes bytes FF FF come out as -1, whereas readUnsignedShort
                // returns 65535 for the same input.
                return (short) ((read2 << 8) + read);
            }
            if (this.byteOrder == ByteOrder.BIG_ENDIAN) {
                return (short) ((read << 8) + read2);
            }
            throw new IOException("Invalid byte order: " + this.byteOrder);
        } else {
            throw new EOFException();
        }
    }

    @Override
    public final String readUTF() throws IOException {
        this.position += 2;
        return this.inputStream.readUTF();
    }

    @Override
    public final int readUnsignedByte() throws IOException {
        ++this.position;
        return this.inputStream.readUnsignedByte();
    }

    @Override
    public final int readUnsignedShort() throws IOException {
        this.position += 2;
        final InputStream inputStream = this.inputStream;
        final int read = inputStream.read();
        final int read2 = inputStream.read();
        if ((read | read2) >= 0) {
            if (this.byteOrder == OrderedDataInputStream.LITTLE_ENDIAN) {
                return (read2 << 8) + read;
            }
            if (this.byteOrder == ByteOrder.BIG_ENDIAN) {
                return (read << 8) + read2;
            }
            throw new IOException("Invalid byte order: " + this.byteOrder);
        } else {
            throw new EOFException();
        }
    }

    @Override
    public final void reset() {
        throw new UnsupportedOperationException("Reset is currently unsupported");
    }

    /**
     * Throws instead of skipping; use skipFully, which also updates position.
     */
    @Override
    public final int skipBytes(final int n) {
        throw new UnsupportedOperationException("skipBytes is currently unsupported");
    }
}
