package unnamed;

/**
 * A connection to the store: its state (0 disconnected, 1 connecting, 2 connected, 3 closed).
 */
public final class BillingConnection {
    public static final int DISCONNECTED = 0;
    public static final int CONNECTING = 1;
    public static final int CONNECTED = 2;
    public static final int CLOSED = 3;

    public int connectionState = DISCONNECTED;

    public boolean isReady() {
        return connectionState == CONNECTED;
    }
}
