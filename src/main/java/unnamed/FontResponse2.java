package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The font list of the catalog server, also kept as JSON in the preferences: "data", then
 * "font_family" inside it as the list of font families, each with its fonts.
 */
public class FontResponse2 {
    @Expose
    @SerializedName("data")
    private FontData data;

    public FontData getData() {
        return data;
    }

    public void setData(FontData data) {
        this.data = data;
    }

    public static class FontData {
        @Expose
        @SerializedName("font_family")
        private ArrayList<FontCategory> fontFamily;

        public ArrayList<FontCategory> getFontFamily() {
            return fontFamily;
        }

        public void setFontFamily(ArrayList<FontCategory> fontFamily) {
            this.fontFamily = fontFamily;
        }
    }
}
