package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Answer of the catalog-items call: under "data", the images (backgrounds, stickers or videos) of
 * one catalog.
 */
public class StickerListResponse {
    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("result")
        @Expose
        private ArrayList<CatalogImageItem> imageList = new ArrayList<>();

        public ArrayList<CatalogImageItem> getImageList() {
            return imageList != null ? imageList : new ArrayList<CatalogImageItem>();
        }
    }
}
