package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One template of the catalog's json_list: its json id, sample image, size and whether it is
 * free. The home list also holds marker entries made with only a json id (-123: "see all").
 */
public class JsonItem {
    @Expose
    @SerializedName("json_id")
    private Integer jsonId;

    @Expose
    @SerializedName("sample_image")
    private String sampleImage;

    @Expose
    @SerializedName("is_free")
    private Integer isFree = 1;

    @Expose
    @SerializedName("height")
    private float height;

    @Expose
    @SerializedName("width")
    private float width;

    public JsonItem() {
    }

    public JsonItem(Integer jsonId) {
        this.jsonId = jsonId;
    }

    public Integer getJsonId() {
        return jsonId;
    }

    public String getSampleImage() {
        return sampleImage;
    }

    public Integer getIsFree() {
        return isFree;
    }

    public float getHeight() {
        return height;
    }

    public float getWidth() {
        return width;
    }

    @Override
    public String toString() {
        return "JsonItem{jsonId=" + jsonId + ", sampleImage='" + sampleImage + "', isFree=" + isFree
                + ", width=" + width + ", height=" + height + '}';
    }
}
