package unnamed;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

/**
 * Error listener of a screen's Dexter permission request (kind 9): logs the error and tells the
 * user.
 */
public final class BorderTouchHolder implements PermissionRequestErrorListener {
    public final Activity activity;
    public final int kind;

    public BorderTouchHolder(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onError(DexterError error) {
        Log.e("BorderTouchHolder", "Permission request error: " + error);
        if (ActivityUtils.isContextAlive(activity)) {
            Toast.makeText(activity, "Error occurred! " + error, Toast.LENGTH_SHORT).show();
        }
    }
}
