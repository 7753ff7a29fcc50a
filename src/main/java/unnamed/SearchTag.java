package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A search tag of the font picker's search list; id -11 marks the list's refresh row.
 */
public class SearchTag implements Serializable {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("tag_name")
    @Expose
    private String tagName;

    public SearchTag() {
    }

    public SearchTag(Integer id, String tagName) {
        this.id = id;
        this.tagName = tagName;
    }

    public Integer getId() {
        return id;
    }

    public String getTagName() {
        return tagName;
    }
}
