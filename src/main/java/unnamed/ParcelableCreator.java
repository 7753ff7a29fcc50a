/*
 * Rebuilds saved state from a Parcel for the class that kind selects, and newArray makes the
 * matching array type. Kind 3 reads a boolean after the superclass state, and kind 11 leaves all
 * reading to SavedState2's constructor. Every other kind reads the fragment manager's state field
 * by field. Two of those fields hold classes that the fragment library hides, so creatorOf reaches
 * their public static CREATOR by reflection.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Field;

/**
 * A {@link Parcelable.Creator} shared by saved-state classes; {@link #kind} selects the class:
 * 3 SavedBooleanState, 11 SavedState2, 13 SavedState (fragment manager state).
 */
public final class ParcelableCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source) {
        switch (kind) {
            case 3: {
                SavedBooleanState state = new SavedBooleanState(source);
                // The byte is read only after the superclass constructor has consumed its part of
                // the parcel, so this order must match the writing side; any nonzero byte means
                // true.
                state.checked = source.readByte() != 0;
                return state;
            }
            case 11:
                return new SavedState2(source);
            // Any kind other than 3 and 11 comes here, not only 13.
            default: {
                // Reads the fields in the order SavedState.writeToParcel writes them.
                SavedState state = new SavedState();
                state.activeFragmentNames = source.createStringArrayList();
                state.addedFragmentNames = source.createStringArrayList();
                state.backStackStates = (Parcelable[]) source.createTypedArray(creatorOf("androidx.fragment.app.BackStackState"));
                state.currentIndex = source.readInt();
                state.targetName = source.readString();
                state.retainedNames = source.createStringArrayList();
                state.retainedStates = source.createTypedArrayList(creatorOf("androidx.fragment.app.BackStackState"));
                state.pendingStates = source.createTypedArrayList(creatorOf("androidx.fragment.app.FragmentManager$LaunchedFragmentInfo"));
                return state;
            }
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 3:
                return new SavedBooleanState[size];
            case 11:
                return new SavedState2[size];
            default:
                return new SavedState[size];
        }
    }

    /** The CREATOR of a parcelable class that the fragment library keeps package-private. */
    static Parcelable.Creator creatorOf(String className) {
        try {
            // getField finds only public fields, and get(null) reads the field as static.
            Field field = Class.forName(className).getField("CREATOR");
            field.setAccessible(true);
            return (Parcelable.Creator) field.get(null);
        } catch (ReflectiveOperationException e) {
            // A missing class or field, or a denied access, becomes an unchecked error, so no
            // half-read state is returned.
            throw new IllegalStateException(e);
        }
    }
}
