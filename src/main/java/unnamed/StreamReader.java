package unnamed;

import java.io.IOException;

/**
 * Reads an image header byte by byte: unsigned 8- and 16-bit values (big-endian), skipping and
 * bulk reads. End of input raises an exception instead of returning -1 for the single values.
 */
public interface StreamReader {
    int getUInt16() throws IOException;

    short getUInt8() throws IOException;

    long skip(long total) throws IOException;

    int read(byte[] buffer, int byteCount) throws IOException;
}
