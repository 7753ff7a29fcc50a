package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Answer of the catalog server's id checks ("catalog/ids", "templates/ids"): of the ids the app
 * sent, those that the server no longer has.
 */
public class IdListResponse implements Serializable {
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

    public ArrayList<Integer> getIdList() {
        return data != null ? data.idList : null;
    }

    public static class Data implements Serializable {
        @Expose
        @SerializedName("id_list")
        private ArrayList<Integer> idList;

        @Expose
        @SerializedName("last_sync_time")
        private String lastSyncTime;

        public ArrayList<Integer> getIdList() {
            return idList;
        }

        public String getLastSyncTime() {
            return lastSyncTime;
        }
    }
}
