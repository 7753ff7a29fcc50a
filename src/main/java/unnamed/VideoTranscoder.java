package unnamed;

import java.util.concurrent.ExecutorService;

/**
 * One re-encode of a video file: the settings that TaskRunner (kind 13) reads when it runs the
 * job on executor, and the listener it reports to. Unset values get their defaults there: no
 * filter, PRESERVE_ASPECT_FIT, the source size (swapped for 90/270 degrees), a bitrate from the
 * output size, time scale 1.
 */
public class VideoTranscoder {
    public final String srcPath;
    public final String destPath;
    public FilterBase filter;
    public ResizeMode resizeMode;
    public Dimension outputResolution;
    public Rotation rotation = Rotation.NORMAL;
    public int bitrate = -1;
    public int timeScale = 1;
    public boolean mute;
    public long trimMax;
    public long maxDuration = -1;
    public boolean filterEnabled;
    public boolean audioEnabled;
    public boolean useHardware;
    public TaskCallback listener;
    public ExecutorService executor;

    public VideoTranscoder(String srcPath, String destPath) {
        this.srcPath = srcPath;
        this.destPath = destPath;
    }
}
