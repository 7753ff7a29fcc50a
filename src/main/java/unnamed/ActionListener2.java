package unnamed;

/**
 * Listener of a CaptureLayout's capture button (taking a photo or recording a clip).
 */
public interface ActionListener2 {
    void startCaptureAnimation(long timeMillis);

    void updateDuration(long timeMillis);

    void stopRecording();

    void resetCapture();

    void setZoom(float zoom);

    void cancelCapture();
}
