package unnamed;

import android.content.res.Resources;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Collections;
import java.util.Iterator;

/**
 * State shared across screens, and the callback that receives loaded emoji metadata.
 * <p>
 * The shared state: the design's background colour as "#RRGGBB" (the video export reads it while
 * the background is hidden), the selected font (its family and its place in the family, -1 for
 * none, its URL) so that the font list can show it again, and the zoom bar's default place.
 */
public abstract class ColorState {
    public static String backgroundColor = "";
    public static int selectedPosition = 0;
    public static int selectedChildPosition = -1;
    public static int selectedFontIndex = -1;
    public static String fontUrl = "";
    // Middle of the zoom bar (0..100): no zoom.
    public static float defaultProgress = 50.0f;
    public static final Iterator emptyIterator = Collections.emptyIterator();

    public abstract void onLoaded(MetadataRepo metadataRepo);

    public abstract void onFailed(Throwable throwable);

    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Finds the emoji metadata in an emoji font file: the "Emji" entry of the font's "meta" table.
     * Returns the file's buffer positioned at that metadata (a flatbuffer), in little-endian order.
     */
    public static ByteBuffer readMetadata(ByteBuffer font) throws IOException {
        ByteBuffer buffer = font.duplicate();
        buffer.order(ByteOrder.BIG_ENDIAN);
        // Offset table: sfnt version (4), numTables (2), searchRange, entrySelector, rangeShift.
        buffer.position(4);
        int numTables = buffer.getShort() & 0xffff;
        if (numTables > 100) {
            throw new IOException("Cannot read metadata.");
        }
        buffer.position(12);
        long metaOffset = -1;
        // Each table record: tag (4), checksum (4), offset (4), length (4).
        for (int i = 0; i < numTables; i++) {
            int tag = buffer.getInt();
            buffer.getInt();
            long offset = buffer.getInt() & 0xffffffffL;
            buffer.getInt();
            if (tag == 0x6d657461) { // "meta"
                metaOffset = offset;
                break;
            }
        }
        if (metaOffset == -1) {
            throw new IOException("Cannot read metadata.");
        }
        // meta header: version (4), flags (4), reserved (4), dataMapsCount (4), then data maps of
        // tag (4), dataOffset (4), dataLength (4); offsets count from the meta table's start.
        buffer.position((int) (metaOffset + 12));
        long mapsCount = buffer.getInt() & 0xffffffffL;
        for (long i = 0; i < mapsCount; i++) {
            int tag = buffer.getInt();
            long dataOffset = buffer.getInt() & 0xffffffffL;
            buffer.getInt();
            if (tag == 0x456d6a69) { // "Emji"
                buffer.position((int) (metaOffset + dataOffset));
                buffer.order(ByteOrder.LITTLE_ENDIAN);
                return buffer.slice().order(ByteOrder.LITTLE_ENDIAN);
            }
        }
        throw new IOException("Cannot read metadata.");
    }
}
