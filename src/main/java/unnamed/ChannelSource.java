/*
 * Serves reads of a fixed region of a file channel through a read-only memory map that is made
 * lazily. prepare() maps the region once, and readAt and readByte call it before passing the read
 * to the mapped source. close() releases the map, and a later read maps the region again.
 */
package unnamed;

import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

/**
 * Bytes of a region of a file channel, memory-mapped by prepare() (or on the first read) and
 * unmapped by close().
 */
public final class ChannelSource implements ByteSource {
    public final FileChannel channel;
    public final long start;
    public final long size;
    /**
     * Null until prepare() maps the region, and null again after close().
     */
    public PolymorphicByteSource mapped;

    public ChannelSource(FileChannel channel, long start, long size) {
        this.channel = channel;
        this.start = start;
        this.size = size;
    }

    public void prepare() {
        if (mapped == null) {
            try {
                MappedByteBuffer buffer = channel.map(FileChannel.MapMode.READ_ONLY, start, size);
                mapped = new PolymorphicByteSource(buffer, 1);
            } catch (IOException e) {
                // A mapping failure reaches callers as an unchecked exception, so readers have no
                // IOException to handle.
                throw new IllegalStateException(new SourceException("Cannot map the file region", e));
            }
        }
    }

    @Override
    public int readAt(long position, byte[] buffer, int offset, int count) {
        prepare();
        return mapped.readAt(position, buffer, offset, count);
    }

    @Override
    public int readByte(long position) {
        prepare();
        return mapped.readByte(position);
    }

    @Override
    public long length() {
        // Answers from the constructor's size without mapping the region.
        return size;
    }

    @Override
    public void close() {
        if (mapped != null) {
            mapped.close();
            mapped = null;
        }
    }
}
