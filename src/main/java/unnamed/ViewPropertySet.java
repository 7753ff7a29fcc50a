/*
 * Property holder that fills alpha, visibility, visibility mode and motion progress from
 * ConstraintLayout's PropertySet styleable. Attributes absent from the XML leave the current field
 * values untouched.
 */
package unnamed;

import android.view.View;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public final class ViewPropertySet {
    public float alpha;
    public float motionProgress;
    public int visibility;
    public int visibilityMode;

    public final void applyAttributes(Context context, AttributeSet attributeSet) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, androidx.constraintlayout.widget.R.styleable.PropertySet);
        int indexCount = obtainStyledAttributes.getIndexCount();
        // Only indices actually present in the set are visited, and each getter falls back to the
        // field's current value.
        for (int i = 0; i < indexCount; i++) {
            int index = obtainStyledAttributes.getIndex(i);
            if (index == androidx.constraintlayout.widget.R.styleable.PropertySet_android_alpha) {
                this.alpha = obtainStyledAttributes.getFloat(index, this.alpha);
            } else if (index == androidx.constraintlayout.widget.R.styleable.PropertySet_android_visibility) {
                int i2 = this.visibility;
                this.visibility = obtainStyledAttributes.getInt(index, i2);
                // The stored enum is mapped through a table: 0 gives VISIBLE, 1 INVISIBLE and 2
                // GONE, so the raw value must be in 0..2.
                this.visibility = new int[]{View.VISIBLE, View.INVISIBLE, View.GONE}[this.visibility];
            } else if (index == androidx.constraintlayout.widget.R.styleable.PropertySet_visibilityMode) {
                this.visibilityMode = obtainStyledAttributes.getInt(index, this.visibilityMode);
            } else if (index == androidx.constraintlayout.widget.R.styleable.PropertySet_motionProgress) {
                this.motionProgress = obtainStyledAttributes.getFloat(index, this.motionProgress);
            }
        }
        // recycle hands the TypedArray back to the framework, and it must not be read afterwards.
        obtainStyledAttributes.recycle();
    }
}
