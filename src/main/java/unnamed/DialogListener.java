package unnamed;

/**
 * Role marker of the hub classes (Dispatcher, MultiCallback, MultiTypeHolder2, NestedBitSet); no
 * caller calls a method through it.
 */
public interface DialogListener {
    /**
     * The end of an ffmpeg run started through FfmpegExecutor: 0 success, 255 cancelled, any
     * other code failed.
     */
    default void onProcessFinished(int returnCode) {
    }
}
