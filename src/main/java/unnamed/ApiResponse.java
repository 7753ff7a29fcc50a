package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Answer of the catalog server's template lists ("templates", featured layouts): one page of
 * templates, whether another page follows, and the time of this sync.
 */
public class ApiResponse implements Serializable {
    @Expose
    @SerializedName("code")
    private Integer code;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("data")
    private Data data;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        @Expose
        @SerializedName("result")
        private ArrayList<CardObj> result;

        @Expose
        @SerializedName("is_next_page")
        private Boolean isNextPage;

        @Expose
        @SerializedName("total_record")
        private Integer totalRecord;

        @Expose
        @SerializedName("last_sync_time")
        private String lastSyncTime;

        // Raw: the sync keeps these templates in its catalog list and reads them back as CardObj.
        public ArrayList getResult() {
            return result;
        }

        public Boolean getIsNextPage() {
            return isNextPage;
        }

        public Integer getTotalRecord() {
            return totalRecord;
        }

        public String getLastSyncTime() {
            return lastSyncTime;
        }
    }
}
