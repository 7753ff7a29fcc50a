package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The frame of a saved design: the image drawn over the card, a server path, a URL or a file URI.
 */
public class FrameJson implements Serializable {
    @SerializedName("frame_image")
    @Expose
    private String frameImage;

    public String getFrameImage() {
        return frameImage;
    }

    public void setFrameImage(String frameImage) {
        this.frameImage = frameImage;
    }
}
