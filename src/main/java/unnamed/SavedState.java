/*
 * Holds several string lists, a Parcelable array, an int and a string, and flattens them into a
 * Parcel in a fixed order. Whatever reads them back through CREATOR must use the same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class SavedState implements Parcelable {
    public static final Parcelable.Creator<SavedState> CREATOR = new ParcelableCreator(13);
    public ArrayList activeFragmentNames;
    public ArrayList addedFragmentNames;
    public Parcelable[] backStackStates;
    public int currentIndex;
    public String targetName;
    public ArrayList retainedNames;
    public ArrayList retainedStates;
    public ArrayList pendingStates;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeStringList writes a null list as a null marker, so unset lists survive the round
        // trip as null.
        dest.writeStringList(this.activeFragmentNames);
        dest.writeStringList(this.addedFragmentNames);
        dest.writeTypedArray(this.backStackStates, flags);
        dest.writeInt(this.currentIndex);
        dest.writeString(this.targetName);
        dest.writeStringList(this.retainedNames);
        // The retained and pending lists are raw ArrayLists, but writeTypedList needs each element
        // to be Parcelable.
        dest.writeTypedList(this.retainedStates);
        dest.writeTypedList(this.pendingStates);
    }
}
