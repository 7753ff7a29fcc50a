/*
 * Holds a gradient's colours, type, shape, angle and radius values as a Gson-mapped, Serializable
 * model. Fields are read and written only through plain getters and setters, and toString prints
 * every field.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Model for a gradient color used by the color picker.
 */
public class GradientColor implements Serializable{

    /**
     * Getter and setter hand over the same array reference, so a caller that edits the array
     * changes this object too.
     */
    @SerializedName("color_array")
    @Expose
    private int[] colorArray;

    /**
     * Boxed, so a JSON document without this key leaves it null rather than 0; the same holds for
     * shape.
     */
    @SerializedName("gradient_type")
    @Expose
    private Integer gradientType;

    @SerializedName("shape")
    @Expose
    private Integer shape;

    /**
     * Stored under the JSON key orientation rather than angle. It defaults to 0.
     */
    @SerializedName("orientation")
    @Expose
    private int angle = 0;

    /**
     * Gson fills an object made by the no-arg constructor, so when a key is absent from the JSON,
     * this default of 0.1 and the ones below (0.1 for the percentage, 1 for isFree) stay in place.
     */
    @SerializedName("gradient_radius")
    @Expose
    private float gradientRadius = 0.1f;

    @SerializedName("calculated_gradient_radius_percentage")
    @Expose
    private float calculatedGradientRadiusPercentage = 0.1f;

    @SerializedName("isFree")
    @Expose
    private int isFree = 1;
    
    public GradientColor() {

    }

    public int getAngle() {
        return angle;
    }

    public float getCalculatedGradientRadiusPercentage() {
        return calculatedGradientRadiusPercentage;
    }

    public int[] getColorArray() {
        return colorArray;
    }

    public float getGradientRadius() {
        return gradientRadius;
    }

    public Integer getGradientType() {
        return gradientType;
    }

    public int getIsFree() {
        return isFree;
    }

    public Integer getShape() {
        return shape;
    }

    public void setAngle(int angle) {
        this.angle = angle;
    }

    public void setCalculatedGradientRadiusPercentage(float calculatedGradientRadiusPercentage) {
        this.calculatedGradientRadiusPercentage = calculatedGradientRadiusPercentage;
    }

    public void setColorArray(int[] colorArray) {
        this.colorArray = colorArray;
    }

    public void setGradientRadius(float gradientRadius) {
        this.gradientRadius = gradientRadius;
    }

    public void setGradientType(Integer gradientType) {
        this.gradientType = gradientType;
    }

    public void setIsFree(int isFree) {
        this.isFree = isFree;
    }

    public void setShape(Integer shape) {
        this.shape = shape;
    }
    @Override
    public String toString() {
        return "ObColorPickerGradientColor{" +
                "colorArray=" + Arrays.toString(colorArray) +
                ", gradientType=" + gradientType +
                ", shape=" + shape +
                ", angle=" + angle +
                ", gradientRadius=" + gradientRadius +
                ", calculatedGradientRadiusPercentage=" + calculatedGradientRadiusPercentage +
                ", isFree=" + isFree +
                '}';
    }
}
