/*
 * Static one-line wrappers that call newer Android platform APIs for text precomputation, media
 * session user info, job scheduling and image decoding.
 */
package unnamed;

import android.app.job.JobInfo;
import android.graphics.ImageDecoder;
import android.media.session.MediaSessionManager;
import android.net.NetworkRequest;
import android.text.PrecomputedText;
import android.text.TextPaint;

public abstract class ApiHelper {
    public static PrecomputedText.Params.Builder createParamsBuilder(TextPaint textPaint) {
        return new PrecomputedText.Params.Builder(textPaint);
    }

    /**
     * The arguments arrive as pid, uid, name, but the constructor takes the package name first;
     * the created object is not returned.
     */
    public static void createRemoteUserInfo(int pid, int uid, String packageName) {
        new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }

    public static void markImportantWhileForeground(JobInfo.Builder builder) {
        builder.setImportantWhileForeground(true);
    }

    public static void requireNetwork(JobInfo.Builder builder, NetworkRequest networkRequest) {
        builder.setRequiredNetwork(networkRequest);
    }

    public static void disableMemorySizeLimit(ImageDecoder imageDecoder) {
        // Passes the value 0 as the decoder's memory size policy.
        imageDecoder.setMemorySizePolicy(0);
    }

    public static void buildParams(PrecomputedText.Params.Builder builder) {
        // The built Params object is discarded, so callers get nothing back.
        builder.build();
    }
}
