/*
 * View saved state that adds one checked flag, written as a single byte after the superclass
 * state. CREATOR comes from ParcelableCreator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class SavedBooleanState extends View.BaseSavedState {
    public static final Parcelable.Creator<SavedBooleanState> CREATOR = new ParcelableCreator(3);

    public boolean checked;

    @Override
    public final void writeToParcel(Parcel destination, int flags) {
        // The base state goes first, so a reader must consume it before this byte.
        super.writeToParcel(destination, flags);
        byte b = (byte) (checked ? 1 : 0);

        destination.writeByte(b);
    }

    public SavedBooleanState(Parcel source) {
        super(source);
    }

    public SavedBooleanState(Parcelable superState) {
        super(superState);
    }
}
