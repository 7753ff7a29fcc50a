package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;

/**
 * Factory for ByteSource implementations over a RandomAccessFile.
 */
public final class RandomAccessReaderFactory {

    public static RandomAccessReaderFactory instance;

    public boolean usePrefetchBuffering;
    public boolean linearAccessMode;
    // Read by AlertDialogFragment: true picks the Material dialog builder.
    public boolean forceStreaming;
    // Set by the application at start.
    public boolean isFileCompatible;
    // Set with the app's ad-free purchase state.
    public boolean enabled;

    /**
     * Created on first call with both flags false; later changes to the flags apply to every
     * caller of this instance.
     */
    public static RandomAccessReaderFactory getInstance() {
        if (instance == null) {
            RandomAccessReaderFactory factory = new RandomAccessReaderFactory();
            factory.usePrefetchBuffering = false;
            factory.linearAccessMode = false;
            instance = factory;
        }
        return instance;
    }

    /**
     * Create a ByteSource for the given file.
     * Files up to 64 MB use a ChannelByteSource, larger ones a ChunkedFileReader;
     * a FileByteSource is used in linear access mode, for empty files, or when the channel fails.
     */
    public ByteSource createReader(RandomAccessFile file) throws IOException {
        if (linearAccessMode) {
            return new FileByteSource(file);
        }

        long fileSize = file.length();

        // Zero-length files skip the channel and use FileByteSource.
        if (fileSize <= 0) {
            return new FileByteSource(file);
        }

        try {
            FileChannel channel = file.getChannel();
            long channelSize = channel.size();

            // 64 * 1024 * 1024 = 67,108,864 bytes; a file of exactly that size still gets a
            // ChannelByteSource.
            if (channelSize <= 64 * 1024 * 1024) {
                return new CachedByteSource(new ChannelSource(channel, 0, channelSize));
            }

            return new CachedByteSource(new ChunkedFileReader(channel));

        } catch (SourceException e) {
            return new FileByteSource(file);
        }
    }
}
