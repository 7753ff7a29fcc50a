/*
 * Supplies a value chosen by mode. Modes 0 and 1 return the source cast to LoadControl. Any other
 * mode reads the source as an AtomicBoolean and returns its current value boxed.
 */
package unnamed;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.LoadControl;
import com.google.common.base.Supplier;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DelegatedSupplier implements Supplier {
    public final int mode;
    public final Object source;

    public DelegatedSupplier(Object source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (mode) {
            case 0:
                // This cast throws ClassCastException when the source is not a LoadControl.
                return (LoadControl) source;
            case 1:
                return (LoadControl) source;
            default:
                return Boolean.valueOf(((AtomicBoolean) source).get());
        }
    }
}
