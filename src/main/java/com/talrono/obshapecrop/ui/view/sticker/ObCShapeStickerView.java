package com.talrono.obshapecrop.ui.view.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import unnamed.BaseSticker;
import unnamed.DrawableSticker;

/**
 * The shape crop screen's view of the image being cropped: one sticker J drawn through its
 * matrix, which the zoom controls scale about the sticker's centre C (w is the scratch matrix
 * they build the new transform in), over the background paint and cut to the shape mask, which
 * is fitted into the view's centre. Nothing moves while the view is locked.
 */
public class ObCShapeStickerView extends View {
    /** The sticker shown (the picked image). */
    public BaseSticker J;
    /** Scratch matrix for the next transform of J. */
    public final Matrix w = new Matrix();
    /** Centre of J on the view, as c() last computed it. */
    public final PointF C = new PointF();
    public boolean locked;
    /** The background behind the image (a colour or a gradient shader); none when null. */
    public Paint backgroundPaint;
    /** The shape: the image shows where it is opaque; the whole view when null. */
    public Bitmap mask;
    private final Paint maskPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    {
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    private final float[] dst = new float[2];
    private final float[] src = new float[2];

    public ObCShapeStickerView(Context context) {
        super(context);
    }

    public ObCShapeStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Computes the sticker's centre on the view into C (the view's centre without a sticker). */
    public void c() {
        if (J instanceof DrawableSticker && ((DrawableSticker) J).drawable != null) {
            J.mapCenterPoint(C, dst, src);
        } else {
            C.set(getWidth() / 2f, getHeight() / 2f);
        }
    }

    /** Whether the view is locked, so that the sticker can't be changed. */
    public boolean h() {
        return locked;
    }

    /** Enlarges the sticker by 1% about its centre. */
    public void i() {
        c();
        if (h() || J == null) {
            return;
        }
        w.set(J.matrix);
        w.postScale(1.01f, 1.01f, C.x, C.y);
        J.setMatrix(w);
        invalidate();
    }

    /** Fits the image into the view, centred, once the view has its size. */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (J instanceof DrawableSticker && ((DrawableSticker) J).drawable != null && w > 0 && h > 0) {
            Rect bounds = ((DrawableSticker) J).drawable.getBounds();
            Matrix fit = new Matrix();
            fit.setRectToRect(new RectF(bounds), new RectF(0, 0, w, h), Matrix.ScaleToFit.CENTER);
            J.setMatrix(fit);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        float side = Math.min(getWidth(), getHeight());
        RectF shape = new RectF((getWidth() - side) / 2f, (getHeight() - side) / 2f, (getWidth() + side) / 2f, (getHeight() + side) / 2f);
        if (mask != null) {
            canvas.clipRect(shape);
        }
        if (backgroundPaint != null) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), backgroundPaint);
        }
        if (J instanceof DrawableSticker) {
            Drawable drawable = ((DrawableSticker) J).drawable;
            if (drawable != null) {
                canvas.save();
                canvas.concat(J.matrix);
                drawable.draw(canvas);
                canvas.restore();
            }
        }
        if (mask != null) {
            canvas.drawBitmap(mask, null, shape, maskPaint);
        }
        canvas.restoreToCount(layer);
    }
}
