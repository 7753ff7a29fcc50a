/*
 * Restores saved state from a parcel and makes typed arrays for it, choosing the class by kind in
 * both methods, so each kind must name the same class in createFromParcel and newArray. Kinds
 * above 4 and negative kinds both fall to ViewSavedState.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A {@link Parcelable.ClassLoaderCreator} shared by several saved-state classes; {@link #kind}
 * selects which one is created.
 */
public final class TypedParcelableCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public TypedParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source, ClassLoader loader) {
        switch (kind) {
            case 0:
                // Kind 0 is the empty state: a non-null nested state in the parcel is rejected,
                // and the shared EMPTY_STATE is returned instead of a new object.
                if (source.readParcelable(loader) != null)
                    throw new IllegalStateException("superState must be null");
                return AbstractSavedState.EMPTY_STATE;
            case 1:
                return new ComponentSavedState(source, loader);
            case 2:
                return new ContainerSavedState(source, loader);
            case 3:
                return new LayoutSavedState(source, loader);
            case 4:
                return new WidgetSavedState(source, loader);
            default:
                return new ViewSavedState(source, loader);
        }
    }


    @Override
    public Object createFromParcel(Parcel source) {
        // Passes a null loader on to the two-argument form.
        return createFromParcel(source, null);
    }


    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 0:
                return new AbstractSavedState[size];
            case 1:
                return new ComponentSavedState[size];
            case 2:
                return new ContainerSavedState[size];
            case 3:
                return new LayoutSavedState[size];
            case 4:
                return new WidgetSavedState[size];
            default:
                return new ViewSavedState[size];
        }
    }

}
