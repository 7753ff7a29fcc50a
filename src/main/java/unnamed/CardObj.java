/*
 * Holds one card record that Gson reads from and writes to JSON. Each field carries @Expose and a
 * @SerializedName that gives its JSON key, such as catalog_id for catalogId. Template content
 * comes either as a list under json_list or as a single object under data, both of type
 * FlyerTemplate. Getters and setters read and write single fields, and toString builds a debug
 * string of most fields.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CardObj {

    @Expose
    @SerializedName("id")
    private Integer cardId;

    @Expose
    @SerializedName("catalog_id")
    private Integer catalogId;

    @Expose
    @SerializedName("name")
    private String cardName;

    @Expose
    @SerializedName("thumbnail_img")
    private String thumbnailImg;

    @Expose
    @SerializedName("compressed_img")
    private String compressedImg;

    @Expose
    @SerializedName("original_img")
    private String originalImg;

    /**
     * List of FlyerTemplate entries; it stays null unless the JSON supplies it.
     */
    @Expose
    @SerializedName("json_list")
    private ArrayList<FlyerTemplate> jsonList = null;

    /**
     * Field initializers give isCache 0, isFree 1 and isOffline 0. When Gson builds the object
     * through the no-argument constructor, these values remain if the JSON omits the key.
     */
    @Expose
    @SerializedName("is_cache")
    private Integer isCache = 0;
    
    @Expose
    @SerializedName("json_id")
    private Integer jsonId;

    @Expose
    @SerializedName("sample_image")
    private String sampleImage;

    @Expose
    @SerializedName("is_free")
    private Integer isFree = 1;

    @Expose
    @SerializedName("is_offline")
    private Integer isOffline = 0;

    @Expose
    @SerializedName("is_featured")
    private Integer isFeatured;

    @Expose
    @SerializedName("updated_at")
    private String updatedAt;

    /**
     * The float size fields read as 0 when absent, while Integer fields such as cardId, catalogId
     * and isFeatured stay null.
     */
    @Expose
    @SerializedName("height")
    private float height;

    @Expose
    @SerializedName("width")
    private float width;

    /**
     * A single template object under the data key, kept apart from jsonList.
     */
    @Expose
    @SerializedName("data")
    private FlyerTemplate cardData;

    public CardObj() {
    }

    // Marks the card with the placeholder json id -11.
    public CardObj(int ignored) {
        jsonId = -11;
    }

    public final Integer getCardId() {
        return cardId;
    }

    public final Integer getCatalogId() {
        return catalogId;
    }

    public final float getHeight() {
        return height;
    }

    public final Integer getIsFeatured() {
        return isFeatured;
    }

    public final Integer getIsFree() {
        return isFree;
    }

    public final Integer getIsOffline() {
        return isOffline;
    }

    public final Integer getIsCache() {
        return isCache;
    }

    public final FlyerTemplate getCardData() {
        return cardData;
    }

    public final Integer getJsonId() {
        return jsonId;
    }

    public final String getCardName() {
        return cardName;
    }

    public final String getSampleImage() {
        return sampleImage;
    }

    public final String getUpdatedAt() {
        return updatedAt;
    }

    public final float getWidth() {
        return width;
    }

    public final void setCatalogId(Integer catalogId1) {
        catalogId = catalogId1;
    }

    public final void setIsFeatured(Integer isFeatured1) {
        isFeatured = isFeatured1;
    }

    public final void setIsFree(Integer isFree1) {
        isFree = isFree1;
    }

    public final void setIsCache(Integer isCache1) {
        isCache = isCache1;
    }

    public final void setCardData(FlyerTemplate cardData1) {
        cardData = cardData1;
    }

    public final void setJsonId(Integer jsonId1) {
        jsonId = jsonId1;
    }

    public final void setCardName(String cardName1) {
        cardName = cardName1;
    }

    public final void setSampleImage(String sampleImage1) {
        sampleImage = sampleImage1;
    }

    /**
     * Covers id through isFeatured, plus data, but leaves out isOffline, updatedAt, width and
     * height; null fields print as null.
     */
    @Override
    public final String toString() {
        // The first statement stops after the jsonListObj label, and the return statement appends
        // the list and the remaining fields.
        StringBuilder builder = (new StringBuilder()).append("CardObj{").append("id=").append(cardId).append(", catalogId=").append(catalogId).append(", name='").append(cardName).append('\'').append(", thumbnailImg='").append(thumbnailImg).append('\'').append(", compressedImg='").append(compressedImg).append('\'').append(", originalImg='").append(originalImg).append('\'').append(", jsonListObj=");
        return builder.append(jsonList).append(", ").append("is_cache").append('=').append(isCache).append(", ").append("jsonId").append('=').append(jsonId).append(", ").append("sampleImage").append('=').append("'").append(sampleImage).append('\'').append(", ").append("isFree").append('=').append(isFree).append(", isFeatured=").append(isFeatured).append(", data=").append(cardData).append('}').toString();
    }
}
