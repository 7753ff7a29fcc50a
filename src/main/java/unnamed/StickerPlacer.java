package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

import com.ui.view.sticker.StickerView;

/**
 * Places a downloaded sticker image on a card being rebuilt from its saved JSON, in
 * EditorPreviewFragment or VideoToImageFragment, the same way both place a local one: scaled to
 * its saved size, given the next id, and put by position or by its saved matrix.
 */
final class StickerPlacer {

    static boolean allZero(float[] values) {
        if (values == null) {
            return true;
        }
        for (float value : values) {
            if (value != 0f) {
                return false;
            }
        }
        return true;
    }

    static Activity activity(Object host) {
        return host instanceof EditorPreviewFragment ? ((EditorPreviewFragment) host).getActivity() : ((VideoToImageFragment) host).getActivity();
    }

    /**
     * Adds the bitmap as a sticker at the given place; logo stickers (isLogo) go to the logo
     * layer. The card's own copy of the sticker (same index in its list) gets the new id.
     */
    static void place(Object host, Bitmap bitmap, float width, float height, java.util.List stickerList, Object json,
                      float xPos, float yPos, double angle, boolean isLogo) {
        StickerView container;
        FlyerTemplate masterJson;
        float cardWidth;
        float cardHeight;
        float density;
        int id;
        BitmapDrawable drawableSource;
        if (host instanceof EditorPreviewFragment) {
            EditorPreviewFragment fragment = (EditorPreviewFragment) host;
            container = isLogo ? fragment.logoContainer : fragment.stickerContainer;
            masterJson = fragment.masterJson;
            cardWidth = fragment.card_width;
            cardHeight = fragment.card_height;
            density = EditorPreviewFragment.density;
            Bitmap scaled = fragment.scaleBitmap(bitmap, width, height);
            if (scaled == null) {
                return;
            }
            drawableSource = new BitmapDrawable(fragment.getResources(), scaled);
            id = ++fragment._id;
        } else {
            VideoToImageFragment fragment = (VideoToImageFragment) host;
            container = isLogo ? fragment.logoContainer : fragment.stickerContainer;
            masterJson = fragment.masterJson;
            cardWidth = fragment.card_width;
            cardHeight = fragment.card_height;
            density = VideoToImageFragment.density;
            Bitmap scaled = fragment.scaleBitmap(bitmap, width, height);
            if (scaled == null) {
                return;
            }
            drawableSource = new BitmapDrawable(fragment.getResources(), scaled);
            id = ++fragment._id;
        }
        if (container == null) {
            return;
        }
        ImageSticker drawable = new ImageSticker(drawableSource);
        int index = stickerList != null ? stickerList.indexOf(json) : -1;
        float[] values;
        boolean reEdited;
        if (json instanceof StickerJson) {
            StickerJson sticker = (StickerJson) json;
            if (masterJson != null && masterJson.getStickerJson() != null && index >= 0 && index < masterJson.getStickerJson().size()) {
                masterJson.getStickerJson().get(index).setId(id);
            }
            drawable.setStickerPath(sticker.getStickerImage());
            drawable.setOpacity(sticker.getOpacity());
            sticker.setStickerColorChange(sticker.getColor() != null && !sticker.getColor().isEmpty());
            drawable.setColorChangeable(true);
            drawable.setStickerVisible(sticker.getStickerVisible());
            if (sticker.getColor() != null && !sticker.getColor().isEmpty()) {
                drawable.setColor(Color.parseColor(AppUtils.withHashPrefix(sticker.getColor())));
            }
            values = sticker.getValues();
            reEdited = Boolean.TRUE.equals(sticker.getReEdited());
        } else {
            ImageStickerJson sticker = (ImageStickerJson) json;
            if (masterJson != null && masterJson.getImageStickerJson() != null && index >= 0 && index < masterJson.getImageStickerJson().size()) {
                masterJson.getImageStickerJson().get(index).setId(id);
            }
            drawable.setStickerPath(sticker.getImageStickerImage());
            drawable.setOpacity(sticker.getOpacity());
            values = sticker.getValues();
            reEdited = Boolean.TRUE.equals(sticker.getReEdited());
        }
        // As for local images: with the fresh-install flag at 1 the saved matrix decides; otherwise
        // a re-edited sticker is placed by matrix even when its values are all zero.
        boolean byPosition = AppPrefs.getInstance().getFreshInstallFlag() == 1 ? allZero(values) : allZero(values) && !reEdited;
        if (byPosition) {
            container.addSticker(drawable, id, xPos, yPos, cardWidth, cardHeight, density, angle, false);
        } else {
            container.addStickerAtCenter(drawable, id, xPos, yPos, cardWidth, cardHeight, density, angle, false);
        }
    }
}
