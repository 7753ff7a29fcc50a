/*
 * Gson model for a per-app search configuration, with each field bound to a snake_case JSON key
 * and serializable for passing between components.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AppSearchConfig implements Serializable {
    @Expose
    @SerializedName("advertise_id_list")
    private List<Integer> advertiseIdList = null;
    @Expose
    @SerializedName("app_id")
    private Integer appId;
    @Expose
    @SerializedName("is_cache_enable")
    private Integer isCacheEnable;
    @Expose
    @SerializedName("last_sync_time")
    private String lastSyncTime;
    @Expose
    @SerializedName("package_name")
    private String packageName;
    @Expose
    @SerializedName("platform")
    private Integer platform;
    @Expose
    @SerializedName("search_category")
    private String searchCategory;

    public List<Integer> getAdvertiseIdList() {
        return this.advertiseIdList;
    }

    public Integer getAppId() {
        return this.appId;
    }

    public Integer getIsCacheEnable() {
        return this.isCacheEnable;
    }

    public String getLastSyncTime() {
        return this.lastSyncTime;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public Integer getPlatform() {
        return this.platform;
    }

    public String getSearchCategory() {
        return this.searchCategory;
    }

    public void setAdvertiseIdList(List<Integer> list) {
        this.advertiseIdList = list;
    }

    public void setAppId(Integer num) {
        this.appId = num;
    }

    public void setIsCacheEnable(Integer num) {
        this.isCacheEnable = num;
    }

    public void setLastSyncTime(String str) {
        this.lastSyncTime = str;
    }

    public void setPackageName(String str) {
        this.packageName = str;
    }

    public void setPlatform(Integer num) {
        this.platform = num;
    }

    public void setSearchCategory(String str) {
        this.searchCategory = str;
    }
}
