/*
 * Serializable Gson model for one downloadable catalog entry. JSON keys such as catalog_id and
 * thumbnail_img map onto private fields, which are read and written only through plain getters and
 * setters. No field has an initializer, so each stays null until Gson or a setter fills it. Apart
 * from toString, no method does more than get or set a field.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DownloadCatalog implements Serializable {

    @SerializedName("catalog_id")
    @Expose
    private Integer catalogId;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("thumbnail_img")
    @Expose
    private String thumbnailImg;

    @SerializedName("compressed_img")
    @Expose
    private String compressedImg;

    @SerializedName("original_img")
    @Expose
    private String originalImg;

    /**
     * The flags are boxed Integers rather than booleans, so a missing key leaves null instead of
     * 0; unboxing them without a null check throws NullPointerException.
     */
    @SerializedName("is_free")
    @Expose
    private Integer isFree;

    @SerializedName("is_featured")
    @Expose
    private Integer isFeatured;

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

    /**
     * Prints only catalogId and name, so the image URLs and flags never appear in this text.
     */
    @Override
    public String toString() {
        return "ObMyMusicDownloadCatalogId{" +
                "catalogId=" + catalogId +
                ", name='" + name + '\'' +
                '}';
    }
}
