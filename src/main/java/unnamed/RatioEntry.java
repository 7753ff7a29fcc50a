package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model of one custom card size (custom_ratio.json, custom_ratio_feature.json): the card's
 * width and height and the preview image of its card.
 */
public class RatioEntry implements Serializable {
    @Expose
    @SerializedName("width")
    private Float width;
    @Expose
    @SerializedName("height")
    private Float height;
    @Expose
    @SerializedName("image")
    private String image;

    public Float getWidth() {
        return width;
    }

    public Float getHeight() {
        return height;
    }

    public String getImage() {
        return image;
    }
}
