/*
 * Takes the cropped drawable delivered to onLoaded and swaps it into the StickerView in place of
 * the source sticker. The variants differ mainly in how the new ImageSticker is sized: variant 1
 * copies the source's width and height, and variant 2 makes a square from the larger side.
 * Exceptions inside each try are printed, not propagated, and the view changes only once
 * replaceSticker runs.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.ui.view.sticker.StickerView;

/**
 * Each constructor overload fixes variant. Every variant replaces the StickerView's current
 * sticker with a new ImageSticker built from the cropped drawable, copying path, opacity, tag
 * and keepOriginal.
 */
public final class StickerCropCallback implements Callback {

    public final int variant;
    public final FlyerEditorFragment owner;
    public final String cropName;
    public final Sticker source;
    public final boolean keepOriginal;
    public final StickerView stickerView;

    @Override
    public final void onLoaded(Object obj) {
        switch (this.variant) {
            // Variant 0 uses the one-argument ImageSticker constructor and passes no size.
            case 0: {
                // obj must be a Drawable. Anything else throws ClassCastException here, before the
                // try, and is not caught; this holds in every variant.
                Drawable drawable = (Drawable) obj;
                Sticker sticker = source;
                String cropName = this.cropName;
                // The source must be a ImageSticker. The cast fails before
                // replaceCurrentSticker, so the view keeps its sticker. Every Throwable here is
                // only printed, never rethrown.
                try {
                    ImageSticker stickerDrawable = new ImageSticker(drawable);
                    stickerDrawable.stickerImage = cropName;
                    stickerDrawable.setOpacity(
                            (int) ((ImageSticker) sticker).opacity);
                    // Variant 0 reads tag from the Sticker base type, while variants 1 and 2 read
                    // it through an ImageSticker cast.
                    stickerDrawable.tag = sticker.tag;
                    stickerDrawable.keepOriginal = this.keepOriginal;
                    stickerView.replaceSticker(stickerDrawable);
                    owner.getClass();
                    cropName.contains("U_Crop_Image_");
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                return;
            }
            case 1: {
                Drawable drawable = (Drawable) obj;
                String cropName = this.cropName;
                Sticker sticker = source;
                try {
                    ImageSticker sticker2;
                    // The new sticker copies the source's width and height exactly.
                    if (sticker instanceof ImageSticker) {
                        sticker2 =
                                new ImageSticker(
                                        drawable,
                                        sticker.getWidth(),
                                        sticker.getHeight());
                    } else {
                        sticker2 = null;
                    }
                    sticker2.stickerImage = cropName;
                    sticker2.setOpacity((int) ((ImageSticker) sticker).opacity);
                    sticker2.tag = ((ImageSticker) sticker).tag;
                    sticker2.keepOriginal = this.keepOriginal;
                    stickerView.replaceSticker(sticker2);
                    owner.getClass();
                    cropName.contains("U_Crop_Image_");
                } catch (Throwable th2) {
                    th2.printStackTrace();
                }
                return;
            }
            default: {
                Drawable drawable = (Drawable) obj;
                String cropName = this.cropName;
                Sticker source = this.source;
                try {
                    ImageSticker sticker;
                    // The square side is the larger source dimension. For example, 300x200 gives
                    // 300x300, 200x500 gives 500x500, and equal sides take the width.
                    if (source.getWidth() >= source.getHeight()) {
                        sticker =
                                new ImageSticker(
                                        drawable,
                                        source.getWidth(),
                                        source.getWidth());
                    } else {
                        sticker =
                                new ImageSticker(
                                        drawable,
                                        source.getHeight(),
                                        source.getHeight());
                    }
                    sticker.stickerImage = cropName;
                    // A source that is not an ImageSticker throws ClassCastException here. That
                    // happens after the new sticker exists but before the view changes, and it is
                    // printed and dropped.
                    sticker.setOpacity((int) ((ImageSticker) source).opacity);
                    sticker.tag = ((ImageSticker) source).tag;
                    sticker.keepOriginal = this.keepOriginal;
                    stickerView.replaceSticker(sticker);
                    this.owner.getClass();
                    cropName.contains("U_Crop_Image_");
                } catch (Throwable th3) {
                    th3.printStackTrace();
                }
                return;
            }
        }
    }

    @Override
    public final void hideProgress() {
        // There is no case, so this returns at once for every variant.
        switch (this.variant) {

        }
    }

    private final void cancelPending() {
        switch (this.variant) {

        }
    }

    private final void prepareResources() {
        switch (this.variant) {

        }
    }

    private final void releaseResources() {
        switch (this.variant) {

        }
    }

    /**
     * The String-before-Sticker parameter order selects variant 0.
     */
    public StickerCropCallback(FlyerEditorFragment flyerEditorFragment, String str, Sticker sticker, boolean z, StickerView stickerView) {
        this.variant = 0;
        this.owner = flyerEditorFragment;
        this.cropName = str;
        this.source = sticker;
        this.keepOriginal = z;
        this.stickerView = stickerView;
    }

    /**
     * The same parameters with Sticker before String select variant 1.
     */
    public StickerCropCallback(FlyerEditorFragment flyerEditorFragment, Sticker sticker, String str, boolean z, StickerView stickerView) {
        this.variant = 1;
        this.owner = flyerEditorFragment;
        this.source = sticker;
        this.cropName = str;
        this.keepOriginal = z;
        this.stickerView = stickerView;
    }

    /**
     * Without the boolean argument this gives variant 2, and keepOriginal is always true.
     */
    public StickerCropCallback(FlyerEditorFragment flyerEditorFragment, Sticker sticker, String str, StickerView stickerView) {
        this.variant = 2;
        this.owner = flyerEditorFragment;
        this.source = sticker;
        this.cropName = str;
        this.keepOriginal = true;
        this.stickerView = stickerView;
    }
}
