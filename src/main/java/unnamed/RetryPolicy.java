package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

/**
 * Small callbacks chosen by kind: 5 a Dexter permission-request error, 7 a successful in-app
 * review flow, 21 the exit dialog of the splash screen, whose button closes the app.
 */
public final class RetryPolicy implements PermissionRequestErrorListener, OnSuccessListener, ClickListener2 {
    public final int kind;
    public final boolean flag;

    public RetryPolicy(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void onError(DexterError error) {
        Log.e("RetryPolicy", "Permission request error: " + error);
    }

    @Override
    public void onSuccess(Object result) {
        Log.i("RetryPolicy", "Review flow done");
    }

    /**
     * Any button dismisses the dialog and finishes the task of the activity that shows it.
     */
    @Override
    public void onButtonClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (this.kind == 21 && dialog instanceof Dialog) {
            Context context = ((Dialog) dialog).getContext();
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (context instanceof Activity) {
                ((Activity) context).finishAffinity();
            }
        }
    }
}
