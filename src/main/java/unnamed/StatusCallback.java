package unnamed;

import android.net.Uri;

/**
 * Hears how a running job goes: its progress, the uri of its result, and its end in success or
 * error.
 */
public interface StatusCallback {
    void onProgress(int progress);

    void setUri(Uri uri);

    void onSuccess();

    void onError(String message);
}
