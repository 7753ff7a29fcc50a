package unnamed;

import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.arthenica.mobileffmpeg.FFmpeg;

/**
 * Runs ffmpeg with the given arguments (mobile-ffmpeg's FFmpeg) and hands the return code to the
 * callback's onProcessFinished: executeAsync on a background thread with the result on the main
 * thread, execute on the calling thread.
 */
public final class FfmpegExecutor {

    public static long executeAsync(String[] args, final DialogListener callback) {
        return FFmpeg.executeAsync(args, new ExecuteCallback() {
            @Override
            public void apply(long executionId, int returnCode) {
                if (callback != null) {
                    callback.onProcessFinished(returnCode);
                }
            }
        });
    }

    public static long executeAsync(String command, DialogListener callback) {
        return executeAsync(FFmpeg.parseArguments(command), callback);
    }

    public static int execute(String[] args, DialogListener callback) {
        int returnCode = FFmpeg.execute(args);
        if (callback != null) {
            callback.onProcessFinished(returnCode);
        }
        return returnCode;
    }

    public static void cancel() {
        FFmpeg.cancel();
    }

    public static void cancelAll() {
        FFmpeg.cancel();
    }
}
