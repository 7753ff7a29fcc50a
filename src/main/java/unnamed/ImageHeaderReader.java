package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import java.io.IOException;

/**
 * Reads little-endian values from an image's bytes (header parsing), and turns a decoded bitmap
 * back into compressed bytes.
 */
public interface ImageHeaderReader extends ResourceTranscoder<Bitmap, byte[]> {
    int readUnsignedByte() throws IOException;

    int readUnsignedShort() throws IOException;

    int readShort() throws IOException;

    int readInt() throws IOException;

    void skipFully(int count) throws IOException;
}
