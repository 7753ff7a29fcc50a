package unnamed;

import android.text.Spannable;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

/**
 * Small stateless callbacks chosen by kind: 5 a Dexter permission-request error, 6 a failed and
 * 7 a finished in-app review flow, 14 and 29 the progress and 0 the cancel of a file download,
 * 0x17 a plain lock object. They only report what happened.
 */
public class ResponseParser implements PermissionRequestErrorListener, OnCompleteListener, OnFailureListener,
        DownloadProgressListener, ResultCallback, DownloadStartListener, CompatCallback {
    public final int kind;

    public ResponseParser(int kind) {
        this.kind = kind;
    }

    @Override
    public void onError(DexterError error) {
        Log.e("ResponseParser", "Permission request error: " + error);
    }

    @Override
    public void onComplete(@NonNull Task task) {
        // The review flow has ended; it says nothing about whether a review was left.
        Log.i("ResponseParser", "Review flow finished, successful: " + task.isSuccessful());
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        Log.e("ResponseParser", "Review flow failed", e);
    }

    @Override
    public void onProgress(DownloadProgress progress) {
        Log.d("ResponseParser", "Download progress: " + progress);
    }

    @Override
    public void release() {
        Log.d("ResponseParser", "Download started");
    }

    @Override
    public void finish() {
        Log.d("ResponseParser", "Download cancelled");
    }

    @Override
    public void onCancel() {
        Log.i("ResponseParser", "Download cancelled");
    }

    @Override
    public void onResult(SessionEvent sessionEvent) {
        Log.i("ResponseParser", "Download result: " + sessionEvent);
    }

    /**
     * True when the text is already precomputed; plain spannables are not.
     */
    public boolean isPrecomputed(Spannable spannable) {
        return false;
    }
}
