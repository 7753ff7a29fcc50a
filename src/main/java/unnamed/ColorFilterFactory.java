/*
 * Creates a BlendModeColorFilter, casting the Object argument to BlendMode; any other type throws
 * ClassCastException.
 */
package unnamed;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.ColorFilter;

public abstract class ColorFilterFactory {
  public static ColorFilter createBlendModeFilter(int color, Object blendMode ){
    return new BlendModeColorFilter(color, (BlendMode) blendMode);
  }
}
