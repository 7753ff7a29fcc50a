package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one template category of the catalog: a catalog (its id, name and image), with
 * gradient_id, which picks the colour pair of its card in the home category list. A catalog id of
 * -155 marks the "view all" card at the end of a list.
 */
public class SearchItem extends CatalogItem2 {
    @SerializedName("gradient_id")
    private Integer gradient_id;

    public SearchItem() {
    }

    public SearchItem(Integer catalogId) {
        super(catalogId);
    }

    public Integer getGradient_id() {
        return gradient_id;
    }

    public void setGradient_id(Integer gradient_id) {
        this.gradient_id = gradient_id;
    }

    @Override
    public String toString() {
        return "SearchItem{catalogId=" + getCatalogId() + ", name='" + getName() + "', compressedImg='" + getCompressedImg()
                + "', gradient_id=" + gradient_id + '}';
    }
}
