/*
 * Gson model for an audio picker category request: a top-level code and message, plus a nested
 * Data with the DownloadCatalog list. The toString methods print every field for logging.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Answer of the catalog server to a category request of the audio picker (music or sound
 * sub-category): the catalogs under "data"."catalog_list".
 */
public class CategoryResponse implements Serializable {
    @SerializedName("code")
    private Integer code;
    @SerializedName("message")
    private String message;
    /**
     * The JSON key is "data", but the field and its getter are named response.
     */
    @SerializedName("data")
    private Data response;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Data getResponse() {
        return response;
    }

    public static class Data implements Serializable {
        /**
         * Unlike CategoryResponse2.Data, this list has no default value. A response without
         * catalog_list makes getCatelogList return null.
         */
        @SerializedName("catalog_list")
        private ArrayList<DownloadCatalog> catelogList;

        public ArrayList<DownloadCatalog> getCatelogList() {
            return catelogList;
        }

        @Override
        public String toString() {
            return "Data{catelogList=" + catelogList + '}';
        }
    }

    @Override
    public String toString() {
        return "CategoryResponse{code=" + code + ", message='" + message + "', response=" + response + '}';
    }
}
