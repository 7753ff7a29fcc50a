package unnamed;

import android.graphics.drawable.LayerDrawable;

import androidx.annotation.RequiresApi;

/**
 * Copies the layout of one layer (gravity, size and insets, which API 23 added to
 * LayerDrawable) from one LayerDrawable to another.
 */
@RequiresApi(23)
public final class LayerDrawableApi23 {
    private LayerDrawableApi23() {
    }

    public static void copyLayerProperties(LayerDrawable source, LayerDrawable result, int layer) {
        result.setLayerGravity(layer, source.getLayerGravity(layer));
        result.setLayerWidth(layer, source.getLayerWidth(layer));
        result.setLayerHeight(layer, source.getLayerHeight(layer));
        result.setLayerInsetLeft(layer, source.getLayerInsetLeft(layer));
        result.setLayerInsetRight(layer, source.getLayerInsetRight(layer));
        result.setLayerInsetTop(layer, source.getLayerInsetTop(layer));
        result.setLayerInsetBottom(layer, source.getLayerInsetBottom(layer));
        result.setLayerInsetStart(layer, source.getLayerInsetStart(layer));
        result.setLayerInsetEnd(layer, source.getLayerInsetEnd(layer));
    }
}
