package unnamed;

/**
 * One emoji found in a text: the emoji font that draws it and its flags (bit 4: the system draws
 * it, so it gets no span).
 */
public class EmojiMetadata {
    public final MetadataRepo repo;
    public int flags;

    public EmojiMetadata(MetadataRepo repo, int flags) {
        this.repo = repo;
        this.flags = flags;
    }
}
