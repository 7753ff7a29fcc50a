/*
 * Reads bytes of a file at absolute positions, seeking before every read. Both read methods are
 * synchronized on this source, so one thread's seek cannot move the file pointer between another
 * thread's seek and read. A position at or past the end gives -1. Any IOException is rethrown
 * unchecked as IllegalStateException.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Bytes read straight from a RandomAccessFile, seeking for each read.
 */
public final class FileByteSource implements ByteSource {
    public final RandomAccessFile file;

    public FileByteSource(RandomAccessFile file) {
        this.file = file;
    }

    /**
     * Returns the number of bytes read, which can be fewer than count near the end of the file.
     */
    @Override
    public synchronized int readAt(long position, byte[] buffer, int offset, int count) {
        try {
            // Past the end, -1 is returned without seeking, matching what RandomAccessFile.read
            // reports at end of file.
            if (position >= file.length()) {
                return -1;
            }
            file.seek(position);
            return file.read(buffer, offset, count);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public synchronized int readByte(long position) {
        try {
            if (position >= file.length()) {
                return -1;
            }
            file.seek(position);
            return file.read();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Not synchronized, because it does not use the shared file pointer.
     */
    @Override
    public long length() {
        try {
            return file.length();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void close() {
        try {
            file.close();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
