package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.nio.ByteBuffer;

/**
 * Writes the audio and video tracks of a compressed video into one MP4 file (MediaMuxer).
 */
public final class TrackMuxer {
    public final MediaMuxer muxer;
    public boolean started;

    public TrackMuxer(MediaMuxer muxer) {
        this.muxer = muxer;
    }

    public int addTrack(MediaFormat format, boolean isAudio) {
        return muxer.addTrack(format);
    }

    public boolean writeSampleData(int trackIndex, ByteBuffer buffer, MediaCodec.BufferInfo info, boolean isAudio) {
        if (!started) {
            muxer.start();
            started = true;
        }
        muxer.writeSampleData(trackIndex, buffer, info);
        return true;
    }
}
