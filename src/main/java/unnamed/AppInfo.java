/*
 * Gson model of one in-house ad, read from the server and kept in the local advertise table
 * through its getters and setters. Each @SerializedName gives the field's JSON key. With a Gson
 * built by excludeFieldsWithoutExposeAnnotation, only @Expose fields are mapped. Gson calls the
 * implicit no-arg constructor, so a JSON object without the cache keys leaves both cache flags at
 * 0.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An in-house ad: another app of the maker, with its store link, texts and images. The server
 * lists them, and the app keeps them in its advertise table with flags for the images already
 * cached.
 */
public class AppInfo implements Serializable {
    /**
     * Boxed, so a missing ads_id stays null, and unboxing getAdsId() would then throw.
     */
    @SerializedName("ads_id")
    @Expose
    private Integer adsId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("app_description")
    @Expose
    private String appDescription;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("fg_compressed_img")
    @Expose
    private String fgCompressedImg;
    @SerializedName("feature_graphic_gif")
    @Expose
    private String featureGraphicGif;
    @SerializedName("app_logo_thumbnail_img")
    @Expose
    private String appLogoThumbnailImg;
    /**
     * There is no setter; only Gson fills this field.
     */
    @SerializedName("content_type")
    @Expose
    private Integer contentType;
    /**
     * Boxed like the other numbers, so an explicit JSON null replaces the 0 default with null;
     * callers that compare it with a number must allow for that.
     */
    @SerializedName("is_banner_cache")
    @Expose
    private Integer isBannerCache = 0;
    @SerializedName("is_logo_cache")
    @Expose
    private Integer isLogoCache = 0;

    public Integer getAdsId() {
        return adsId;
    }

    public void setAdsId(Integer adsId) {
        this.adsId = adsId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAppDescription() {
        return appDescription;
    }

    public void setAppDescription(String appDescription) {
        this.appDescription = appDescription;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFgCompressedImg() {
        return fgCompressedImg;
    }

    public void setFgCompressedImg(String fgCompressedImg) {
        this.fgCompressedImg = fgCompressedImg;
    }

    public String getFeatureGraphicGif() {
        return featureGraphicGif;
    }

    public String getAppLogoThumbnailImg() {
        return appLogoThumbnailImg;
    }

    public void setAppLogoThumbnailImg(String appLogoThumbnailImg) {
        this.appLogoThumbnailImg = appLogoThumbnailImg;
    }

    public Integer getContentType() {
        return contentType;
    }

    public Integer getIsBannerCache() {
        return isBannerCache;
    }

    public void setIsBannerCache(Integer isBannerCache) {
        this.isBannerCache = isBannerCache;
    }

    public Integer getIsLogoCache() {
        return isLogoCache;
    }

    public void setIsLogoCache(Integer isLogoCache) {
        this.isLogoCache = isLogoCache;
    }

    /**
     * Prints only the id, the name and the url; the description, the images, the content type and
     * the cache flags are left out.
     */
    @Override
    public String toString() {
        return "AppInfo{adsId=" + adsId + ", name='" + name + "', url='" + url + "'}";
    }
}
