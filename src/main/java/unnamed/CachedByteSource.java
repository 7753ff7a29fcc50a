package unnamed;

/**
 * Keeps the last 4 KB page read from another source, so that byte-by-byte reads near one another
 * do not go back to it.
 */
public final class CachedByteSource implements ByteSource {
    private static final int PAGE_SIZE = 4096;
    public final ByteSource source;
    private final byte[] page = new byte[PAGE_SIZE];
    private long pageStart = -1;
    private int pageLength;

    public CachedByteSource(ByteSource source) {
        this.source = source;
    }

    @Override
    public int readAt(long position, byte[] buffer, int offset, int count) {
        return source.readAt(position, buffer, offset, count);
    }

    @Override
    public int readByte(long position) {
        if (pageStart < 0 || position < pageStart || position >= pageStart + pageLength) {
            long start = position - (position % PAGE_SIZE);
            int read = source.readAt(start, page, 0, PAGE_SIZE);
            if (read <= 0) {
                pageStart = -1;
                return -1;
            }
            pageStart = start;
            pageLength = read;
            if (position >= pageStart + pageLength) {
                return -1;
            }
        }
        return page[(int) (position - pageStart)] & 255;
    }

    @Override
    public long length() {
        return source.length();
    }

    @Override
    public void close() {
        pageStart = -1;
        source.close();
    }
}
