package unnamed;

/**
 * Why a decode job runs (glide's DecodeJob run reasons).
 */
public enum RunReason {
    INITIALIZE,
    SWITCH_TO_SOURCE_SERVICE,
    DECODE_DATA
}
