package unnamed;

/**
 * End of the ffmpeg trim of VideoTrimmerView: success hands the trimmed file to the trim listener,
 * a cancel (255) closes the trim screen, any other code reports the failure.
 */
public final class ExecuteResultCallback implements DialogListener {
    public final int kind;
    public final StateListener listener;
    public final String outputPath;

    public ExecuteResultCallback(int kind, StateListener listener, String outputPath) {
        this.kind = kind;
        this.listener = listener;
        this.outputPath = outputPath;
    }

    @Override
    public void onProcessFinished(int returnCode) {
        if (listener == null) {
            return;
        }
        if (returnCode == 0) {
            listener.onTrimFinished(outputPath, true);
        } else if (returnCode == 255) {
            listener.clear();
        } else {
            listener.apply();
        }
    }
}
