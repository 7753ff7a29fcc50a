/*
 * Supplier that returns the stored renderers factory for every selector value, including values
 * outside 0 to 2, since each switch branch and the fallback return the same field.
 */
package unnamed;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.common.base.Supplier;

public final class PlayerBuilderSupplier implements Supplier {
    /**
     * Picks a switch branch in get, though no branch changes the result.
     */
    public final int selector;
    public final RenderersFactory renderersFactory;

    public PlayerBuilderSupplier(RenderersFactory factory, int selector) {
        this.selector = selector;
        this.renderersFactory = factory;
    }

    @Override
    public final Object get() {
        switch (this.selector) {
            case 0: {
                return this.renderersFactory;
            }
            case 1: {
                return this.renderersFactory;
            }
            case 2: {
                return this.renderersFactory;
            }
        }
        return this.renderersFactory;
    }
}
