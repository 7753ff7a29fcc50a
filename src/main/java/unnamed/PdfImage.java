package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.net.MalformedURLException;

/**
 * An image to put on a PDF page, decoded from PNG or JPEG bytes.
 */
public final class PdfImage {
    public final Bitmap bitmap;

    public PdfImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static PdfImage fromBytes(byte[] bytes) throws MalformedURLException, IOException {
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap == null) {
            throw new IOException("The bytes are not an image");
        }
        return new PdfImage(bitmap);
    }
}
