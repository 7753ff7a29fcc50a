package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model of the "videos" of one stock video hit: the same clip in four sizes, each with its
 * own URL, frame size and still picture (thumbnail).
 */
public class VideoSet implements Serializable {
    @SerializedName("large")
    @Expose
    private VideoFile large;
    @SerializedName("medium")
    @Expose
    private VideoFile medium;
    @SerializedName("small")
    @Expose
    private VideoFile small;
    @SerializedName("tiny")
    @Expose
    private VideoFile tiny;

    public VideoFile getLarge() {
        return large;
    }

    public VideoFile getMedium() {
        return medium;
    }

    public VideoFile getSmall() {
        return small;
    }

    public VideoFile getTiny() {
        return tiny;
    }

    /** One size of the clip. */
    public static class VideoFile implements Serializable {
        @SerializedName("url")
        @Expose
        private String url;
        @SerializedName("width")
        @Expose
        private Integer width;
        @SerializedName("height")
        @Expose
        private Integer height;
        @SerializedName("size")
        @Expose
        private Integer size;
        @SerializedName("thumbnail")
        @Expose
        private String thumbnail;

        public String getUrl() {
            return url;
        }

        public Integer getWidth() {
            return width;
        }

        public Integer getHeight() {
            return height;
        }

        public Integer getSize() {
            return size;
        }

        public String getThumbnail() {
            return thumbnail;
        }
    }
}
