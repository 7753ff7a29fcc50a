/*
 * Serializable gradient description (colors, gradient type, radius and angle) mapped by Gson under
 * the keys shown, with a readable toString and a field-by-field clone.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Arrays;

public class GradientColor2 implements Serializable, Cloneable {

  @SerializedName("gradient_angle")
  @Expose
  private int angle;

  @SerializedName("colors")
  @Expose
  private int[] colors;

  @SerializedName("gradient_radius")
  @Expose
  private float gradientRadius;

  @SerializedName("gradientType")
  @Expose
  private int gradientType;

  public int getAngle() {
    return angle;
  }

  public int[] getColors() {
    return colors;
  }

  public float getGradientRadius() {
    return gradientRadius;
  }

  public int getGradientType() {
    return gradientType;
  }

  public void setAngle(int angle) {
    this.angle = angle;
  }

  public void setColors(int[] colors) {
    this.colors = colors;
  }

  public void setGradientRadius(float gradientRadius) {
    this.gradientRadius = gradientRadius;
  }

  public void setGradientType(int gradientType) {
    this.gradientType = gradientType;
  }

  @Override
  public String toString() {
    // Arrays.toString prints the color values themselves instead of the array's identity.
    StringBuilder sb = new StringBuilder();
    sb.append("OBGradientColor{colors=");
    sb.append(Arrays.toString(this.colors));
    sb.append(", gradientType=");
    sb.append(this.gradientType);
    sb.append(", gradientRadius=");
    sb.append(this.gradientRadius);
    sb.append(", angle=");
    sb.append(this.angle);
    sb.append('}');
    return sb.toString();
  }

  @Override
  public GradientColor2 clone() throws CloneNotSupportedException {

    // super.clone already copies every field. Because colors is an array reference, the clone and
    // the original share one array, and an element written through either shows in both.
    GradientColor2 gradientColor = (GradientColor2) super.clone();
    gradientColor.colors = colors;
    gradientColor.gradientRadius = gradientRadius;
    gradientColor.gradientType = gradientType;
    gradientColor.angle = angle;
    return gradientColor;
  }
}
