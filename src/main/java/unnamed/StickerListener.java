package unnamed;

/**
 * Told by the card editor about what the user does to a sticker on the card. A listener
 * ignores what it does not take.
 */
public interface StickerListener {
    default void onStickerSelected(Sticker sticker) {
    }

    default void onStickerFlipped(Sticker sticker) {
    }

    default void onStickerTouched(Sticker sticker) {
    }

    default void onStickerMoved(Sticker sticker) {
    }

    default void onStickerScaled(Sticker sticker) {
    }

    default void onStickerEdited(Sticker sticker) {
    }

    default void onStickerDeleted(Sticker sticker) {
    }

    default void onStickerDuplicated(Sticker sticker) {
    }
}
