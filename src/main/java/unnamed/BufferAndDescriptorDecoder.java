/*
 * Adapts a shared BitmapDecoder to Glide's ResourceDecoder for two input kinds, chosen by the type
 * field given at construction: 0 means ByteBuffer, any other value means ParcelFileDescriptor.
 * Glide asks handles() first, which can refuse descriptor input. decode() then wraps the input,
 * together with the decoder's parsers list and array pool, in a DownloadCallback. It passes that
 * to BitmapDecoder.decodeFrom with the requested size, the options and
 * BitmapDecoder.DEFAULT_OPTION.
 */
package unnamed;

import android.os.Build;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

public final class BufferAndDescriptorDecoder implements com.bumptech.glide.load.ResourceDecoder {
    // 0 decodes from a ByteBuffer, anything else from a ParcelFileDescriptor
    public final int type;
    /**
     * Shared by both input paths; its parsers and pool fields are read again on every decode call.
     */
    public final BitmapDecoder decoder;

    public BufferAndDescriptorDecoder(BitmapDecoder bitmapDecoder, int i) {
        this.type = i;
        this.decoder = bitmapDecoder;
    }

    @Override
    public final boolean handles(Object obj, com.bumptech.glide.load.Options encodeOptions) {
        if (this.type != 0) {
            ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) obj;
            String manufacturer = Build.MANUFACTURER;
            // On devices whose manufacturer matches either name compared here, descriptors with a
            // stat size above 536870912 (512 × 1024 × 1024) are refused, so a 600000000-byte file
            // yields false there; on other devices the size is not checked.
            if (!"HUAWEI".equalsIgnoreCase(manufacturer) && !"HONOR".equalsIgnoreCase(manufacturer)
                    || parcelFileDescriptor.getStatSize() <= 536870912L) {
                // Even when the size test passes, descriptor input is refused when
                // Build.FINGERPRINT equals "robolectric".
                return !"robolectric".equals(Build.FINGERPRINT);
            }
            return false;
        }
        // ByteBuffer input is accepted with no checks.
        return true;
    }

    @Override
    public final com.bumptech.glide.load.engine.Resource decode(Object obj, int i, int i2, com.bumptech.glide.load.Options encodeOptions)
            throws IOException {
        if (this.type != 0) {
            ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) obj;
            BitmapDecoder bitmapDecoder = this.decoder;
            List list = bitmapDecoder.parsers;
            com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool resourcePool = bitmapDecoder.pool;
            return bitmapDecoder.decodeFrom(
                    new DownloadCallback(parcelFileDescriptor, list, resourcePool),
                    i,
                    i2,
                    encodeOptions,
                    BitmapDecoder.DEFAULT_OPTION);
        }
        ByteBuffer byteBuffer = (ByteBuffer) obj;
        BitmapDecoder bitmapDecoder2 = this.decoder;
        List list2 = bitmapDecoder2.parsers;
        com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool resourcePool2 = bitmapDecoder2.pool;
        return bitmapDecoder2.decodeFrom(
                new DownloadCallback(byteBuffer, 15, list2, resourcePool2),
                i,
                i2,
                encodeOptions,
                BitmapDecoder.DEFAULT_OPTION);
    }
}
