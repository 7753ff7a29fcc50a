/*
 * Gson reads and writes each field by its SerializedName key. Because the class has a no-argument
 * constructor, the field defaults (opacity 100, angle 0, style 0, no underline, visible, a
 * nine-value matrix) stay for any key the JSON lacks. TextSticker.toTextJson fills one from a
 * sticker, and clone gives a copy that shares no matrix array with the original.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A text of a saved design: the text and its font, size, colour, opacity, alignment (textAlign),
 * style (textStyle 1 bold, 2 italic, 3 bold italic), underline, shadow, letter and line spacing,
 * place, rotation and the 3x3 matrix the editor last applied to it.
 */
public class TextJson implements Serializable, Cloneable {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("xPos")
    @Expose
    private Float xPos;
    @SerializedName("yPos")
    @Expose
    private Float yPos;
    @SerializedName("text")
    @Expose
    private String text;
    @SerializedName("fontName")
    @Expose
    private String fontName;
    @SerializedName("size")
    @Expose
    private Float size;
    /**
     * Saved by TextSticker.toHex as #RRGGBB with the alpha byte dropped: opaque red 0xFFFF0000
     * becomes #FF0000.
     */
    @SerializedName("color")
    @Expose
    private String color;
    /**
     * Percent, 0 to 100, as TextSticker.setOpacity takes it; the sticker turns it into paint alpha
     * by times 2.55, so 100 gives 255.
     */
    @SerializedName("opacity")
    @Expose
    private Integer opacity = 100;
    /**
     * Taken from the sticker's matrix by getMatrixAngle when saved; the placement itself is kept
     * in values.
     */
    @SerializedName("angle")
    @Expose
    private Double angle = 0.0;
    /**
     * TextSticker.setTextAlign reads 1 as left, 2 as centre and 3 as right; any other value lays
     * the text out centred.
     */
    @SerializedName("textAlign")
    @Expose
    private Integer textAlign;
    @SerializedName("textStyle")
    @Expose
    private Integer textStyle = 0;
    @SerializedName("underline")
    @Expose
    private Boolean underline = false;
    @SerializedName("isStickerVisible")
    @Expose
    private Boolean isStickerVisible = true;
    @SerializedName("shadowColor")
    @Expose
    private String shadowColor;
    /**
     * TextSticker.setShadow uses it as blur radius and as both offsets; 0 or less clears the
     * shadow.
     */
    @SerializedName("shadowDistance")
    @Expose
    private Float shadowDistance;
    /**
     * The JSON key is spelled latter_spacing and must keep that spelling for saved designs to read
     * back; it holds the paint's letter spacing.
     */
    @SerializedName("latter_spacing")
    @Expose
    private Float latter_spacing;
    /**
     * Extra space added between lines by the sticker's StaticLayout.
     */
    @SerializedName("line_spacing")
    @Expose
    private Float line_spacing;
    @SerializedName("status")
    @Expose
    private Integer status;
    /**
     * Nine floats of an android.graphics.Matrix in getValues order, all zero by default; setValues
     * keeps the array it is given rather than a copy.
     */
    @SerializedName("values")
    @Expose
    private float[] values = new float[9];

    public TextJson() {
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

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getFontName() {
        return fontName;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public Float getSize() {
        return size;
    }

    public void setSize(Float size) {
        this.size = size;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public Integer getOpacity() {
        return opacity;
    }

    public void setOpacity(Integer opacity) {
        this.opacity = opacity;
    }

    public Double getAngle() {
        return angle;
    }

    public void setAngle(Double angle) {
        this.angle = angle;
    }

    public Integer getTextAlign() {
        return textAlign;
    }

    public void setTextAlign(Integer textAlign) {
        this.textAlign = textAlign;
    }

    public Integer getTextStyle() {
        return textStyle;
    }

    public void setTextStyle(Integer textStyle) {
        this.textStyle = textStyle;
    }

    public Boolean getUnderline() {
        return underline;
    }

    public void setUnderline(Boolean underline) {
        this.underline = underline;
    }

    public Boolean getStickerVisible() {
        return isStickerVisible;
    }

    public void setStickerVisible(Boolean stickerVisible) {
        this.isStickerVisible = stickerVisible;
    }

    public String getShadowColor() {
        return shadowColor;
    }

    public void setShadowColor(String shadowColor) {
        this.shadowColor = shadowColor;
    }

    public Float getShadowDistance() {
        return shadowDistance;
    }

    public void setShadowDistance(Float shadowDistance) {
        this.shadowDistance = shadowDistance;
    }

    public Float getLatter_spacing() {
        return latter_spacing;
    }

    public void setLatter_spacing(Float latter_spacing) {
        this.latter_spacing = latter_spacing;
    }

    public Float getLine_spacing() {
        return line_spacing;
    }

    public void setLine_spacing(Float line_spacing) {
        this.line_spacing = line_spacing;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * Returns the live array, so writing into it changes this object.
     */
    public float[] getValues() {
        return values;
    }

    public void setValues(float[] values) {
        this.values = values;
    }

    /**
     * A copy whose matrix values are its own array.
     */
    @Override
    public TextJson clone() throws CloneNotSupportedException {
        // super.clone copies fields shallowly, so only values needs its own array; the boxed
        // numbers and strings cannot change and may be shared.
        TextJson copy = (TextJson) super.clone();
        if (this.values != null) {
            copy.values = this.values.clone();
        }
        return copy;
    }

    @Override
    public String toString() {
        // values and isStickerVisible are left out of this text.
        return "TextJson{id=" + id + ", xPos=" + xPos + ", yPos=" + yPos + ", text='" + text + "', fontName='" + fontName
                + "', size=" + size + ", color='" + color + "', opacity=" + opacity + ", angle=" + angle + ", textAlign="
                + textAlign + ", textStyle=" + textStyle + ", underline=" + underline + ", shadowColor='" + shadowColor
                + "', shadowDistance=" + shadowDistance + ", latter_spacing=" + latter_spacing + ", line_spacing="
                + line_spacing + ", status=" + status + '}';
    }
}
