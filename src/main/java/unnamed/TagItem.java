package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model of one search tag of the catalog: its id and the word searched for when it is
 * tapped. An id of -11 marks the loading footer of the tag list.
 */
public class TagItem implements Serializable {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("tag_name")
    @Expose
    private String value;

    public TagItem() {
    }

    public TagItem(Integer id) {
        this.id = id;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
