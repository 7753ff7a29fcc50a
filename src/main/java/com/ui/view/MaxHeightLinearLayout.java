/*
 * Caps the measured height. When a positive maximum is set, onMeasure swaps an unbounded height
 * spec, or one larger than the maximum, for an AT_MOST spec of the maximum before LinearLayout
 * measures its children. setMaxHeight stores the cap and requests a new layout so the cap takes
 * effect; its context argument goes unused.
 */
package com.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A LinearLayout that grows no taller than its maximum height (0: no limit), e.g. the window's
 * height on the editor.
 */
public class MaxHeightLinearLayout extends LinearLayout {
    private int maxHeight;

    public MaxHeightLinearLayout(Context context) {
        super(context);
    }

    public MaxHeightLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxHeightLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMaxHeight(Context context, int maxHeight) {
        this.maxHeight = maxHeight;
        requestLayout();
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxHeight > 0) {
            int size = MeasureSpec.getSize(heightMeasureSpec);
            int mode = MeasureSpec.getMode(heightMeasureSpec);
            // For example, a maximum of 400 turns EXACTLY 600 into AT_MOST 400, while EXACTLY 300
            // is kept as it is, so a smaller exact height stays exact.
            if (mode == MeasureSpec.UNSPECIFIED || size > maxHeight) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
