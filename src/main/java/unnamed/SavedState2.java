/*
 * Holds a view's saved position, size, scale, index, page count and seven flags for parcelling
 * across state restoration.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class SavedState2 extends View.BaseSavedState {
        /**
         * CREATOR is a shared ParcelableCreator selected by the integer 11; anything it reads must
         * follow the order used in writeToParcel.
         */
        public static final Parcelable.Creator<SavedState2> CREATOR = new ParcelableCreator(11);
        public float positionX;
        public float positionY;
        public int viewWidth;
        public int viewHeight;
        public float scale;
        public int selectedIndex;
        public int pageCount;
        public boolean flagO;
        public boolean flagP;
        public boolean flagR;
        public boolean flagT;
        public boolean flagU;
        public boolean flagV;
        public boolean flagJ;

        public SavedState2(Parcel parcel) {
            super(parcel);
        }

        public SavedState2(Parcelable parcelable) {
            super(parcelable);
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            super.writeToParcel(parcel, i);
            // Parcel fields have no names, so order is the contract: positionX, positionY, flagJ,
            // scale, selectedIndex, viewWidth, viewHeight, pageCount, then flags O, P, R, T, U and
            // V; each boolean is written as an int, 1 for true and 0 for false.
            parcel.writeFloat(this.positionX);
            parcel.writeFloat(this.positionY);
            parcel.writeInt(this.flagJ ? 1 : 0);
            parcel.writeFloat(this.scale);
            parcel.writeInt(this.selectedIndex);
            parcel.writeInt(this.viewWidth);
            parcel.writeInt(this.viewHeight);
            parcel.writeInt(this.pageCount);
            parcel.writeInt(this.flagO ? 1 : 0);
            parcel.writeInt(this.flagP ? 1 : 0);
            parcel.writeInt(this.flagR ? 1 : 0);
            parcel.writeInt(this.flagT ? 1 : 0);
            parcel.writeInt(this.flagU ? 1 : 0);
            parcel.writeInt(this.flagV ? 1 : 0);
        }
}
