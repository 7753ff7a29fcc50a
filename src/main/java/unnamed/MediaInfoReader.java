/*
 * Reads duration and video size from a file with MediaMetadataRetriever in setDataSource, which
 * each load-style method calls, and keeps them in fields for the getters.
 */
package unnamed;

import android.media.MediaMetadataRetriever;

import java.io.IOException;

/**
 * Reads a media file's duration (in microseconds) and, for a video, its frame size as shown
 * (width and height swapped for a video recorded at 90 or 270 degrees). The fields stay null and
 * the duration 0 when the file can't be read.
 */
public final class MediaInfoReader {
    public final Object listener;
    public long durationUs;
    /**
     * frameSize, videoFormat and frame end up as the same VideoFrameSize object.
     */
    public Object frameSize;
    public Object videoFormat;
    public Object frame;

    public MediaInfoReader(Object listener) {
        this.listener = listener;
    }

    public void setDataSource(AudioDataSource source) throws IOException {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(source.getPath());
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // A missing duration leaves durationUs unchanged, so a reused reader keeps the
            // previous file's value. The metadata gives milliseconds, so 2500 becomes 2500000.
            if (duration != null && !duration.isEmpty()) {
                durationUs = Long.parseLong(duration) * 1000L;
            }
            String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            // Audio files have no width or height, so the size fields are left untouched.
            if (width != null && height != null) {
                // A non-numeric value throws NumberFormatException, which the catch below turns
                // into an IOException.
                int w = Integer.parseInt(width);
                int h = Integer.parseInt(height);
                String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                // A 1920 by 1080 video at 90 degrees gives 1080 by 1920.
                if ("90".equals(rotation) || "270".equals(rotation)) {
                    int t = w;
                    w = h;
                    h = t;
                }
                frameSize = new VideoFrameSize(w, h);
                videoFormat = frameSize;
                frame = frameSize;
            }
        } catch (RuntimeException e) {
            throw new IOException("Unable to read " + source.getPath(), e);
        } finally {
            // A failing release is ignored so it cannot replace the result or the IOException
            // above.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public void prepare(AudioDataSource source) throws IOException {
        setDataSource(source);
    }

    public void loadSource(AudioDataSource source) throws IOException {
        setDataSource(source);
    }

    public void setFileSource(AudioDataSource source) throws IOException {
        setDataSource(source);
    }

    public void load(AudioDataSource source) throws IOException {
        setDataSource(source);
    }

    public void open(AudioDataSource source) throws IOException {
        setDataSource(source);
    }

    public long getDuration() {
        return durationUs;
    }

    /**
     * Returns microseconds, the same value as getDuration.
     */
    public long getDurationMs() {
        return durationUs;
    }

    public long getDurationInMicroSec() {
        return durationUs;
    }
}
