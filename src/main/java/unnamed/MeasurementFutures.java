/*
 * Future-based measurement API for checking status and registering sources and triggers. create()
 * returns an implementation only when the AdServices version is at least 5; otherwise it returns
 * null, so callers must check the result.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.InputEvent;

import com.google.common.util.concurrent.ListenableFuture;

public abstract class MeasurementFutures {
    public abstract ListenableFuture getApiStatus();

    public abstract ListenableFuture registerSource(Uri uri, InputEvent inputEvent);

    public abstract ListenableFuture registerTrigger(Uri uri);

    public static final MeasurementFuturesImpl create(Context context) {
        MeasurementFuturesImpl measurementFuturesImpl = null;
        ParamChecks.requireNonNull(context, "context");
        // Below SDK 30 the version is taken as 0, without calling AdServicesVersionInfo at all.
        Log.d("MeasurementManager", "AdServicesInfo.version=" + (Build.VERSION.SDK_INT >= 30 ? AdServicesVersionInfo.INSTANCE.version() : 0));
        AdMeasurementClient obj = null;

        // For example, SDK 29 gives 0 and returns null, SDK 33 with version 4 returns null, and
        // version 5 or higher creates the client.
        if ((Build.VERSION.SDK_INT >= 30 ? AdServicesVersionInfo.INSTANCE.version() : 0) >= 5) {
            obj = new AdMeasurementClient(context);
        }
        if (obj != null) {
            measurementFuturesImpl = new MeasurementFuturesImpl(obj);
        }
        return measurementFuturesImpl;
    }
}
