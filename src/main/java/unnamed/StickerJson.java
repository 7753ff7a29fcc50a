package unnamed;

import android.graphics.drawable.Drawable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A catalog sticker of a saved design: its image, place, size, rotation, opacity, tint colour
 * ("" for none), whether the tint may be changed, visibility, lock, and the 3x3 matrix the editor
 * last applied to it.
 */
public class StickerJson implements Serializable, Cloneable {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("xPos")
    @Expose
    private Float xPos;
    @SerializedName("yPos")
    @Expose
    private Float yPos;
    @SerializedName("sticker_image")
    @Expose
    private String stickerImage;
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
    @SerializedName("color")
    @Expose
    private String color = "";
    @SerializedName("isStickerColorChange")
    @Expose
    private Boolean isStickerColorChange = false;
    @SerializedName("isReEdited")
    @Expose
    private Boolean isReEdited = false;
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("isStickerVisible")
    @Expose
    private Boolean isStickerVisible = true;
    @SerializedName("isStickerLock")
    @Expose
    private Boolean isStickerLock = false;
    @SerializedName("values")
    @Expose
    private float[] values = new float[9];
    /**
     * The sticker's drawable while it is on the editor; never written to JSON.
     */
    private transient Drawable drawable;

    public StickerJson() {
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

    public String getStickerImage() {
        return stickerImage;
    }

    public void setStickerImage(String stickerImage) {
        this.stickerImage = stickerImage;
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

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public Boolean getStickerColorChange() {
        return isStickerColorChange;
    }

    public void setStickerColorChange(Boolean stickerColorChange) {
        this.isStickerColorChange = stickerColorChange;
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

    public Boolean getStickerVisible() {
        return isStickerVisible;
    }

    public void setStickerVisible(Boolean stickerVisible) {
        this.isStickerVisible = stickerVisible;
    }

    public Boolean getStickerLock() {
        return isStickerLock;
    }

    public void setStickerLock(Boolean stickerLock) {
        this.isStickerLock = stickerLock;
    }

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

    /**
     * A copy whose matrix values are its own array; the drawable is shared.
     */
    @Override
    public StickerJson clone() throws CloneNotSupportedException {
        StickerJson copy = (StickerJson) super.clone();
        if (this.values != null) {
            copy.values = this.values.clone();
        }
        return copy;
    }

    @Override
    public String toString() {
        return "StickerJson{id=" + id + ", xPos=" + xPos + ", yPos=" + yPos + ", stickerImage='" + stickerImage
                + "', angle=" + angle + ", height=" + height + ", width=" + width + ", opacity=" + opacity
                + ", color='" + color + "', isStickerColorChange=" + isStickerColorChange + ", isReEdited=" + isReEdited
                + ", status=" + status + ", isStickerVisible=" + isStickerVisible + ", isStickerLock=" + isStickerLock + '}';
    }
}
