package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Answer of the font list request of one font catalog: "data" is the catalog with its
 * "font_list".
 */
public class FontListResponse implements Serializable {
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private FontCategory data;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public FontCategory getData() {
        return data;
    }
}
