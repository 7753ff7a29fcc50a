/*
 * Gson model of the catalogs call with @Expose on every field, so it also parses with a Gson that
 * requires @Expose. getCatalogsList reaches into data for callers.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Answer of the catalog server's catalog list ("catalogs"): the catalogs of a sub category and
 * the time of this sync.
 */
public class CategoryResponse2 implements Serializable {
    @Expose
    @SerializedName("code")
    private Integer code;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("data")
    private Data data;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    /**
     * Returns null when data is absent, and also when catalog_list is absent, since Data sets no
     * default. Callers such as the list listeners check for null.
     */
    public ArrayList<CatalogItem2> getCatalogsList() {
        return data != null ? data.getCatalogList() : null;
    }

    public static class Data implements Serializable {
        @Expose
        @SerializedName("catalog_list")
        private ArrayList<CatalogItem2> catalogList;

        @Expose
        @SerializedName("last_sync_time")
        private String lastSyncTime;

        public ArrayList<CatalogItem2> getCatalogList() {
            return catalogList;
        }

        /**
         * The value is kept as the string the server sent, and the listeners save it under
         * category_last_sync.
         */
        public String getLastSyncTime() {
            return lastSyncTime;
        }
    }
}
