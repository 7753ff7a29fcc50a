/*
 * Holds one blog list entry as read from JSON with Gson: each field names its JSON key in
 * @SerializedName and carries @Expose, so a Gson built to map only exposed fields still fills it.
 * The entry has three ids, four image strings (thumbnail, compressed, original, and WebP thumbnail
 * and original), pixel height and width, title, subtitle, an active flag and a gradient id. Being
 * Serializable, it can travel through Java serialization. Callers read and change it only through
 * plain getters and setters, and toString prints every field for logging.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BlogListResult implements Serializable {

    /**
     * Boxed Integer like every numeric field here, so a key missing from the JSON leaves null
     * rather than 0; callers must null-check before unboxing.
     */
    @SerializedName("blog_id")
    @Expose
    private Integer blogId;
    @SerializedName("json_id")
    @Expose
    private Integer jsonId;
    @SerializedName("catalog_id")
    @Expose
    private Integer catalogId;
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
     * The WebP fields are separate keys from the thumbnail and original strings above, and either
     * set may be null when the payload omits it.
     */
    @SerializedName("webp_original_img")
    @Expose
    private String webpOriginalImg;

    @SerializedName("webp_thumbnail_img")
    @Expose
    private String webpThumbnailImg;


    /**
     * Height and width are plain numbers from the payload; no check ties them to any of the image
     * strings.
     */
    @SerializedName("height")
    @Expose
    private Integer height;
    @SerializedName("width")
    @Expose
    private Integer width;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("subtitle")
    @Expose
    private String subtitle;
    /**
     * Kept as the raw number sent under is_active, not a boolean, so values other than 0 and 1
     * pass through unchanged.
     */
    @SerializedName("is_active")
    @Expose
    private Integer isActive;
    /**
     * Keeps its snake_case field name, so its accessors are getGradient_id and setGradient_id.
     */
    @SerializedName("gradient_id")
    @Expose
    private Integer gradient_id;

    /**
     * Sets only blogId; every other field stays null until a setter or Gson assigns it.
     */
    public BlogListResult(Integer blog_id) {
        this.blogId = blog_id;
    }

    public Integer getBlogId() {
        return blogId;
    }

    public void setBlogId(Integer blog_id) {
        this.blogId = blog_id;
    }

    public Integer getJsonId() {
        return jsonId;
    }

    public void setJsonId(Integer json_id) {
        this.jsonId = json_id;
    }

    public Integer getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(Integer catalog_id) {
        this.catalogId = catalog_id;
    }

    public String getThumbnailImg() {
        return thumbnailImg;
    }

    public void setThumbnailImg(String thumbnail_img) {
        this.thumbnailImg = thumbnail_img;
    }

    public String getCompressedImg() {
        return compressedImg;
    }

    public void setCompressedImg(String compressed_img) {
        this.compressedImg = compressed_img;
    }

    public String getOriginalImg() {
        return originalImg;
    }

    public void setOriginalImg(String original_img) {
        this.originalImg = original_img;
    }

    public String getWebpOriginalImg() {
        return webpOriginalImg;
    }

    public void setWebpOriginalImg(String webp_original_img) {
        this.webpOriginalImg = webp_original_img;
    }

    public String getWebpThumbnailImg() {
        return webpThumbnailImg;
    }

    public void setWebpThumbnailImg(String webp_thumbnail_img) {
        this.webpThumbnailImg = webp_thumbnail_img;
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public Integer getWidth() {
        return width;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public Integer getIsActive() {
        return isActive;
    }

    public void setIsActive(Integer is_active) {
        this.isActive = is_active;
    }

    public Integer getGradient_id() {
        return gradient_id;
    }

    public void setGradient_id(Integer gradient_id) {
        this.gradient_id = gradient_id;
    }

    /**
     * Labels mix JSON keys and field names, and title and subtitle are printed unquoted, unlike
     * the image strings.
     */
    @Override
    public String toString() {
        return "BlogListResult{" +
                "blog_id=" + blogId +
                ", jsonId=" + jsonId +
                ", catalogId=" + catalogId +
                ", thumbnailImg='" + thumbnailImg + '\'' +
                ", compressedImg='" + compressedImg + '\'' +
                ", originalImg='" + originalImg + '\'' +
                ", webp_original_img='" + webpOriginalImg + '\'' +
                ", webp_thumbnail_img='" + webpThumbnailImg + '\'' +
                ", height=" + height +
                ", width=" + width +
                ", title=" + title +
                ", subtitle=" + subtitle +
                ", is_active=" + isActive +
                ", gradient_id=" + gradient_id +
                '}';
    }
}
