/*
 * Gson fills these fields from the tag response and only getters are exposed, so a response comes
 * from parsing; TagSuccessListener.showPage reads data, result and is_next_page from it.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Answer of the catalog server's search tags ("tags"): one page of tags and whether another
 * follows.
 */
public class TagListResponse implements Serializable {
    @Expose
    @SerializedName("code")
    private Integer code;

    @Expose
    @SerializedName("data")
    private Data data;

    public Integer getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        @Expose
        @SerializedName("result")
        private ArrayList<TagItem> result;

        @Expose
        @SerializedName("is_next_page")
        private Boolean isNextPage;

        public ArrayList<TagItem> getResult() {
            return result;
        }

        /**
         * May be null when the server leaves the flag out; showPage treats null like false, so the
         * list then stops paging.
         */
        public Boolean getIsNextPage() {
            return isNextPage;
        }
    }
}
