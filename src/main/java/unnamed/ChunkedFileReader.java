/*
 * Presents a file channel as one random-access byte source by splitting it into fixed 4 MiB
 * chunks, each read through its own ChannelSource over a slice of the channel. Every read maps an
 * absolute position to a chunk through findChunk. findChunk keeps one current chunk plus a bounded
 * most-recently-used list of earlier chunk sources, and closes the oldest once the list grows past
 * its limit. readAt can span chunk boundaries, and close releases every chunk source before the
 * channel.
 */
package unnamed;

import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.Iterator;
import java.util.LinkedList;

public final class ChunkedFileReader implements ByteSource {
    public final FileChannel channel;
    /**
     * Chunk table in file order; each entry keeps inclusive absolute start and end offsets, so
     * position p belongs to an entry when start <= p <= end.
     */
    public final ChunkEntry[] chunks;
    public final ObjectTagHolder cache;
    /**
     * Chunk that served the last lookup; it is set to a real chunk in the constructor and
     * findChunk only ever replaces it with a matching non-null chunk.
     */
    public ChunkEntry currentChunk;
    public final long totalLength;
    public final int chunkSize;

    public ChunkedFileReader(FileChannel channel) throws IOException {
        long fileSize = channel.size();
        if (fileSize <= 0) throw new IOException("File size must be greater than zero");

        // Example: a 10 MiB file gives two full chunks plus a 2 MiB remainder, so the ceiling
        // division below yields 3 chunks.
        long chunkSize = 4 * 1024 * 1024; // 4MB chunk size
        int numChunks = (int) (fileSize / chunkSize) + ((fileSize % chunkSize == 0) ? 0 : 1);
        long currentOffset = 0;

        ChannelSource[] channelSource = new ChannelSource[numChunks];
        for (int i = 0; i < numChunks; i++) {
            // i is widened to long before multiplying, so offsets beyond 2 GiB do not overflow;
            // the last chunk is cut to whatever remains of the file.
            long startOffset = i * chunkSize;
            long chunkLength = Math.min(fileSize - startOffset, chunkSize);
            channelSource[i] = new ChannelSource(channel, startOffset, chunkLength);
        }

        this.chunks = new ChunkEntry[numChunks];
        for (int i = 0; i < numChunks; i++) {
            ChunkEntry entry = new ChunkEntry();
            entry.source = channelSource[i];
            entry.start = currentOffset;
            // end is inclusive, so the first chunk spans offsets 0 to 4194303.
            entry.end = currentOffset + channelSource[i].length() - 1;
            this.chunks[i] = entry;
            currentOffset += channelSource[i].size;
        }

        this.totalLength = currentOffset;
        // The last chunk is made current up front so findChunk always has a non-null chunk to
        // compare against.
        this.currentChunk = chunks[numChunks - 1];
        ((ChannelSource) this.currentChunk.source).prepare();

        this.channel = channel;
        this.chunkSize = (int) chunkSize;
        this.cache = new ObjectTagHolder((byte) 0, 15);
    }

    @Override
    public int readAt(long startOffset, byte[] buffer, int bufferStart, int length) {
        ChunkEntry chunk = findChunk(startOffset);
        if (chunk == null) return -1;

        long offsetInChunk = startOffset - chunk.start;
        int remainingLength = length;
        int bytesRead;

        // Each pass reads from the chunk's source at a chunk-relative offset, then re-resolves the
        // advanced absolute position. The loop ends when the request is filled, a source returns
        // -1, or the position passes the end of the file. For 100 bytes starting 40 bytes before a
        // boundary, if the first source returns those 40, the next pass reads the other 60 from
        // offset 0 of the following chunk.
        while (remainingLength > 0 && chunk != null && offsetInChunk <= ((ByteSource) chunk.source).length()) {
            bytesRead = ((ByteSource) chunk.source).readAt(offsetInChunk, buffer, bufferStart, remainingLength);
            if (bytesRead == -1) break;

            bufferStart += bytesRead;
            startOffset += bytesRead;
            remainingLength -= bytesRead;
            chunk = findChunk(startOffset);
            offsetInChunk = 0;
        }

        // Returns the bytes copied, or -1 when nothing was read, which includes a request of
        // length zero.
        return (remainingLength != length) ? length - remainingLength : -1;
    }

    @Override
    public int readByte(long position) {
        ChunkEntry chunk = findChunk(position);
        if (chunk == null) return -1;

        long relativePosition = position - chunk.start;
        return ((ByteSource) chunk.source).readByte(relativePosition);
    }

    public ChunkEntry findChunk(long position) {
        if (position >= totalLength) return null;

        // Positions inside the current chunk skip all list bookkeeping.
        if (position >= currentChunk.start && position <= currentChunk.end) {
            return currentChunk;
        }

        // Move the current source to the front of the open-source list; close the oldest one beyond the limit
        ByteSource chunkSource = (ByteSource) currentChunk.source;
        ObjectTagHolder cacheHolder = this.cache;
        LinkedList chunkList = (LinkedList) cacheHolder.target;

        // The list holds sources that stopped being current, with the outgoing source moved to the
        // front. Only a source new to the list can push it past its limit, read from cache.index;
        // the least recently used source at the tail is then closed.
        if (chunkList.size() <= 0 || chunkList.getFirst() != chunkSource) {
            Iterator<ByteSource> iterator = chunkList.iterator();
            boolean alreadyInList = false;

            while (iterator.hasNext()) {
                ByteSource cachedSource = iterator.next();
                if (chunkSource == cachedSource) {
                    iterator.remove();
                    alreadyInList = true;
                    break;
                }
            }

            if (alreadyInList) {
                chunkList.addFirst(chunkSource);
            } else {
                chunkList.addFirst(chunkSource);
                if (chunkList.size() > cacheHolder.index) {
                    ByteSource removedSource = (ByteSource) chunkList.removeLast();
                    if (removedSource != null) {
                        removedSource.close();
                    }
                }
            }
        }

        // Integer division gives the expected chunk directly, e.g. position 9 MiB gives index 2;
        // the forward scan confirms it against the inclusive bounds.
        int chunkIndex = (int) (position / chunkSize);
        for (int i = chunkIndex; i < chunks.length; i++) {
            ChunkEntry chunk = chunks[i];
            if (position >= chunk.start && position <= chunk.end) {
                // Each chunk that becomes current is prepared before it is returned, including one
                // whose source was closed by an eviction above.
                this.currentChunk = chunk;
                ((ChannelSource) this.currentChunk.source).prepare();
                return currentChunk;
            }
        }

        return null;
    }

    @Override
    public void close() {
        try {
            for (ChunkEntry chunk : chunks) {
                ((ByteSource) chunk.source).close();
            }

            channel.close();
        } catch (Throwable thrown) {
            // Any failure, checked or not, propagates unchanged instead of being wrapped.
            throw rethrow(thrown);
        }
    }

    @Override
    public long length() {
        return totalLength;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast does nothing at runtime, so the original throwable is thrown without
        // callers declaring it; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
