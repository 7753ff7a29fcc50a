/*
 * Layout params that carry weight, gravity, selected and visible on top of the base width and
 * height.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class ExtraLayoutParams extends ViewGroup.LayoutParams {
    /**
     * No constructor sets these extra fields, so they start as 0 and false.
     */
    public float weight;
    public int gravity;
    public boolean selected;
    public boolean visible;

    public ExtraLayoutParams(int width, int height) {
        super(width, height);
    }

    public ExtraLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
