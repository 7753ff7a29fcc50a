package unnamed;

/**
 * One chunk of a ChunkedFileReader: its source and the first and last (inclusive) file positions
 * it covers.
 */
public final class ChunkEntry {
    public Object source;
    public long start;
    public long end;
}
