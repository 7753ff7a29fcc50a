package unnamed;

import com.google.android.datatransport.Transformer;
import com.google.android.gms.internal.play_billing.zzhe;

/**
 * Turns a billing log entry into the bytes that the data transport sends.
 */
public final class ProtoTransformer implements Transformer<zzhe, byte[]> {
    @Override
    public byte[] apply(zzhe entry) {
        return entry.zzc();
    }
}
