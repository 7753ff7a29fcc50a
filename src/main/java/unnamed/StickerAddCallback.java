/*
 * Receives a loaded Drawable and turns it into an ImageSticker on the card editor's sticker view,
 * taking opacity, visibility, colour and placement from its StickerJson. The two constructors
 * differ only in argument order and set mode 0 or 1. onLoaded runs the same steps for both, except
 * that mode 0 does nothing when the sticker is null. Each load advances the editor's layerCounter
 * and uses the new value both as the design entry's id and as the view layer id.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;

public final class StickerAddCallback implements Callback {
    /**
     * 0 comes from the first constructor and 1 from the second; onLoaded treats any value other
     * than 0 like 1.
     */
    public final int mode;
    public final CardEditorFragment editor;
    public final StickerJson sticker;
    public final float posX;
    public final float posY;
    /**
     * The sticker's index in this list is used to index the edited design's sticker list, so the
     * two lists must line up entry for entry. A sticker missing from this list gives -1, so get
     * fails, and the catch in onLoaded only prints it.
     */
    public final ArrayList stickers;
    /**
     * These bounds and the scale are passed unchanged to addSticker or addStickerAtCenter, along
     * with CardEditorFragment.density.
     */
    public final float boundLeft;
    public final float boundTop;
    public final float boundRight;
    public final float boundBottom;
    public final double scale;

    /**
     * Selects mode 0, with the sticker as the second argument.
     */
    public StickerAddCallback(CardEditorFragment editor, StickerJson sticker, float posX, float posY, ArrayList stickers, float boundLeft, float boundTop, float boundRight, float boundBottom, double scale) {
        this.mode = 0;
        this.editor = editor;
        this.sticker = sticker;
        this.posX = posX;
        this.posY = posY;
        this.stickers = stickers;
        this.boundLeft = boundLeft;
        this.boundTop = boundTop;
        this.boundRight = boundRight;
        this.boundBottom = boundBottom;
        this.scale = scale;
    }

    /**
     * Same fields in a different argument order, selecting mode 1, in which onLoaded does not test
     * the sticker for null.
     */
    public StickerAddCallback(CardEditorFragment editor, float posX, float posY, ArrayList stickers, StickerJson sticker, float boundLeft, float boundTop, float boundRight, float boundBottom, double scale) {
        this.mode = 1;
        this.editor = editor;
        this.posX = posX;
        this.posY = posY;
        this.stickers = stickers;
        this.sticker = sticker;
        this.boundLeft = boundLeft;
        this.boundTop = boundTop;
        this.boundRight = boundRight;
        this.boundBottom = boundBottom;
        this.scale = scale;
    }

    private final void cancelPending() {
    }

    private final void releasePending() {
    }


    @Override
    public final void hideProgress() {
        switch (this.mode) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onLoaded(Object o) {
        switch(this.mode) {
            case 0:
                // The cast sits outside the try, so a non-Drawable argument throws
                // ClassCastException to the caller instead of being caught.
                Drawable sticker = (Drawable)o;
                StickerJson stickerJson = this.sticker;
                // A null sticker leaves the view unchanged and does not advance layerCounter.
                if(stickerJson != null) {
                    try {
                        ImageSticker drawable = new ImageSticker(sticker, this.posX, this.posY);
                        CardEditorFragment owner = this.editor;
                        // The counter goes up before it is used: a counter at 4 gives this sticker
                        // id 5 in the design and layer 5 in the view.
                        ++owner.layerCounter;
                        owner.editedDesign.getStickerJson().get(this.stickers.indexOf(this.sticker)).setId(this.editor.layerCounter);
                        drawable.stickerImage = this.sticker.getStickerImage();
                        drawable.setOpacity(this.sticker.getOpacity());
                        StickerJson json = this.sticker;
                        boolean hasColor;
                        // True only for a non-null, non-empty colour string. The same test sets
                        // colorChangeable and decides whether a colour is parsed.
                        if(json.getColor() != null && !this.sticker.getColor().isEmpty()) {
                            hasColor = true;
                        } else {
                            hasColor = false;
                        }

                        // Written back onto the StickerJson itself, so the design data records
                        // whether this sticker can be recoloured.
                        json.setStickerColorChange(hasColor);
                        drawable.colorChangeable = this.sticker.getColor() != null && !this.sticker.getColor().isEmpty();
                        drawable.visible = this.sticker.getStickerVisible();
                        if (this.sticker.getColor() != null && !this.sticker.getColor().isEmpty()) {
                            String color = this.sticker.getColor();
                            // Color.parseColor throws IllegalArgumentException on text it cannot
                            // parse. That is caught below and the sticker is not added, although
                            // layerCounter and the design id have already been updated.
                            color = AppUtils.withHashPrefix(this.sticker.getColor());
                            drawable.color = Color.parseColor(color);
                        }

                        // With the fresh-install flag at 1, a zero value matrix uses addSticker
                        // and any other uses addStickerAtCenter. Otherwise a zero matrix uses
                        // addStickerAtCenter only if the sticker was re-edited, else addSticker,
                        // and a non-zero matrix uses addStickerAtCenter. Example: flag 0, zero
                        // matrix and reEdited false give addSticker.
                        if (AppPrefs.getInstance().getFreshInstallFlag() == 1) {
                            if (CardEditorFragment.isZeroMatrix(this.sticker.getValues())) {
                                this.editor.stickerView.addSticker(drawable, this.editor.layerCounter, this.boundLeft, this.boundTop, this.boundRight, this.boundBottom, CardEditorFragment.density, this.scale, false);
                            } else {
                                this.editor.stickerView.addStickerAtCenter(drawable, this.editor.layerCounter, this.boundLeft, this.boundTop, this.boundRight, this.boundBottom, CardEditorFragment.density, this.scale, false);
                            }
                        } else if (CardEditorFragment.isZeroMatrix(this.sticker.getValues())) {
                            if (this.sticker.getReEdited()) {
                                this.editor.stickerView.addStickerAtCenter(drawable, this.editor.layerCounter, this.boundLeft, this.boundTop, this.boundRight, this.boundBottom, CardEditorFragment.density, this.scale, false);
                            } else {
                                this.editor.stickerView.addSticker(drawable, this.editor.layerCounter, this.boundLeft, this.boundTop, this.boundRight, this.boundBottom, CardEditorFragment.density, this.scale, false);
                            }
                        } else {
                            this.editor.stickerView.addStickerAtCenter(drawable, this.editor.layerCounter, this.boundLeft, this.boundTop, this.boundRight, this.boundBottom, CardEditorFragment.density, this.scale, false);
                        }
                        // A design's sticker opens unselected, as after a tap on an empty spot.
                        this.editor.stickerView.currentSticker = null;
                    } catch (Throwable t) {
                        // Any failure between building and placing the sticker is only printed,
                        // and the callback returns normally.
                        t.printStackTrace();
                    }
                    return;
                }
                return;
            default:
                // Mode 1 skips the null check, so a null sticker fails inside the try after
                // layerCounter has already been advanced, and the error is only printed.
                sticker = (Drawable)o;
                stickerJson = this.sticker;

                try {
                    ImageSticker drawable = new ImageSticker(sticker, this.posX, this.posY);
                    CardEditorFragment owner = this.editor;
                    // As in mode 0, the new counter value becomes the design entry's id and the
                    // view layer id.
                    ++owner.layerCounter;
                    owner.editedDesign.getStickerJson().get(this.stickers.indexOf(this.sticker)).setId(this.editor.layerCounter);
                    drawable.stickerImage = this.sticker.getStickerImage();
                    drawable.setOpacity(this.sticker.getOpacity());
                    StickerJson json = this.sticker;
                    boolean hasColor;
                    if(json.getColor() != null && !this.sticker.getColor().isEmpty()) {
                        hasColor = true;
                    } else {
                        hasColor = false;
                    }

                    json.setStickerColorChange(hasColor);
                    drawable.colorChangeable = this.sticker.getColor() != null && !this.sticker.getColor().isEmpty();
                    drawable.visible = this.sticker.getStickerVisible();
                    if (this.sticker.getColor() != null && !this.sticker.getColor().isEmpty()) {
                        String color = this.sticker.getColor();
                        color = AppUtils.withHashPrefix(this.sticker.getColor());
                        drawable.color = Color.parseColor(color);
                    }

                    // Same placement rule as in mode 0.
                    if (AppPrefs.getInstance().getFreshInstallFlag() == 1) {
                        if (CardEditorFragment.isZeroMatrix(this.sticker.getValues())) {
                            this.editor.stickerView.addSticker(drawable, this.editor.layerCounter, this.boundLeft, this.boundTop, this.boundRight, this.boundBottom, CardEditorFragment.density, this.scale, false);
                        } else {
                            this.editor.stickerView.addStickerAtCenter(drawable, this.editor.layerCounter, this.boundLeft, this.boundTop, this.boundRight, this.boundBottom, CardEditorFragment.density, this.scale, false);
                        }
                    } else if (CardEditorFragment.isZeroMatrix(this.sticker.getValues())) {
                        if (this.sticker.getReEdited()) {
                            this.editor.stickerView.addStickerAtCenter(drawable, this.editor.layerCounter, this.boundLeft, this.boundTop, this.boundRight, this.boundBottom, CardEditorFragment.density, this.scale, false);
                        } else {
                            this.editor.stickerView.addSticker(drawable, this.editor.layerCounter, this.boundLeft, this.boundTop, this.boundRight, this.boundBottom, CardEditorFragment.density, this.scale, false);
                        }
                    } else {
                        this.editor.stickerView.addStickerAtCenter(drawable, this.editor.layerCounter, this.boundLeft, this.boundTop, this.boundRight, this.boundBottom, CardEditorFragment.density, this.scale, false);
                    }
                    // A design's sticker opens unselected, as after a tap on an empty spot.
                    this.editor.stickerView.currentSticker = null;
                } catch (Throwable t) {
                    // Errors are printed and swallowed, as in mode 0.
                    t.printStackTrace();
                }
        }
    }
}
