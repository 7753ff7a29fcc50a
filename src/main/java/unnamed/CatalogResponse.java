package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Answer of the catalogs call: under "data", the catalog list and, for the home screen, the
 * featured templates.
 */
public class CatalogResponse {
    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("catalog_list")
        @Expose
        private ArrayList<CatalogItem2> catalogList = new ArrayList<>();
        @SerializedName("json_list")
        @Expose
        private ArrayList<JsonItem> jsonList = new ArrayList<>();

        public ArrayList<CatalogItem2> getCatalogList() {
            return catalogList != null ? catalogList : new ArrayList<CatalogItem2>();
        }

        public ArrayList<JsonItem> getJsonList() {
            return jsonList != null ? jsonList : new ArrayList<JsonItem>();
        }
    }
}
