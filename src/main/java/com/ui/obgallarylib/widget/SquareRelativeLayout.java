/*
 * A square grid cell: a RelativeLayout whose height is forced to its measured width, holding an
 * inflated checkbox label and minus button found by id, plus a photo ImageView that callers attach
 * later with setPhotoView.
 */
package com.ui.obgallarylib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.videoflyermaker.R;

public class SquareRelativeLayout extends RelativeLayout {

    /**
     * Not looked up during inflation, so it stays null until setPhotoView is called.
     */
    public ImageView photoView;

    public TextView checkbox;

    public ImageView minusButton;

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        this.checkbox = (TextView) findViewById(R.id.checkbox);
        this.minusButton = (ImageView) findViewById(com.videoflyermaker.R.id.btnMinus);
    }

    // Measures the layout as a square with the side of the measured width.
    @Override
    public final void onMeasure(int paramInt1, int paramInt2) {
        // getDefaultSize gives the spec size for EXACTLY and AT_MOST and 0 for UNSPECIFIED; only
        // the width is kept, so a 300 px wide cell is laid out at 300 by 300.
        setMeasuredDimension(View.getDefaultSize(0, paramInt1), View.getDefaultSize(0, paramInt2));
        int spec = View.MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        super.onMeasure(spec, spec);
    }

    public void setPhotoView(ImageView imageView) {
        // -1 is MATCH_PARENT, and index 0 puts the photo first among the children, so it is drawn
        // beneath the inflated views.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -1);
        this.photoView = imageView;
        addView(this.photoView, 0, layoutParams);
    }
}
