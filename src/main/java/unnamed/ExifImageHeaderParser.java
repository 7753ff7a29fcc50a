package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Header parser that reads the EXIF orientation of an image; the image type is always reported as unknown.
 */
public final class ExifImageHeaderParser implements ImageHeaderParser {

  @Override
  public ImageHeaderParser.ImageType getType(InputStream is) {
    return ImageHeaderParser.ImageType.UNKNOWN;
  }

  @Override
  public ImageHeaderParser.ImageType getType(ByteBuffer byteBuffer) {
    return ImageHeaderParser.ImageType.UNKNOWN;
  }

  @Override
  public int getOrientation(ByteBuffer byteBuffer,
      com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool streamReusePool) throws IOException {
    // touches the shared buffer reference before wrapping the buffer as a stream
    AtomicReference bufferRef = ByteBufferHelper.bufferRef;
    // Wraps the buffer and delegates, so both overloads share the same orientation defaults.
    return getOrientation(new ByteBufferReader(byteBuffer), streamReusePool);
  }

  @Override
  public int getOrientation(InputStream is, com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool byteReusePool)
      throws IOException {
    final var exifInterface = new ExifReader(is);
    int orientation = 1; // assumed to be 'default'
    var orientationExifTag = exifInterface.getAttribute("Orientation");
    if (orientationExifTag != null) {
      try {
        orientation = orientationExifTag.getIntValue(exifInterface.byteOrder);
      } catch (NumberFormatException e) {
        // An unparsable tag falls back to 1, the same as a missing tag.
        orientation = 1;
      }
    }
    // A tag value of 0 is reported as -1. Every other value is returned unchanged with no range
    // check; for example, 3 stays 3.
    return orientation != 0 ? orientation : -1;
  }
}
