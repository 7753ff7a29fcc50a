/*
 * Gson model of a design's background, read and written through its two annotated fields, with
 * clone giving a copy to edit.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The background of a design: an image (path or URL) or, when that is empty, a colour as "#RRGGBB".
 */
public class BackgroundJson implements Serializable, Cloneable {
    /**
     * SerializedName sets the JSON key. Expose only has an effect when the Gson instance is built
     * to exclude fields without it.
     */
    @SerializedName("background_image")
    @Expose
    private String backgroundImage;
    @SerializedName("background_color")
    @Expose
    private String backgroundColor;

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    @Override
    public BackgroundJson clone() throws CloneNotSupportedException {
        // super.clone copies the two String references, and since strings are immutable, changing
        // the copy's fields leaves the original untouched.
        return (BackgroundJson) super.clone();
    }

    @Override
    public String toString() {
        return "BackgroundJson{backgroundImage='" + backgroundImage + "', backgroundColor='" + backgroundColor + "'}";
    }
}
