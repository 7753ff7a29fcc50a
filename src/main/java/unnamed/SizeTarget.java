/*
 * A Glide target with fixed dimensions that answers size requests at once from its two fields
 * instead of waiting for layout.
 */
package unnamed;

public abstract class SizeTarget<Z> extends com.bumptech.glide.request.target.BaseTarget<Z> {
    public final int width;
    public final int height;

    /**
     * Nothing to remove, since getSize never holds on to the callback.
     */
    @Override
    public final void removeCallback(com.bumptech.glide.request.target.SizeReadyCallback cb) {
    }

    public SizeTarget() {
        // Integer.MIN_VALUE is Glide's Target.SIZE_ORIGINAL, so isValidDimensions accepts both and
        // the load asks for original size.
        this.width = Integer.MIN_VALUE;
        this.height = Integer.MIN_VALUE;
    }

    @Override
    public final void getSize(com.bumptech.glide.request.target.SizeReadyCallback cb) {
        int i = this.width;
        int i2 = this.height;
        // Sizes that Util.isValidDimensions rejects throw instead of reaching the callback.
        if (com.bumptech.glide.util.Util.isValidDimensions(i, i2)) {
            cb.onSizeReady(i, i2);
            return;
        }
        throw new IllegalArgumentException(
                "Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: " + i + " and height: " + i2
                + ", either provide dimensions in the constructor or call override()");
    }
}
