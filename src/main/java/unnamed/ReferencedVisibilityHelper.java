/*
 * Constraint helper that can push its own visibility and elevation onto the views it references in
 * a ConstraintLayout. readAttributes records whether the layout XML set android:visibility or
 * android:elevation. onAttachedToWindow then copies the helper's visibility to each referenced
 * view and adds its elevation to their translationZ. Later visibility or elevation changes, and
 * applyToLayout, run applyLayoutFeatures on the parent ConstraintLayout.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ReferencedVisibilityHelper extends ConstraintHelperBase {

    public boolean visibilityReferenced = false;
    public boolean elevationReferenced = false;

    public abstract void applyToConstraintSet(ConstraintSetHolder constraintSet,
                                              int startId,
                                              int endId);

    public ReferencedVisibilityHelper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void readAttributes(AttributeSet attrs) {
        super.readAttributes(attrs);
        // getIndex lists only attributes actually written in the XML, so each flag records an
        // explicit setting, not a default value.
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, AttrIds.ConstraintLayout_Layout);
            int count = a.getIndexCount();
            for (int i = 0; i < count; i++) {
                int index = a.getIndex(i);
                if (index == AttrIds.ConstraintLayout_Layout_android_visibility) {
                    visibilityReferenced = true;
                } else if (index == AttrIds.ConstraintLayout_Layout_android_elevation) {
                    elevationReferenced = true;
                }
            }
            // The TypedArray is recycled once both flags are read.
            a.recycle();
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (visibilityReferenced || elevationReferenced) {
            ViewParent parent = getParent();
            if (parent instanceof ConstraintLayout) {
                ConstraintLayout layout = (ConstraintLayout) parent;
                final int visibility = this.getVisibility();
                final float elevation = this.getElevation();

                // referencedCount and referencedIds come from the base class. Ids with no matching
                // view in the layout are skipped.
                for (int i = 0; i < referencedCount; i++) {
                    int referencedId = referencedIds[i];
                    View view = layout.getViewById(referencedId);
                    if (view != null) {
                        if (visibilityReferenced) {
                            view.setVisibility(visibility);
                        }

                        // Elevation is added to the view's existing translationZ; for example, a
                        // view at 2 with helper elevation 4 ends at 6. Zero or negative elevation
                        // adds nothing.
                        if (elevationReferenced && elevation > 0f) {
                            view.setTranslationZ(view.getTranslationZ() + elevation);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void setElevation(float elevation) {
        super.setElevation(elevation);
        ViewParent parent = getParent();
        // applyLayoutFeatures runs only when the parent is a ConstraintLayout; without one, only
        // the helper's own value changes.
        if (parent != null && parent instanceof ConstraintLayout) {
            applyLayoutFeatures((ConstraintLayout) parent);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        ViewParent parent = getParent();
        if (parent != null && parent instanceof ConstraintLayout) {
            applyLayoutFeatures((ConstraintLayout) parent);
        }
    }

    @Override
    public final void applyToLayout(ConstraintLayout container) {
        applyLayoutFeatures(container);
    }
}
