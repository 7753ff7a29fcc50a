/*
 * Callback for network changes: connection type, whether connected, and whether fast.
 */
package unnamed;

public interface ConnectivityListener {
    void onConnectivityChanged(int connectionType, boolean isConnected, boolean isFast);
}
