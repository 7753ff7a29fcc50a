package unnamed;

/**
 * The video's length and music as last confirmed on the video time sheet, shared through one
 * instance: the trim length and the chosen length (seconds), the music file and its length, and
 * whether the music and the video's own sound play.
 */
public final class VideoMusicSettings {
    public static VideoMusicSettings instance;

    public float trimDuration;
    public float selectedDuration;
    public String musicPath;
    public float musicDuration;
    public boolean externalMusicOn = true;
    public boolean originalMusicOn = true;

    public static VideoMusicSettings getInstance() {
        if (instance == null) {
            instance = new VideoMusicSettings();
        }
        return instance;
    }
}
