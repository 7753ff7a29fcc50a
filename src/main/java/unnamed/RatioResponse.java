package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The bundled list of card sizes (assets custom_ratio.json and custom_ratio_feature.json).
 */
public class RatioResponse implements Serializable {
    @Expose
    @SerializedName("custom_ratio")
    private ArrayList<RatioEntry> customRatio;

    public ArrayList<RatioEntry> getCustomRatio() {
        return customRatio;
    }
}
