package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A catalog (collection or category of templates) of the catalog server's lists. It is the same
 * record as DownloadCatalog, whose fields and JSON names it carries; the adapters read it as
 * either.
 */
public class CatalogItem2 extends DownloadCatalog {
    /**
     * 1 when the catalog's templates come with the app; they are then in offline_json (the JSON
     * of an OfflineImages) instead of on the server.
     */
    @SerializedName("is_offline")
    @Expose
    private Integer is_offline;
    @SerializedName("offline_json")
    @Expose
    private String offline_json;

    public CatalogItem2() {
    }

    /**
     * A placeholder row with only an id, such as -155 for the "see all" cell of a list.
     */
    public CatalogItem2(int catalogId) {
        setCatalogId(catalogId);
    }

    public CatalogItem2(int catalogId, String name, int isFeatured) {
        setCatalogId(catalogId);
        setName(name);
        setIsFeatured(isFeatured);
    }

    public Integer getIs_offline() {
        return is_offline;
    }

    public String getOffline_json() {
        return offline_json;
    }
}
