package unnamed;

/**
 * The audio settings of the video being edited, shared by the editor screens through one
 * instance: the chosen music file and its length, whether the music or the video's own sound is
 * muted, and the template length (-1 when not set). reset starts a new editing session.
 */
public final class AudioState {
    public static AudioState instance;

    public String audioPath;
    public int audioDuration;
    public int audioDurationSeconds;
    public int displayAudioDuration;
    public float templateDuration = -1;
    public boolean externalAudioMuted;
    public boolean originalAudioMuted;
    public boolean isExternalAudioMute;
    public boolean isDisableOriginalAudio;
    // Whether the template's audio was replaced by picked music.
    public boolean audioReplaced;

    public static void init() {
        if (instance == null) {
            instance = new AudioState();
        }
    }

    public static AudioState getInstance() {
        init();
        return instance;
    }

    public static void reset() {
        instance = new AudioState();
    }

    public void release() {
        audioPath = null;
    }
}
