package unnamed;

import android.graphics.Typeface;

import java.nio.ByteBuffer;

/**
 * The loaded emoji font: its typeface, which draws the emoji, and its emoji metadata (the
 * flatbuffer found by ColorState.readMetadata).
 */
public final class MetadataRepo {
    public final Typeface typeface;
    public final ByteBuffer metadata;

    public MetadataRepo(Typeface typeface, ByteBuffer metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }
}
