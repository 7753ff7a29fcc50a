/*
 * Writes and reads length-prefixed fields in a Parcel region bounded by a start and an end offset.
 * startField writes a two-int header per field and back-patches the previous field's size when the
 * next one begins; seekField walks those headers by size to reach a field id. createChild makes a
 * nested writer over the rest of the parent's region that shares the three caches.
 */
package unnamed;

import android.os.Parcel;
import android.util.SparseIntArray;

public final class ParcelWriter extends ParcelBase {
    /**
     * Maps each field id to the offset of its size slot, so the size can be back-patched later.
     */
    public final SparseIntArray positions;
    /**
     * Id of the field currently open, or -1 before the first startField, which skips the
     * back-patch.
     */
    public int lastFieldPos;
    public int currentFieldId;
    public final int endOffset;
    public final Parcel parcel;
    public final String prefix;
    public int nextPos;
    public final int startOffset;

    public ParcelWriter(Parcel parcel) {
        // Covers the parcel from its current position to its data size, with an empty prefix and
        // fresh caches.
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new AnimatorCollection(), new AnimatorCollection(), new AnimatorCollection());
    }

    @Override // unnamed.ParcelBase
    public final ParcelWriter createChild() {
        Parcel parcel = this.parcel;
        int dataPosition = parcel.dataPosition();
        int end = nextPos;
        // If nothing has been read yet, the child takes the parent's end offset instead.
        if (end == startOffset) {
            end = endOffset;
		}
        String childPrefix = RequestQueueHelper.appendAll(new StringBuilder(), prefix, "  ");
        return new ParcelWriter(parcel, dataPosition, end, childPrefix, readCache, writeCache, parcelizerCache);
    }

    // Each field is stored as [size, id, payload]; skip forward until the requested id is reached.
    @Override // unnamed.ParcelBase
    public final boolean seekField(int fieldId) {
        while (nextPos < endOffset) {
            int current = currentFieldId;
            if (current == fieldId) {
                return true;
			}
            // Ids are compared as decimal strings, not numerically, to decide that the requested
            // field is absent.
            if (String.valueOf(current).compareTo(String.valueOf(fieldId)) > 0) {
                return false;
			}
            int pos = nextPos;
            Parcel parcel = this.parcel;
            parcel.setDataPosition(pos);
            int readInt = parcel.readInt();
            currentFieldId = parcel.readInt();
            nextPos += readInt;
        }
        return currentFieldId == fieldId;
    }

    @Override // unnamed.ParcelBase
    public final void startField(int fieldId) {
        int previous = lastFieldPos;
        SparseIntArray sparseIntArray = positions;
        Parcel parcel = this.parcel;
        // The previous field's size is the distance from its size slot to the current position,
        // header included; e.g. a field started at 100 with the position now at 120 gets 20
        // written at 100, and the position is then restored.
        if (previous >= 0) {
            int start = sparseIntArray.get(previous);
            int dataPosition = parcel.dataPosition();
            parcel.setDataPosition(start);
            parcel.writeInt(dataPosition - start);
            parcel.setDataPosition(dataPosition);
        }
        lastFieldPos = fieldId;
        sparseIntArray.put(fieldId, parcel.dataPosition());
        // A placeholder size of 0 is written before the id and is replaced when the next
        // startField runs.
        parcel.writeInt(0);
        parcel.writeInt(fieldId);
    }

    public ParcelWriter(Parcel parcel, int start, int end, String str, AnimatorCollection readCache, AnimatorCollection writeCache, AnimatorCollection parcelizerCache) {
        super(readCache, writeCache, parcelizerCache);
        positions = new SparseIntArray();
        lastFieldPos = -1;
        currentFieldId = -1;
        this.parcel = parcel;
        startOffset = start;
        endOffset = end;
        nextPos = start;
        prefix = str;
    }
}
