package unnamed;

/**
 * Where a decode job reads its data from next (glide's DecodeJob stages).
 */
public enum DecodeStage {
    INITIALIZE,
    RESOURCE_CACHE,
    DATA_CACHE,
    SOURCE,
    ENCODE,
    FINISHED
}
