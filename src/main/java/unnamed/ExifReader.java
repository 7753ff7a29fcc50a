package unnamed;

import android.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteOrder;

/**
 * Reads the EXIF tags of an image stream (through the platform's ExifInterface); a tag is
 * handed out as an attribute that gives its integer value.
 */
public final class ExifReader {
    /** Byte order that the tag values are read with. */
    public final ByteOrder byteOrder = ByteOrder.BIG_ENDIAN;
    private final ExifInterface exif;

    public ExifReader(InputStream inputStream) throws IOException {
        this.exif = new ExifInterface(inputStream);
    }

    /** The tag, or null when the image has none. */
    public Attribute getAttribute(String tag) {
        String value = exif.getAttribute(tag);
        return value == null ? null : new Attribute(value);
    }

    /** One tag's value. */
    public static final class Attribute {
        public final String value;

        Attribute(String value) {
            this.value = value;
        }

        /** The value as an integer; NumberFormatException when it is not one. */
        public int getIntValue(ByteOrder order) {
            return Integer.parseInt(value.trim());
        }
    }
}
