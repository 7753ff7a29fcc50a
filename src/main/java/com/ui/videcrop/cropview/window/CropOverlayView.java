/*
 * Crop window editor layered over a video area: the owner passes in the video's on-screen bounds,
 * and each setter recomputes the window as the largest rectangle of the current ratio centred
 * there. Touches that begin on the corner handle resize the window while its top-left stays put;
 * touches inside drag it, clamped to the bounds; any other touch is declined so it can reach views
 * beneath.
 */
package com.ui.videcrop.cropview.window;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * The crop window drawn over the video: a rectangle inside the video's bounds, darkening what lies
 * outside it. Dragging inside moves it, dragging near its lower right corner resizes it; with a
 * fixed aspect ratio the resize keeps aspectRatioX : aspectRatioY.
 */
public class CropOverlayView extends View {
    /**
     * Video area in view pixels; the window is kept inside it.
     */
    public final RectF bounds = new RectF();
    public final RectF window = new RectF();
    public boolean fixedAspectRatio;
    /**
     * Ratio terms are forced to at least 1 by their setters, so dividing by aspectRatioY never
     * divides by zero.
     */
    public int aspectRatioX = 1;
    public int aspectRatioY = 1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Handle size in pixels, 24 dp: at density 2 it is 48 px, giving a 96 px square touch zone
     * around the corner and a 96 px minimum window side.
     */
    private final float handleSize;
    private float lastX;
    private float lastY;
    /**
     * Chosen on each ACTION_DOWN and kept for the whole gesture.
     */
    private boolean resizing;

    public CropOverlayView(Context context) {
        super(context);
        handleSize = 24f * context.getResources().getDisplayMetrics().density;
    }

    public void setFixedAspectRatio(boolean fixedAspectRatio) {
        this.fixedAspectRatio = fixedAspectRatio;
        resetWindow();
    }

    public void setAspectRatioX(int aspectRatioX) {
        this.aspectRatioX = Math.max(1, aspectRatioX);
        resetWindow();
    }

    public void setAspectRatioY(int aspectRatioY) {
        this.aspectRatioY = Math.max(1, aspectRatioY);
        resetWindow();
    }

    /** The area where the video is shown, in this view's pixels. */
    public void setBounds(RectF videoBounds) {
        bounds.set(videoBounds);
        resetWindow();
    }

    /** The largest window of the chosen ratio, centred in the video. */
    public void resetWindow() {
        // Before layout supplies bounds there is nothing to fit, so the window stays as it was.
        if (bounds.isEmpty()) {
            return;
        }
        float width = bounds.width();
        float height = bounds.height();
        if (fixedAspectRatio) {
            float ratio = (float) aspectRatioX / aspectRatioY;
            // Trims whichever side is too long: bounds 1000×500 with ratio 1:1 gives 2 > 1, so
            // width becomes 500 and the window is a centred 500×500.
            if (width / height > ratio) {
                width = height * ratio;
            } else {
                height = width / ratio;
            }
        }
        window.set(bounds.centerX() - width / 2, bounds.centerY() - height / 2, bounds.centerX() + width / 2, bounds.centerY() + height / 2);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (window.isEmpty()) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x99000000);
        // Top and bottom strips span the full width; the side strips cover only the window's
        // height, so no area is darkened twice.
        canvas.drawRect(bounds.left, bounds.top, bounds.right, window.top, paint);
        canvas.drawRect(bounds.left, window.bottom, bounds.right, bounds.bottom, paint);
        canvas.drawRect(bounds.left, window.top, window.left, window.bottom, paint);
        canvas.drawRect(window.right, window.top, bounds.right, window.bottom, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(handleSize / 8);
        paint.setColor(Color.WHITE);
        canvas.drawRect(window, paint);
        paint.setStyle(Paint.Style.FILL);
        // The filled handle is a half-handle square sitting just inside the lower right corner.
        canvas.drawRect(window.right - handleSize / 2, window.bottom - handleSize / 2, window.right, window.bottom, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The resize zone reaches handleSize on each side of the corner, so it extends
                // outside the window as well.
                resizing = Math.abs(x - window.right) < handleSize && Math.abs(y - window.bottom) < handleSize;
                // Returning false without claiming the gesture lets the touch go to views beneath.
                if (!resizing && !window.contains(x, y)) {
                    return false;
                }
                // Stops a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = x - lastX;
                float dy = y - lastY;
                if (resizing) {
                    // Width can grow only to the bounds' right edge and shrink no smaller than
                    // twice handleSize.
                    float width = Math.max(handleSize * 2, Math.min(window.width() + dx, bounds.right - window.left));
                    float height = Math.max(handleSize * 2, Math.min(window.height() + dy, bounds.bottom - window.top));
                    if (fixedAspectRatio) {
                        float ratio = (float) aspectRatioX / aspectRatioY;
                        // With a fixed ratio the width is capped so the derived height still fits:
                        // ratio 16:9, top 100, bounds bottom 460 allow at most 360 px of height,
                        // so width stops at 640.
                        if (width / ratio > bounds.bottom - window.top) {
                            width = (bounds.bottom - window.top) * ratio;
                        }
                        height = width / ratio;
                    }
                    window.right = window.left + width;
                    window.bottom = window.top + height;
                } else {
                    // Each delta is clamped so the window stops at the edges: left 10, bounds left
                    // 0 and dx −30 move it only −10.
                    dx = Math.max(bounds.left - window.left, Math.min(dx, bounds.right - window.right));
                    dy = Math.max(bounds.top - window.top, Math.min(dy, bounds.bottom - window.bottom));
                    window.offset(dx, dy);
                }
                invalidate();
                break;
            default:
                break;
        }
        // Also stored on ACTION_DOWN, so the first move measures from the touch-down point.
        lastX = x;
        lastY = y;
        return true;
    }
}
