package unnamed;

import android.graphics.drawable.Drawable;

import com.ui.view.sticker.StickerView;

/**
 * Each constructor overload fixes variant. Every variant replaces the StickerView's current
 * sticker with a new StickerDrawable built from the cropped drawable, copying path, opacity, tag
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
    public final void accept(Object obj) {
        switch (this.variant) {
            // Variant 0 uses the one-argument StickerDrawable constructor and passes no size.
            case 0: {
                Drawable drawable = (Drawable) obj;
                Sticker sticker = source;
                String cropName = this.cropName;
                // The source must be a StickerDrawable. The cast fails before
                // replaceCurrentSticker, so the view keeps its sticker. Every Throwable here is
                // only printed, never rethrown.
                try {
                    StickerDrawable stickerDrawable = new StickerDrawable(drawable);
                    stickerDrawable.path = cropName;
                    stickerDrawable.setOpacity(
                            (int) ((StickerDrawable) sticker).opacity);
                    stickerDrawable.tag = sticker.tag;
                    stickerDrawable.keepOriginal = this.keepOriginal;
                    stickerView.replaceCurrentSticker(stickerDrawable);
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
                    StickerDrawable sticker2;
                    if (sticker instanceof StickerDrawable) {
                        // Variant 1 gives the new sticker the source's width and height.
                        sticker2 =
                                new StickerDrawable(
                                        drawable,
                                        sticker.getWidth(),
                                        sticker.getHeight());
                    } else {
                        sticker2 = null;
                    }
                    sticker2.path = cropName;
                    sticker2.setOpacity((int) ((StickerDrawable) sticker).opacity);
                    sticker2.tag = ((StickerDrawable) sticker).tag;
                    sticker2.keepOriginal = this.keepOriginal;
                    stickerView.replaceCurrentSticker(sticker2);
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
                    StickerDrawable sticker;
                    // Variant 2 makes a square from the larger side. For example, a 300 by 200
                    // source gives 300 by 300, and a 200 by 300 source also gives 300 by 300.
                    if (source.getWidth() >= source.getHeight()) {
                        sticker =
                                new StickerDrawable(
                                        drawable,
                                        source.getWidth(),
                                        source.getWidth());
                    } else {
                        sticker =
                                new StickerDrawable(
                                        drawable,
                                        source.getHeight(),
                                        source.getHeight());
                    }
                    sticker.path = cropName;
                    sticker.setOpacity((int) ((StickerDrawable) source).opacity);
                    sticker.tag = ((StickerDrawable) source).tag;
                    sticker.keepOriginal = this.keepOriginal;
                    stickerView.replaceCurrentSticker(sticker);
                    this.owner.getClass();
                    cropName.contains("U_Crop_Image_");
                } catch (Throwable th3) {
                    th3.printStackTrace();
                }
                return;
            }
        }
    }

    /**
     * These hooks do nothing for any variant.
     */
    @Override
    public final void onStart() {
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
     * Variant 0 takes String before Sticker. The first two overloads differ only in parameter
     * order, so swapping those arguments picks another variant.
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
     * Variant 1 takes Sticker before String, and the caller supplies keepOriginal.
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
     * Variant 2 has no flag parameter, so keepOriginal is always true.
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
