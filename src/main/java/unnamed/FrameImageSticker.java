/*
 * Holds the saved state of one sticker placed on a frame, in a form that Gson can map to and from
 * JSON and that Java serialization can write. Each field carries @Expose and a @SerializedName
 * key, so stored data must match the JSON keys, not the field names; for instance, video_sticker
 * maps to videoStickerUrl. Boxed fields without an initializer start as null, while angle,
 * opacity, isScaleType and the Boolean flags start with defaults. There are two copy paths:
 * setAllValues overwrites this object with part of another one, and clone produces a separate
 * object whose values array is not shared.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Arrays;

public class FrameImageSticker implements Serializable, Cloneable {
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("xPos")
    private Float xPos;
    @Expose
    @SerializedName("yPos")
    private Float yPos;
    @Expose
    @SerializedName("video_sticker")
    private String videoStickerUrl;
    /**
     * Starts at 0.0, so a sticker whose JSON lacks angle still unboxes without a
     * NullPointerException. Fields such as xPos have no default and return null until set.
     */
    @Expose
    @SerializedName("angle")
    private Double angle = 0.0;
    @Expose
    @SerializedName("is_round")
    private Integer isRound;
    @Expose
    @SerializedName("height")
    private Float height;
    @Expose
    @SerializedName("width")
    private Float width;
    /**
     * The default of 100 applies when no opacity is stored. Callers get a boxed Integer and may
     * still receive null if one is set explicitly.
     */
    @Expose
    @SerializedName("opacity")
    private Integer opacity = 100;
    @Expose
    @SerializedName("color")
    private String color;
    @Expose
    @SerializedName("isStickerColorChange")
    private Boolean isStickerColorChange = false;
    @Expose
    @SerializedName("is_blank_frame")
    private Integer isBlankFrame;
    @Expose
    @SerializedName("isReEdited")
    private Boolean isReEdited = false;
    @Expose
    @SerializedName("status")
    private Integer status;
    @Expose
    @SerializedName("drawable")
    private transient Drawable drawable;
    @Expose
    @SerializedName("isStickerVisible")
    private Boolean isStickerVisible = true;
    @Expose
    @SerializedName("isStickerLock")
    private Boolean isStickerLock = false;
    /**
     * Starts as nine zeros. setValues stores the caller's array itself rather than a copy, so
     * later writes to that array show through here.
     */
    @Expose
    @SerializedName("values")
    private float[] values = new float[9];
    @Expose
    @SerializedName("isScaleType")
    private Integer isScaleType = 3;
    /**
     * The one primitive flag, so it is false rather than null when absent, and its getter is
     * isVideoMute instead of a get method.
     */
    @Expose
    @SerializedName("isVideoMute")
    private boolean isVideoMute = false;
    @Expose
    @SerializedName("xPosImage")
    private Float xPosImage;
    @Expose
    @SerializedName("yPosImage")
    private Float yPosImage;
    @Expose
    @SerializedName("widthImage")
    private Float widthImage;
    @Expose
    @SerializedName("heightImage")
    private Float heightImage;

    /**
     * Gson uses a no-argument constructor when one exists, which runs the field initializers, so
     * the defaults above apply to any key missing from the JSON.
     */
    public FrameImageSticker() {
    }

    public FrameImageSticker(Integer id) {
        this.id = id;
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

    public String getVideoStickerUrl() {
        return videoStickerUrl;
    }

    public void setVideoStickerUrl(String videoStickerUrl) {
        this.videoStickerUrl = videoStickerUrl;
    }

    public Double getAngle() {
        return angle;
    }

    public void setAngle(Double angle) {
        this.angle = angle;
    }

    public Integer getIsRound() {
        return isRound;
    }

    public void setIsRound(Integer isRound) {
        this.isRound = isRound;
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
        isStickerColorChange = stickerColorChange;
    }

    public Integer getIsBlankFrame() {
        return isBlankFrame;
    }

    public void setIsBlankFrame(Integer isBlankFrame) {
        this.isBlankFrame = isBlankFrame;
    }

    public Boolean getReEdited() {
        return isReEdited;
    }

    public void setReEdited(Boolean reEdited) {
        isReEdited = reEdited;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public Boolean getStickerVisible() {
        return isStickerVisible;
    }

    public void setStickerVisible(Boolean stickerVisible) {
        isStickerVisible = stickerVisible;
    }

    public Boolean getStickerLock() {
        return isStickerLock;
    }

    public void setStickerLock(Boolean stickerLock) {
        isStickerLock = stickerLock;
    }

    public float[] getValues() {
        return values;
    }

    public void setValues(float[] values) {
        this.values = values;
    }

    public Integer getIsScaleType() {
        return isScaleType;
    }

    public void setIsScaleType(Integer isScaleType) {
        this.isScaleType = isScaleType;
    }

    public boolean isVideoMute() {
        return isVideoMute;
    }

    public void setVideoMute(boolean videoMute) {
        isVideoMute = videoMute;
    }

    public Float getXPosImage() {
        return xPosImage;
    }

    public void setXPosImage(Float xPosImage) {
        this.xPosImage = xPosImage;
    }

    public Float getYPosImage() {
        return yPosImage;
    }

    public void setYPosImage(Float yPosImage) {
        this.yPosImage = yPosImage;
    }

    public Float getWidthImage() {
        return widthImage;
    }

    public void setWidthImage(Float widthImage) {
        this.widthImage = widthImage;
    }

    public Float getHeightImage() {
        return heightImage;
    }

    public void setHeightImage(Float heightImage) {
        this.heightImage = heightImage;
    }

    /**
     * Copies identity, look and image-box fields from another sticker, but leaves xPos, yPos,
     * angle, width, height, isStickerVisible and isStickerLock as they were, so position and size
     * on the frame survive the copy. The drawable and the values array are taken by reference, so
     * both objects then share one array. Passing null throws a NullPointerException on the first
     * getter.
     */
    public void setAllValues(FrameImageSticker sticker) {
        setId(sticker.getId());
        setVideoStickerUrl(sticker.getVideoStickerUrl());
        setIsRound(sticker.getIsRound());
        setOpacity(sticker.getOpacity());
        setColor(sticker.getColor());
        setStickerColorChange(sticker.getStickerColorChange());
        setReEdited(sticker.getReEdited());
        setStatus(sticker.getStatus());
        setIsScaleType(sticker.getIsScaleType());
        setVideoMute(sticker.isVideoMute());
        setIsBlankFrame(sticker.getIsBlankFrame());
        setXPosImage(sticker.getXPosImage());
        setYPosImage(sticker.getYPosImage());
        setWidthImage(sticker.getWidthImage());
        setHeightImage(sticker.getHeightImage());
        setDrawable(sticker.getDrawable());
        setValues(sticker.getValues());
    }

    @Override
    public String toString() {
        // Debug text: the prefix reads FrameImageStickerJson, and videoStickerUrl is printed under
        // the label stickerImage, so search logs for those words.
        return "FrameImageStickerJson{" +
                "id=" + id +
                ", xPos=" + xPos +
                ", yPos=" + yPos +
                ", stickerImage='" + videoStickerUrl + '\'' +
                ", angle=" + angle +
                ", height=" + height +
                ", width=" + width +
                ", color='" + color + '\'' +
                ", isStickerColorChange=" + isStickerColorChange +
                ", isBlankFrame=" + isBlankFrame +
                ", opacity=" + opacity +
                ", isReEdited=" + isReEdited +
                ", status=" + status +
                ", drawable=" + drawable +
                ", isStickerVisible=" + isStickerVisible +
                ", isStickerLock=" + isStickerLock +
                ", values=" + Arrays.toString(values) +
                ", isRound=" + isRound +
                ", isScaleType=" + isScaleType +
                ", isVideoMute=" + isVideoMute +
                ", xPosImage=" + xPosImage +
                ", yPosImage=" + yPosImage +
                ", widthImage=" + widthImage +
                ", heightImage=" + heightImage +
                '}';
    }

    /**
     * super.clone already copies every field shallowly, including isStickerVisible and
     * isStickerLock, which are not listed below. The explicit assignments repeat that copy, and
     * the only real change is the values array. The Drawable stays shared between the original and
     * the clone.
     */
    @Override
    public FrameImageSticker clone() throws CloneNotSupportedException {
        FrameImageSticker clone = (FrameImageSticker) super.clone();
        clone.id = id;
        clone.xPos = xPos;
        clone.yPos = yPos;
        clone.videoStickerUrl = videoStickerUrl;
        clone.angle = angle;
        clone.isRound = isRound;
        clone.height = height;
        clone.width = width;
        clone.opacity = opacity;
        clone.color = color;
        clone.isStickerColorChange = isStickerColorChange;
        clone.isScaleType = isScaleType;
        clone.isVideoMute = isVideoMute;
        clone.isBlankFrame = isBlankFrame;
        clone.xPosImage = xPosImage;
        clone.yPosImage = yPosImage;
        clone.widthImage = widthImage;
        clone.heightImage = heightImage;
        clone.isReEdited = isReEdited;
        clone.status = status;
        // Gives the clone its own values array, so editing one sticker's array leaves the other
        // alone. Throws a NullPointerException if values was set to null.
        clone.values = values.clone();
        clone.drawable = drawable;
        return clone;
    }
}
