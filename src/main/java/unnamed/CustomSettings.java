/*
 * Gson fills the three fields from JSON keys named by SerializedName, and the getters and setters
 * hand them over unchanged. clone gives a copy whose move list can be changed without touching the
 * original's.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A change of the layer order: one move from a position to another. As a design's
 * changed_layer_json it holds the overall move (first source, last target) and the list of the
 * single moves that made it.
 */
public class CustomSettings implements Serializable, Cloneable {
    @SerializedName("from_position")
    @Expose
    private Integer fromPosition;
    @SerializedName("to_position")
    @Expose
    private Integer toPosition;
    /**
     * Holds moves of this same type; a single move leaves it null.
     */
    @SerializedName("layer_position_list")
    @Expose
    private ArrayList<CustomSettings> layerPositionList;

    public CustomSettings() {
    }

    public CustomSettings(Integer fromPosition, Integer toPosition) {
        this.fromPosition = fromPosition;
        this.toPosition = toPosition;
    }

    public Integer getFromPosition() {
        return fromPosition;
    }

    public void setFromPosition(Integer fromPosition) {
        this.fromPosition = fromPosition;
    }

    public Integer getToPosition() {
        return toPosition;
    }

    public void setToPosition(Integer toPosition) {
        this.toPosition = toPosition;
    }

    public ArrayList<CustomSettings> getLayerPositionList() {
        return layerPositionList;
    }

    public void setLayerPositionList(ArrayList<CustomSettings> layerPositionList) {
        this.layerPositionList = layerPositionList;
    }

    @Override
    public CustomSettings clone() throws CloneNotSupportedException {
        // The shallow copy shares every field, including the list, until the next step.
        CustomSettings copy = (CustomSettings) super.clone();
        if (layerPositionList != null) {
            // Only the list is new; its elements are the same objects as in the original.
            copy.layerPositionList = new ArrayList<>(layerPositionList);
        }
        return copy;
    }

    @Override
    public String toString() {
        // Each nested move prints through its own toString, and an unset list prints as null.
        return "CustomSettings{fromPosition=" + fromPosition + ", toPosition=" + toPosition + ", layerPositionList=" + layerPositionList + "}";
    }
}
