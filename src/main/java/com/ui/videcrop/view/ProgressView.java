/*
 * Draws a circular progress ring: a white circle inset by the padding dimension, with a black arc
 * drawn over it that starts at the top and sweeps clockwise in proportion to progress out of 100.
 * The arc bounds are only built in onSizeChanged, so drawing needs a size change to have happened
 * first. setProgress stores the value and requests a redraw.
 */
package com.ui.videcrop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.videoflyermaker.R;

public class ProgressView extends View {

    public final Paint paint = new Paint();
    public int progress;
    /**
     * Arc rectangle inset by padding on every side, rebuilt on each size change.
     */
    public RectF progressBounds;
    public final float padding;

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(getContext().getResources().getDimension(R.dimen.progress_width));
        padding = getContext().getResources().getDimension(R.dimen.padding);
    }

    @Override
    public final void onDraw(Canvas canvas) {

        paint.setColor(Color.WHITE);
        canvas.drawCircle(1.0f * getWidth() / 2, 1.0f * getHeight() / 2, 1.0f * getWidth() / 2
                - padding, paint);

        paint.setColor(Color.BLACK);
        // Sweep is progress percent of a full turn from 270 degrees (top), so 25 sweeps 90 degrees
        // and ends at the right-hand side.
        canvas.drawArc(progressBounds, 270, 1.0f * progress / 100.0f * 360.0f, false, paint);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {

        progressBounds = new RectF(padding, padding, getWidth() - padding,
                getHeight() - padding);
    }

    public void setProgress(int progress) {

        this.progress = progress;
        invalidate();
    }
}
