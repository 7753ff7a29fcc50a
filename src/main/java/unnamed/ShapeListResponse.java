package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Answer of the catalog server's shape list (shape crop): one page of shape images and whether
 * another follows.
 */
public class ShapeListResponse implements Serializable {
    @Expose
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        @Expose
        @SerializedName("result")
        private ArrayList<ShapeItem> result;

        @Expose
        @SerializedName("is_next_page")
        private Boolean isNextPage;

        public ArrayList<ShapeItem> getResult() {
            return result;
        }

        public Boolean getIsNextPage() {
            return isNextPage;
        }
    }

    /** One shape image; an image id of -11 marks the list's "load more" row. */
    public static class ShapeItem implements Serializable {
        @Expose
        @SerializedName("img_id")
        private Integer imgId;

        @Expose
        @SerializedName("is_free")
        private Integer isFree;

        @Expose
        @SerializedName("original_img")
        private String originalImg;

        public Integer getImgId() {
            return imgId;
        }

        public Integer getIsFree() {
            return isFree;
        }

        public String getOriginalImg() {
            return originalImg;
        }
    }
}
