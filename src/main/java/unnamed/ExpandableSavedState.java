/*
 * Parcels the list's own state and the expanded-group flags in one fixed order. writeToParcel
 * writes superState and then expandedState, and the Parcel constructor reads them back in that
 * same order, so the two must change together or the values are read back wrongly. The CREATOR
 * implements the loader-aware creator, so the wrapped state can be unparcelled with the class
 * loader the caller passes.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseBooleanArray;
import android.view.AbsSavedState;

/**
 * Saved state of an ExpandableRecyclerView: the RecyclerView's own state and which groups are
 * expanded.
 */
public final class ExpandableSavedState implements Parcelable {
    /** The state a view saves when it has nothing to save. */
    public static final AbsSavedState EMPTY_STATE = AbsSavedState.EMPTY_STATE;

    public Parcelable superState;
    public SparseBooleanArray expandedState;

    public ExpandableSavedState() {
    }

    ExpandableSavedState(Parcel in, ClassLoader loader) {
        // The plain createFromParcel passes null, so the loader falls back to this class's own
        // loader, which still finds the wrapped state's class.
        this.superState = in.readParcelable(loader != null ? loader : getClass().getClassLoader());
        this.expandedState = in.readSparseBooleanArray();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(superState, flags);
        dest.writeSparseBooleanArray(expandedState);
    }

    public static final Parcelable.ClassLoaderCreator<ExpandableSavedState> CREATOR =
            new Parcelable.ClassLoaderCreator<ExpandableSavedState>() {
                @Override
                public ExpandableSavedState createFromParcel(Parcel in, ClassLoader loader) {
                    return new ExpandableSavedState(in, loader);
                }

                @Override
                public ExpandableSavedState createFromParcel(Parcel in) {
                    return new ExpandableSavedState(in, null);
                }

                @Override
                public ExpandableSavedState[] newArray(int size) {
                    return new ExpandableSavedState[size];
                }
            };
}
