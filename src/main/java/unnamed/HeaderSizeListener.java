package unnamed;

import com.bumptech.glide.load.Options;
import android.graphics.ImageDecoder;
import android.util.Size;

import com.bumptech.glide.load.Options;

/**
 * Sets the decoder's target size once the image header is known: the image is scaled down to fit
 * inside the requested width and height, keeping its aspect ratio. Integer.MIN_VALUE for a side
 * means the original size on that side. Images already small enough are decoded as they are.
 */
public final class HeaderSizeListener implements ImageDecoder.OnHeaderDecodedListener {

    public final int width;
    public final int height;
    public final Options options;

    public HeaderSizeListener(int width, int height, Options options) {
        this.width = width;
        this.height = height;
        this.options = options;
    }

    @Override
    public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        Size size = info.getSize();
        int sourceWidth = size.getWidth();
        int sourceHeight = size.getHeight();
        if (sourceWidth <= 0 || sourceHeight <= 0) {
            return;
        }
        int targetWidth = this.width == Integer.MIN_VALUE ? sourceWidth : this.width;
        int targetHeight = this.height == Integer.MIN_VALUE ? sourceHeight : this.height;
        float scale = Math.min(targetWidth / (float) sourceWidth, targetHeight / (float) sourceHeight);
        if (scale < 1f) {
            decoder.setTargetSize(Math.max(1, Math.round(sourceWidth * scale)), Math.max(1, Math.round(sourceHeight * scale)));
        }
    }
}
