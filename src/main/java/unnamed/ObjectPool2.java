package unnamed;

import android.util.Log;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

/**
 * Shared holder whose kind tells its role: a pool marker (kind 17, ClearableBuffer) or the error
 * listener of a permission request (kind 21, the home screen's notification permission), which
 * logs the error.
 */
public final class ObjectPool2 implements PermissionRequestErrorListener {
    public final int kind;

    public ObjectPool2(int kind) {
        this.kind = kind;
    }

    @Override
    public void onError(DexterError error) {
        Log.e("ObjectPool2", "Permission request error (" + kind + "): " + error);
    }
}
