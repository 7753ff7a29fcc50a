package unnamed;

public abstract class SizeTarget extends BaseTarget {
    public final int width;
    public final int height;

    @Override
    public final void removeCallbacks(SizeReadyCallback cb) {
    }

    /**
     * Both sides start at Integer.MIN_VALUE and are final, so they are never changed later.
     */
    public SizeTarget() {
        this.width = Integer.MIN_VALUE;
        this.height = Integer.MIN_VALUE;
    }

    @Override
    public final void onSizeReady(SizeReadyCallback cb) {
        int i = this.width;
        int i2 = this.height;
        // Sizes that AdInitializer.isValidSize rejects throw instead of reaching the callback.
        if (AdInitializer.isValidSize(i, i2)) {
            ((SizeCallbackImpl) cb).setSize(i, i2);
            return;
        }
        throw new IllegalArgumentException(TextUtil.join(i, i2,
                "Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: ", " and height: ",
                ", either provide dimensions in the constructor or call override()"));
    }
}
