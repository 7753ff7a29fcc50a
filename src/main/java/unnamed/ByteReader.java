package unnamed;

/**
 * Reads bytes in order from a source (an image header, a PDF stream): single bytes, big-endian
 * 8 and 16 bit values, runs of bytes, and skips.
 */
public interface ByteReader {
    int getUInt16() throws EoFException;

    short getUInt8() throws EoFException;

    /** Reads up to byteCount bytes into buffer; -1 when nothing is left. */
    int read(byte[] buffer, int byteCount);

    long skip(long total);

    /**
     * Gives one byte back, so that the next read returns it again. Readers that can't step back
     * (a plain buffer reader) refuse.
     */
    default void pushBack(byte b) {
        throw new UnsupportedOperationException("This reader can't push back a byte");
    }

    /** The next byte as 0 to 255, or -1 at the end. */
    default int read() {
        byte[] one = new byte[1];
        return read(one, 1) <= 0 ? -1 : one[0] & 0xFF;
    }
}
