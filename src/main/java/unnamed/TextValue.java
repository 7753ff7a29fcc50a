package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A title as the catalog server stores it: a small JSON object holding the text to show.
 */
public class TextValue {
    @SerializedName("text_value")
    @Expose
    private String textValue;

    public String getTextValue() {
        return textValue;
    }
}
