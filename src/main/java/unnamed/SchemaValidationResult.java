package unnamed;

import com.google.android.datatransport.Event;
import com.google.android.datatransport.Transport;
import com.google.android.gms.internal.play_billing.zzhe;

/**
 * The billing logger's link to the data transport (kind 6): send() hands each log entry to the
 * transport, unless setting the transport up failed.
 */
public final class SchemaValidationResult {
    public final int kind;
    public Transport transport;
    public boolean failed;

    public SchemaValidationResult(int kind) {
        this.kind = kind;
    }

    public void send(zzhe entry) {
        if (failed || transport == null) {
            android.util.Log.w("BillingLogger", "Skipping logging since initialization failed.");
            return;
        }
        transport.send(Event.ofData(entry));
    }
}
