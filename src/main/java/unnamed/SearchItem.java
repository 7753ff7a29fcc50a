package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model of one template category of the catalog: its catalog id, name and image. gradient_id
 * picks the colour pair of its card in the home category list. A catalog id of -155 marks the
 * "view all" card at the end of a list.
 */
public class SearchItem implements Serializable {
    @SerializedName("catalog_id")
    private Integer catalogId;
    @SerializedName("name")
    private String name;
    @SerializedName("compressed_img")
    private String compressedImg;
    @SerializedName("gradient_id")
    private Integer gradient_id;

    public SearchItem() {
    }

    public SearchItem(Integer catalogId) {
        this.catalogId = catalogId;
    }

    public Integer getCatalogId() {
        return catalogId;
    }

    public String getName() {
        return name;
    }

    public String getCompressedImg() {
        return compressedImg;
    }

    public Integer getGradient_id() {
        return gradient_id;
    }

    public void setGradient_id(Integer gradient_id) {
        this.gradient_id = gradient_id;
    }

    @Override
    public String toString() {
        return "SearchItem{catalogId=" + catalogId + ", name='" + name + "', compressedImg='" + compressedImg
                + "', gradient_id=" + gradient_id + '}';
    }
}
