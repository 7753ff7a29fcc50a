package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Answer of the catalog server's deleted fonts: the font families (with their fonts) removed
 * since the last sync, and the time of this sync.
 */
public class DeletedFontResponse implements Serializable {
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
        @SerializedName("last_sync_time")
        private String syncTime;

        @Expose
        @SerializedName("font_family")
        private ArrayList<FontCategory> families;

        public String getSyncTime() {
            return syncTime;
        }

        public ArrayList<FontCategory> getFamilies() {
            return families;
        }
    }
}
