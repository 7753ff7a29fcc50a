/*
 * Gson-mapped settings record holding two integer id lists, a cache flag and a sub-category id,
 * with plain getters and setters. Each field's JSON key is given by @SerializedName, and @Expose
 * marks it for Gson instances configured to honour that annotation. It is Serializable, so it can
 * also travel in Java serialization.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CatalogConfig implements Serializable {
    @Expose
    @SerializedName("catalog_id_list")
    private ArrayList<Integer> catalogIdList = null;
    @Expose
    @SerializedName("is_cache_enable")
    private Integer isCacheEnable;
    @Expose
    @SerializedName("json_id_list")
    private ArrayList<Integer> jsonIdList = null;
    @Expose
    @SerializedName("sub_category_id")
    private Integer subCategoryId;

    public ArrayList<Integer> getCatalogIdList() {
        return this.catalogIdList;
    }

    public Integer getIsCacheEnable() {
        return this.isCacheEnable;
    }

    public ArrayList<Integer> getJsonIdList() {
        return this.jsonIdList;
    }

    public Integer getSubCategoryId() {
        return this.subCategoryId;
    }

    public void setCatalogIdList(ArrayList<Integer> arrayList) {
        this.catalogIdList = arrayList;
    }

    public void setIsCacheEnable(Integer num) {
        this.isCacheEnable = num;
    }

    public void setJsonIdList(ArrayList<Integer> arrayList) {
        this.jsonIdList = arrayList;
    }

    public void setSubCategoryId(Integer num) {
        this.subCategoryId = num;
    }
}
