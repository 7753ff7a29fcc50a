/*
 * Request body for one page of a catalog: catalog_id, item_count and page, mapped by Gson under
 * those keys and marked @Expose; every field is a boxed Integer and stays null until its setter is
 * called.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CatalogPageRequest implements Serializable {
  @SerializedName("catalog_id")
  @Expose
  private Integer catalogId;
  @SerializedName("item_count")
  @Expose
  private Integer itemCount;
  @SerializedName("page")
  @Expose
  private Integer page;

  public Integer getCatalogId() {
    return this.catalogId;
  }

  public Integer getItemCount() {
    return this.itemCount;
  }

  public Integer getPage() {
    return this.page;
  }

  public void setCatalogId(Integer num) {
    this.catalogId = num;
  }

  public void setItemCount(Integer num) {
    this.itemCount = num;
  }

  public void setPage(Integer num) {
    this.page = num;
  }
}
