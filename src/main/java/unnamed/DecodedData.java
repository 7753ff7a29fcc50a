/*
 * Value object with final fields that pairs decoded bytes with their source and a compressed flag.
 */
package unnamed;

public final class DecodedData {
    public final PayloadSource source;
    public final byte[] bytes;
    public final boolean compressed;

    public DecodedData(PayloadSource source, byte[] bytes, boolean compressed) {
        this.source = source;
        this.bytes = bytes;
        this.compressed = compressed;
    }
}
