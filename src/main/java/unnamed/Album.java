/*
 * Parcelable pair of an album id and its display name, carried in a parcel as id then name. isAll
 * compares the id with the "-1" marker.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A gallery album (a media-store bucket); ALBUM_ID_ALL stands for every photo.
 */
public final class Album implements Parcelable {
    public static final String ALBUM_ID_ALL = "-1";

    public final String id;
    public final String name;

    public Album(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Must read in the same order that writeToParcel writes: id first, then name.
     */
    Album(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
    }

    /**
     * equals is called on the constant, so a null id gives false instead of throwing.
     */
    public boolean isAll() {
        return ALBUM_ID_ALL.equals(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }

    public static final Creator<Album> CREATOR = new Creator<Album>() {
        @Override
        public Album createFromParcel(Parcel in) {
            return new Album(in);
        }

        @Override
        public Album[] newArray(int size) {
            return new Album[size];
        }
    };
}
