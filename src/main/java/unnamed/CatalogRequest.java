/*
 * Gson model for a catalog request. Each field maps to a snake_case JSON key through
 * @SerializedName, and @Expose marks it for serialization. The fields are boxed, so unset ones
 * stay null, and Gson leaves null fields out of its output by default. The class holds data only,
 * behind plain getters and setters, and implements Serializable so Java serialization can carry
 * it.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CatalogRequest implements Serializable {

    @SerializedName("blog_id")
    @Expose
    private Integer blogId;
    @SerializedName("catalog_id")
    @Expose
    private Integer catalogId;
    @SerializedName("country_code")
    @Expose
    private String countryCode;
    /**
     * Sent as a number, not a JSON boolean, because the field is an Integer.
     */
    @SerializedName("is_cache_enable")
    @Expose
    private Integer isCacheEnable;
    @SerializedName("item_count")
    @Expose
    private Integer itemCount;
    @SerializedName("json_id")
    @Expose
    private Integer jsonId;
    /**
     * Kept as a String and sent exactly as set. Nothing here parses or formats it.
     */
    @SerializedName("last_sync_time")
    @Expose
    private String lastSyncTime;
    /**
     * Nothing here checks this value or any other: each setter stores whatever it is given, null
     * included.
     */
    @SerializedName("page")
    @Expose
    private Integer page;
    @SerializedName("platform")
    @Expose
    private Integer platform;
    @SerializedName("search_category")
    @Expose
    private String searchCategory;
    @SerializedName("sub_category_id")
    @Expose
    private Integer subCategoryId;

    public Integer getBlogId() {
        return blogId;
    }

    public void setBlogId(Integer blogId) {
        this.blogId = blogId;
    }

    public Integer getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(Integer catalogId) {
        this.catalogId = catalogId;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public Integer getIsCacheEnable() {
        return isCacheEnable;
    }

    public void setIsCacheEnable(Integer isCacheEnable) {
        this.isCacheEnable = isCacheEnable;
    }

    public Integer getItemCount() {
        return itemCount;
    }

    public void setItemCount(Integer itemCount) {
        this.itemCount = itemCount;
    }

    public Integer getJsonId() {
        return jsonId;
    }

    public void setJsonId(Integer jsonId) {
        this.jsonId = jsonId;
    }

    public String getLastSyncTime() {
        return lastSyncTime;
    }

    public void setLastSyncTime(String lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
    }

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public Integer getPlatform() {
        return platform;
    }

    public void setPlatform(Integer platform) {
        this.platform = platform;
    }

    public String getSearchCategory() {
        return searchCategory;
    }

    public void setSearchCategory(String searchCategory) {
        this.searchCategory = searchCategory;
    }

    public Integer getSubCategoryId() {
        return subCategoryId;
    }

    public void setSubCategoryId(Integer subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

}
