/*
 * Copies the source behind fileDescriptor into a temporary MP4, then runs one FFmpeg command on it
 * to write destPath. The video filter chain is built in a fixed order: rotation, then scale (with
 * padding when fitting), then the filter's own ffmpegFilter, then speed-up. The temp file is
 * deleted after FFmpeg returns. A non-zero return code becomes an IOException.
 */
package unnamed;

import com.arthenica.mobileffmpeg.FFmpeg;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The filter screen's video transcode (TaskRunner kind 13): reads the source through
 * fileDescriptor and writes it to the destination at the requested size, rotation, bitrate, speed
 * and length, with or without sound, with the filter's ffmpegFilter if it has one, through the ffmpeg
 * stand-in.
 */
public final class ThumbnailRequest {
    public FileDescriptor fileDescriptor;
    public MultiCallbackAdapter progressCallback;

    public void compose(String destPath, Dimension outputResolution, FilterBase filter, int bitrate, boolean mute,
                        Rotation rotation, Dimension inputResolution, ResizeMode resizeMode, int timeScale,
                        long trimMax, long maxDuration) throws IOException {
        File source = File.createTempFile("compose", ".mp4");
        // FFmpeg needs a path, so the descriptor's bytes are first copied into the temp file in 8
        // KB chunks.
        try (InputStream in = new FileInputStream(fileDescriptor); OutputStream out = new FileOutputStream(source)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        List<String> args = new ArrayList<>();
        args.add("-y");
        args.add("-i");
        args.add(source.getPath());
        String scale = "scale=" + outputResolution.width + ":" + outputResolution.height;
        // With fit mode, the video is shrunk to fit inside the box and centred with padding. For a
        // 720x1280 box, a wide source gets bars above and below.
        if (resizeMode == ResizeMode.PRESERVE_ASPECT_FIT) {
            scale += ":force_original_aspect_ratio=decrease,pad=" + outputResolution.width + ":" + outputResolution.height + ":(ow-iw)/2:(oh-ih)/2";
        }
        // In FFmpeg, transpose=1 turns 90° clockwise and transpose=2 turns 90° counter-clockwise;
        // 180° is two clockwise turns.
        String turn = rotation == Rotation.ROTATION_90 ? "transpose=1," : rotation == Rotation.ROTATION_270 ? "transpose=2,"
                : rotation == Rotation.ROTATION_180 ? "transpose=1,transpose=1," : "";
        args.add("-vf");
        // setpts=PTS/timeScale speeds playback up; timeScale 2 halves every timestamp, giving
        // double speed.
        args.add(turn + scale + (filter.ffmpegFilter != null ? "," + filter.ffmpegFilter : "") + (timeScale > 1 ? ",setpts=PTS/" + timeScale : ""));
        if (maxDuration > 0) {
            args.add("-t");
            // maxDuration is in milliseconds, while -t takes seconds; 15000 becomes "15.0".
            args.add(String.valueOf(maxDuration / 1000.0));
        }
        // Audio is dropped when muted and also whenever the video is sped up, since only video
        // timestamps are rescaled.
        if (mute || timeScale > 1) {
            args.add("-an");
        }
        args.add("-b:v");
        args.add(String.valueOf(bitrate));
        args.add(destPath);
        int returnCode = FFmpeg.execute(args.toArray(new String[0]));
        source.delete();
        if (returnCode != 0) {
            throw new IOException("ffmpeg returned " + returnCode);
        }
    }
}
