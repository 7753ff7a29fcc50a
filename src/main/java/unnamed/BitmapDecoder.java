package unnamed;

import android.graphics.Bitmap;
import android.util.DisplayMetrics;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Decodes (and downsamples) a bitmap from a byte buffer or a file descriptor, through glide's
 * Downsampler with the given header parsers and pools.
 */
public final class BitmapDecoder {
    /** Callbacks that need nothing done when the bounds are read or the decode is done. */
    public static final Downsampler.DecodeCallbacks DEFAULT_OPTION = new Downsampler.DecodeCallbacks() {
        @Override
        public void onObtainBounds() {
        }

        @Override
        public void onDecodeComplete(BitmapPool bitmapPool, Bitmap downsampled) {
        }
    };

    public final List<ImageHeaderParser> parsers;
    public final ArrayPool pool;
    public final Downsampler downsampler;

    public BitmapDecoder(List<ImageHeaderParser> parsers, DisplayMetrics displayMetrics, BitmapPool bitmapPool, ArrayPool pool) {
        this.parsers = parsers;
        this.pool = pool;
        this.downsampler = new Downsampler(parsers, displayMetrics, bitmapPool, pool);
    }

    /** The reader holds the source: a ByteBuffer, or a descriptor's rewinder. */
    public Resource<Bitmap> decodeFrom(DownloadCallback reader, int width, int height, Options options,
            Downsampler.DecodeCallbacks callbacks) throws IOException {
        Object source = reader.target;
        if (source instanceof ByteBuffer) {
            return downsampler.decode(ByteBufferUtil.toStream((ByteBuffer) source), width, height, options, callbacks);
        }
        if (source instanceof ParcelFileDescriptorRewinder) {
            return downsampler.decode(((ParcelFileDescriptorRewinder) source).rewindAndGet(), width, height, options);
        }
        throw new IOException("Unsupported image source: " + source);
    }
}
