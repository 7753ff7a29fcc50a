package unnamed;

/**
 * Told by the layer panel when the user locks or unlocks a layer's sticker (altered) or shows or
 * hides it (positioned), with the panel's copy of the sticker.
 */
public interface LayerToggleListener {
    void onStickerAltered(Sticker sticker);

    void onStickerPositioned(Sticker sticker);
}
