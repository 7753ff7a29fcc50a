/*
 * Holds one font entry as Gson reads it from the catalog JSON, with plain getter and setter pairs
 * for each mapped key plus the runtime typeface. The JSON fields are boxed Integer and String, so
 * a key missing from the JSON leaves null rather than 0 or an empty string. The typeface is filled
 * in later by whoever loads the font file.
 */
package unnamed;

import android.graphics.Typeface;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One font of a font catalog's font_list: its id, catalog, name, file name and download URL. The
 * loaded typeface is kept beside it while a list shows it and is never written to JSON.
 */
public class FontItem2 implements Serializable {
    /**
     * Integer rather than int, so an absent "font_id" stays null and callers must check before
     * unboxing.
     */
    @SerializedName("font_id")
    @Expose
    private Integer fontId;
    @SerializedName("catalog_id")
    @Expose
    private Integer catalogId;
    @SerializedName("font_name")
    @Expose
    private String fontName;
    @SerializedName("font_file")
    @Expose
    private String fontFile;
    @SerializedName("font_url")
    @Expose
    private String fontUrl;

    /**
     * Being transient, Java serialization also skips it, so a copy rebuilt from a serialized form
     * has a null typeface and the font must be loaded again.
     */
    private transient Typeface typeface;

    public Integer getFontId() {
        return fontId;
    }

    public void setFontId(Integer fontId) {
        this.fontId = fontId;
    }

    public Integer getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(Integer catalogId) {
        this.catalogId = catalogId;
    }

    public String getFontName() {
        return fontName;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public String getFontFile() {
        return fontFile;
    }

    public void setFontFile(String fontFile) {
        this.fontFile = fontFile;
    }

    public String getFontUrl() {
        return fontUrl;
    }

    public void setFontUrl(String fontUrl) {
        this.fontUrl = fontUrl;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    @Override
    public String toString() {
        // The typeface is left out, so two items with the same JSON values print the same whether
        // or not their font has been loaded.
        return "FontItem2{fontId=" + fontId + ", catalogId=" + catalogId + ", fontName='" + fontName
                + "', fontFile='" + fontFile + "', fontUrl='" + fontUrl + "'}";
    }
}
