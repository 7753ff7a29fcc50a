/*
 * Draws the eraser's touch overlay on top of an image view: a dot at the touch point plus,
 * depending on mode, a brush-size circle or a crosshair ring lifted verticalOffset above the
 * finger. Other code moves the point, path and radius through its public fields and picks what is
 * drawn with setMode. Mode 0 only clears to transparent.
 */
package com.ui.eraser.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import unnamed.AppPrefs;

public class BrushView extends AppCompatImageView {

    public static final int unusedFlag = 0;
    public final int density;
    public final Path strokePath;
    public final Paint strokePaint;
    public final Paint dotPaint;
    public final Paint circlePaint;
    public final Paint crossPaint;
    public float centerX;
    public float centerY;
    public final float handleRadius;
    public float verticalOffset;
    public final float dotRadius;
    public float brushRadius;
    public int mode;

    public BrushView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Density is truncated to an int, so 2.75 becomes 2 and all dp-based sizes below are
        // scaled by 2.
        density = (int) getResources().getDisplayMetrics().density;
        strokePath = new Path();
        centerX = (float) (density * 166);
        centerY = (float) (density * 200);
        handleRadius = (float) (density * 20);
        verticalOffset = (float) (density * 100);
        dotRadius = (float) (density * 3);
        // The last saved eraser size plus 20; with nothing stored, 70 + 20 gives a radius of 90.
        brushRadius = AppPrefs.getInstance().prefs.getFloat("eraser_last_size", 70.0f) + 20.0f;
        mode = 0;
        dotPaint = new Paint(1);
        dotPaint.setColor(Color.argb(200, 255, 0, 0));
        dotPaint.setAntiAlias(true);
        strokePaint = new Paint(1);
        strokePaint.setColor(Color.argb(200, 0, 255, 0));
        strokePaint.setStrokeWidth(dotRadius);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
        circlePaint = new Paint(1);
        circlePaint.setColor(Color.argb(200, 255, 0, 0));
        circlePaint.setAntiAlias(true);
        crossPaint = new Paint(1);
        crossPaint.setColor(Color.argb(200, 255, 0, 0));
        crossPaint.setStyle(Paint.Style.STROKE);
        crossPaint.setStrokeWidth((float) (density * 4));
        crossPaint.setAntiAlias(true);
    }

    public void setMode(int newMode) {
        mode = newMode;
    }

    public int getMode() {
        return mode;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        int drawMode = mode;
        if (drawMode != 0) {
            if (drawMode == 3) {
                canvas.drawPath(strokePath, strokePaint);
            }
            // The finger dot is drawn whenever the marker is lifted above the touch, and always in
            // mode 2, even with no offset.
            if (verticalOffset > 0.0f || mode == 2) {
                canvas.drawCircle(centerX, centerY, dotRadius, dotPaint);
            }
            int activeMode = mode;
            if (activeMode == 1) {
                // Mode 1 previews the brush as a filled circle of brushRadius, centred
                // verticalOffset above the touch point.
                canvas.drawCircle(centerX, centerY - verticalOffset, brushRadius, circlePaint);
            } else if (activeMode == 2 || activeMode == 3) {
                // Crosshair above the touch point
                Paint paint = crossPaint;
                int lineWidth = density;
                // The ring uses a stroke of 4 × density, then the width drops to 1 × density for
                // the two crosshair lines, each 2 × handleRadius long through the ring's centre.
                paint.setStrokeWidth((float) (lineWidth * 4));
                canvas.drawCircle(centerX, centerY - verticalOffset, handleRadius, crossPaint);
                crossPaint.setStrokeWidth((float) lineWidth);
                float x = centerX;
                float y = centerY;
                float offset = verticalOffset;
                float radius = handleRadius;
                canvas.drawLine(x - radius, y - offset, x + radius, y - offset, crossPaint);
                float lineX = centerX;
                float lineTop = centerY - radius;
                float lineOffset = verticalOffset;
                canvas.drawLine(lineX, lineTop - lineOffset, lineX, (radius + y) - lineOffset, crossPaint);
            }
        } else {
            // Color 0 is fully transparent, so mode 0 draws no overlay.
            canvas.drawColor(0);
        }
    }
}
