package unnamed;

/**
 * State of the audio picker: the track being played and whether it plays.
 */
public final class AudioPickerState {
    public String currentPath;
    public boolean isPlaying;
}
