/*
 * setSource reads size, rotation and duration in one pass and stores them for the caller to read
 * afterwards.
 */
package unnamed;

import android.content.Context;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

/**
 * Reads a video file's frame size (turned by its rotation) and duration, for the background
 * picker's video choice.
 */
public final class MomentDecoder {
    public final Context context;
    public VideoFrameSize frameSize;
    public long durationUs;

    public MomentDecoder(Context context) {
        this.context = context;
    }

    /** Reads the source; an unreadable file throws IOException. */
    public void setSource(AudioDataSource source) throws IOException {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(source.getPath());
            // parse turns a missing or non-numeric value into 0, so a file without video gives a 0
            // by 0 size instead of failing.
            int width = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int height = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            int rotation = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
            frameSize = rotation == 90 || rotation == 270 ? new VideoFrameSize(height, width) : new VideoFrameSize(width, height);
            // The retriever reports milliseconds, so 3000 is stored as 3000000; the multiply is
            // done in long.
            durationUs = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) * 1000L;
        } catch (RuntimeException e) {
            throw new IOException("Cannot read " + source.getPath(), e);
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public long getDurationInMicroSec() {
        return durationUs;
    }

    private static int parse(String value) {
        try {
            // Trims first, so a value with spaces around it still parses.
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
