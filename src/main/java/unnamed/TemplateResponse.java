/*
 * Gson fills code, message and data from the response; TemplateSuccessListener uses only data, and
 * a null data sends the editor to its retry state.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Answer of the template request: the design JSON of one template.
 */
public class TemplateResponse implements Serializable {
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private FlyerTemplate data;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public FlyerTemplate getData() {
        return data;
    }
}
