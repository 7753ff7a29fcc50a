package unnamed;

/**
 * Told when importing the audio files picked with the device's chooser fails.
 */
public interface AudioChooserCallback {
    void onFailure(String errorMessage);
}
