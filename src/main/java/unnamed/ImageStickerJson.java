/*
 * Holds one image sticker of a saved design in the shape Gson reads and writes, with a live
 * drawable and a modified flag kept alongside but out of the JSON. Its fields are reached through
 * plain getters and setters, and clone gives a copy whose matrix can be changed without touching
 * the original.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An image (photo) sticker of a saved design: its image, place, size, rotation, opacity and the
 * 3x3 matrix the editor last applied to it.
 */
public class ImageStickerJson implements Serializable, Cloneable {
    /**
     * Boxed types let a key missing from the JSON stay null instead of becoming 0, except where a
     * default is given below.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("xPos")
    @Expose
    private Float xPos;
    @SerializedName("yPos")
    @Expose
    private Float yPos;
    @SerializedName("image_sticker_image")
    @Expose
    private String imageStickerImage;
    @SerializedName("angle")
    @Expose
    private Double angle = 0.0;
    @SerializedName("height")
    @Expose
    private Float height;
    @SerializedName("width")
    @Expose
    private Float width;
    @SerializedName("opacity")
    @Expose
    private Integer opacity = 100;
    @SerializedName("isReEdited")
    @Expose
    private Boolean isReEdited = false;
    @SerializedName("status")
    @Expose
    private Integer status;
    /**
     * Nine entries of the 3x3 matrix; a new sticker starts with all zeros, not the identity.
     */
    @SerializedName("values")
    @Expose
    private float[] values = new float[9];
    /**
     * The sticker's drawable while it is on the editor; never written to JSON.
     */
    private transient Drawable drawable;
    /**
     * Set while the photo picker has put a picked photo into this sticker; never written to JSON.
     */
    private transient boolean isModified = false;

    /**
     * Gson builds objects through this no-argument constructor, so the defaults above (angle 0.0,
     * opacity 100, isReEdited false) hold for parsed stickers whose JSON lacks those keys.
     */
    public ImageStickerJson() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Float getXPos() {
        return xPos;
    }

    public void setXPos(Float xPos) {
        this.xPos = xPos;
    }

    public Float getYPos() {
        return yPos;
    }

    public void setYPos(Float yPos) {
        this.yPos = yPos;
    }

    public String getImageStickerImage() {
        return imageStickerImage;
    }

    public void setImageStickerImage(String imageStickerImage) {
        this.imageStickerImage = imageStickerImage;
    }

    public Double getAngle() {
        return angle;
    }

    public void setAngle(Double angle) {
        this.angle = angle;
    }

    public Float getHeight() {
        return height;
    }

    public void setHeight(Float height) {
        this.height = height;
    }

    public Float getWidth() {
        return width;
    }

    public void setWidth(Float width) {
        this.width = width;
    }

    public Integer getOpacity() {
        return opacity;
    }

    public void setOpacity(Integer opacity) {
        this.opacity = opacity;
    }

    public Boolean getReEdited() {
        return isReEdited;
    }

    public void setReEdited(Boolean reEdited) {
        this.isReEdited = reEdited;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * The array itself is returned, so writing into it changes this sticker's matrix directly.
     */
    public float[] getValues() {
        return values;
    }

    public void setValues(float[] values) {
        this.values = values;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public boolean isModified() {
        return isModified;
    }

    public void setModified(boolean modified) {
        this.isModified = modified;
    }

    /**
     * A copy whose matrix values are its own array; the drawable is shared.
     */
    @Override
    public ImageStickerJson clone() throws CloneNotSupportedException {
        // Object.clone copies every field shallowly, so the drawable, strings and boxed values are
        // shared with the original; the immutable ones are unaffected by that sharing.
        ImageStickerJson copy = (ImageStickerJson) super.clone();
        if (this.values != null) {
            // Only the matrix array gets its own copy; without it, both objects would write into
            // the same nine floats. A null array stays null in the copy.
            copy.values = this.values.clone();
        }
        return copy;
    }
}
