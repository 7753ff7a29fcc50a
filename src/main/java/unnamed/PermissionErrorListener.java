package unnamed;

import android.util.Log;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

/**
 * Error listener of a Dexter permission request that has no screen to answer (kinds 0, 7, 17):
 * the error is only logged, and the request's own listener decides what the user sees. DEFAULT
 * and jobKey are the shared instances that holders and contexts look it up by.
 */
public final class PermissionErrorListener implements PermissionRequestErrorListener {

    public static final PermissionErrorListener DEFAULT = new PermissionErrorListener(12);
    public static final PermissionErrorListener jobKey = new PermissionErrorListener(-1);

    public final int kind;

    public PermissionErrorListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onError(DexterError error) {
        Log.e("PermissionErrorListener", "Permission request error (" + this.kind + "): " + error);
    }
}
