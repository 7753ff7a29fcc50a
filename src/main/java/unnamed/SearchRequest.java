/*
 * Request body for a paged search. Gson maps searchQuery, page and itemCount to the keys
 * search_query, page and item_count. @Expose marks them for a Gson instance that requires that
 * annotation, and the boxed Integers let page and count stay null when unset.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SearchRequest implements Serializable {

    @SerializedName("search_query")
    @Expose
    private String searchQuery;
    @SerializedName("page")
    @Expose
    private Integer page;
    @SerializedName("item_count")
    @Expose
    private Integer itemCount;

    public Integer getItemCount() {
        return itemCount;
    }

    public void setItemCount(Integer itemCount) {
        this.itemCount = itemCount;
    }

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public String getSearchQuery() {
        return searchQuery;
    }

    public void setSearchQuery(String searchQuery) {
        this.searchQuery = searchQuery;
    }
}
