package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

/**
 * Watches the network connection: on each connectivity broadcast it notes whether the device is
 * connected and the network type, then tells the listener on the main thread (TaskRunner kind 20,
 * which also works out whether the network is fast).
 */
public class NetworkMonitor extends BroadcastReceiver {
    public final Context context;
    public final ConnectivityListener listener;
    public int currentState = -1;
    public boolean connected;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public NetworkMonitor(Context context, ConnectivityListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onReceive(Context receiverContext, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        connected = info != null && info.isConnected();
        currentState = info != null ? info.getType() : -1;
        mainHandler.post(new TaskRunner(this, 20));
    }
}
