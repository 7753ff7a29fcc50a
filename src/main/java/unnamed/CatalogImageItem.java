package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One item (a background or sticker image, or a video) of a catalog, as the catalog server lists
 * it: its id, thumbnail and compressed image, the video file for video items (content type 2),
 * its size and whether it is free (1) or locked (0).
 */
public class CatalogImageItem implements Serializable {
    @SerializedName("img_id")
    @Expose
    private Integer imgId;
    @SerializedName("webp_thumbnail_img")
    @Expose
    private String webpThumbnailImg;
    @SerializedName("compressed_img")
    @Expose
    private String compressedImg;
    @SerializedName("video_file")
    @Expose
    private String videoFile;
    @SerializedName("content_type")
    @Expose
    private Integer contentType;
    @SerializedName("width")
    @Expose
    private Float width;
    @SerializedName("height")
    @Expose
    private Float height;
    @SerializedName("is_free")
    @Expose
    private Integer isFree;

    public Integer getImgId() {
        return imgId;
    }

    public String getwebThumbnailImg() {
        return webpThumbnailImg;
    }

    public String getCompressedImg() {
        return compressedImg;
    }

    public String getVideoFile() {
        return videoFile;
    }

    public Integer getContentType() {
        return contentType;
    }

    public Float getWidth() {
        return width;
    }

    public Float getHeight() {
        return height;
    }

    public Integer getIsFree() {
        return isFree;
    }

    public void setIsFree(Integer isFree) {
        this.isFree = isFree;
    }

    @Override
    public String toString() {
        return "CatalogImageItem{imgId=" + imgId + ", webpThumbnailImg='" + webpThumbnailImg + "', compressedImg='"
                + compressedImg + "', videoFile='" + videoFile + "', contentType=" + contentType + ", width=" + width
                + ", height=" + height + ", isFree=" + isFree + "}";
    }
}
