/*
 * Serializable Gson model of a font catalog. JSON keys map onto the catalog fields, including its
 * list of FontItem2 entries, while a transient Typeface and an expand flag with no Gson
 * annotations hold extra per-object state. Initializers give is_offline 0 and is_corrupted_catalog
 * false when the JSON leaves them out. setAllValues overwrites one instance from another field by
 * field, and it shares the font list rather than copying it.
 */
package unnamed;

import android.graphics.Typeface;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class FontCategory implements Serializable {

    /**
     * Gson uses a no-argument constructor when one exists, so the field initializers below run
     * before any JSON values are applied.
     */
    public FontCategory() {

    }

    @SerializedName("catalog_id")
    @Expose
    private Integer catalogId;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("webp_thumbnail_img")
    @Expose
    private String webpThumbnailImg;

    @SerializedName("thumbnail_img")
    @Expose
    private String thumbnailImg;

    @SerializedName("compressed_img")
    @Expose
    private String compressedImg;

    @SerializedName("original_img")
    @Expose
    private String originalImg;

    @SerializedName("is_free")
    @Expose
    private Integer isFree;

    @SerializedName("is_featured")
    @Expose
    private Integer isFeatured;

    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    public Integer getIsOffline() {
        return isOffline;
    }

    public void setIsOffline(Integer isOffline) {
        this.isOffline = isOffline;
    }

    /**
     * Starts at 0, so a JSON document without is_offline still leaves a non-null value on an
     * object built through a constructor.
     */
    @Expose

    @SerializedName("is_offline")

    private Integer isOffline = 0;

    /**
     * Stays null until the JSON or setFontList supplies a list. getFontList returns this same list
     * object, so changes made by callers land in this catalog.
     */
    @SerializedName("font_list")
    @Expose
    private ArrayList<FontItem2> fontList = null;

    /**
     * Returns the boxed Boolean, which is non-null under the false default unless a null was
     * stored through the setter.
     */
    public Boolean getCorruptedCatalog() {
        return isCorruptedCatalog;
    }

    public void setCorruptedCatalog(Boolean corruptedCatalog) {
        isCorruptedCatalog = corruptedCatalog;
    }

    @SerializedName("is_corrupted_catalog")
    @Expose
    private Boolean isCorruptedCatalog = false;
    /**
     * Being transient, the typeface is skipped by both Java serialization and Gson's default
     * rules, so a deserialized catalog has null here until setTypeface is called again.
     */
    private transient Typeface typeface;

    /**
     * @return The catalogId
     */
    public Integer getCatalogId() {
        return catalogId;
    }

    /**
     * @param catalogId The catalog_id
     */
    public void setCatalogId(Integer catalogId) {
        this.catalogId = catalogId;
    }

    /**
     * Includes every field, fontList among them, so the text grows with the list and depends on
     * each FontItem2's own toString.
     */
    @Override
    public String toString() {
        return "ObFontFamily{" +
                "catalogId=" + catalogId +
                ", name='" + name + '\'' +
                ", webpThumbnailImg='" + webpThumbnailImg + '\'' +
                ", thumbnailImg='" + thumbnailImg + '\'' +
                ", compressedImg='" + compressedImg + '\'' +
                ", originalImg='" + originalImg + '\'' +
                ", isFree=" + isFree +
                ", isFeatured=" + isFeatured +
                ", updatedAt='" + updatedAt + '\'' +
                ", isOffline=" + isOffline +
                ", fontList=" + fontList +
                ", isCorruptedCatalog=" + isCorruptedCatalog +
                ", typeface=" + typeface +
                ", isExpand=" + isExpand +
                ", tempId=" + tempId +
                '}';
    }

    /**
     * @return The name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return The webpThumbnailImg
     */
    public String getWebpThumbnailImg() {
        return webpThumbnailImg;
    }

    /**
     * @param webpThumbnailImg The webp_thumbnail_img
     */
    public void setWebpThumbnailImg(String webpThumbnailImg) {
        this.webpThumbnailImg = webpThumbnailImg;
    }

    /**
     * @return The thumbnailImg
     */
    public String getThumbnailImg() {
        return thumbnailImg;
    }

    /**
     * @param thumbnailImg The thumbnail_img
     */
    public void setThumbnailImg(String thumbnailImg) {
        this.thumbnailImg = thumbnailImg;
    }

    /**
     * @return The compressedImg
     */
    public String getCompressedImg() {
        return compressedImg;
    }

    /**
     * @param compressedImg The compressed_img
     */
    public void setCompressedImg(String compressedImg) {
        this.compressedImg = compressedImg;
    }

    /**
     * @return The originalImg
     */
    public String getOriginalImg() {
        return originalImg;
    }

    /**
     * @param originalImg The original_img
     */
    public void setOriginalImg(String originalImg) {
        this.originalImg = originalImg;
    }

    /**
     * @return The isFree
     */
    public Integer getIsFree() {
        return isFree;
    }

    /**
     * @param isFree The is_free
     */
    public void setIsFree(Integer isFree) {
        this.isFree = isFree;
    }

    /**
     * @return The isFeatured
     */
    public Integer getIsFeatured() {
        return isFeatured;
    }

    /**
     * @param isFeatured The is_featured
     */
    public void setIsFeatured(Integer isFeatured) {
        this.isFeatured = isFeatured;
    }

    public ArrayList<FontItem2> getFontList() {
        return fontList;
    }

    public void setFontList(ArrayList<FontItem2> fontList) {
        this.fontList = fontList;
    }

    /**
     * @return The updatedAt
     */
    public String getUpdatedAt() {
        return updatedAt;
    }

    /**
     * @param updatedAt The updated_at
     */
    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    /**
     * Builds a catalog that holds only its id. Every other field keeps its initializer: isOffline
     * is 0, isCorruptedCatalog false, isExpand false, and the rest null.
     */
    public FontCategory(Integer catalogId) {
        this.catalogId = catalogId;
    }

    private boolean isExpand = false;

    public Integer getTempId() {
        return tempId;
    }

    public void setTempId(Integer tempId) {
        this.tempId = tempId;
    }

    @SerializedName("temp_id")
    @Expose
    private Integer tempId;

    /**
     * Copies references field by field, so both objects end up sharing one fontList and one
     * Typeface. isExpand is not copied, and this object keeps its own value. A null item throws
     * NullPointerException at the first getter call.
     */
    public void setAllValues(FontCategory item) {
        this.name = item.getName();
        this.catalogId = item.getCatalogId();
        this.webpThumbnailImg = item.getWebpThumbnailImg();
        this.thumbnailImg = item.getThumbnailImg();
        this.compressedImg = item.getCompressedImg();
        this.originalImg = item.getOriginalImg();
        this.isFree = item.getIsFree();
        this.isFeatured = item.getIsFeatured();
        this.updatedAt = item.getUpdatedAt();
        this.isOffline = item.getIsOffline();
        this.fontList = item.getFontList();
        this.isCorruptedCatalog = item.getCorruptedCatalog();
        this.typeface = item.getTypeface();
        this.tempId = item.getTempId();
    }
}
