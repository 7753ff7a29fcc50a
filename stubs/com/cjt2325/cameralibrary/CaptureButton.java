// Stand-in for com.cjt2325.cameralibrary.CaptureButton (cjt2325 cameralibrary, not served): the
// round capture button, whose long press starts recording. Written from its caller
// (unnamed.DispatchRunnable kind 10, the long-press task); only the members it uses.
package com.cjt2325.cameralibrary;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import unnamed.ActionListener2;

public class CaptureButton extends View {
    /** 1 idle, 3 long press (recording). */
    public int state = 1;
    /** Hears of capture and record events. */
    public ActionListener2 listener;
    /** Radius of the outer ring at rest and what it grows by while recording. */
    public float startX;
    public float barWidth;
    /** Radius of the inner disc at rest and what it shrinks by while recording. */
    public float baseY;
    public float barHeight;

    private float outsideRadius;
    private float insideRadius;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CaptureButton(Context context) {
        super(context);
    }

    /**
     * Animates the outer ring from outsideFrom to outsideTo and the inner disc from insideFrom to
     * insideTo (the press grows the ring and shrinks the disc).
     */
    public void updateBounds(float outsideFrom, float outsideTo, float insideFrom, float insideTo) {
        ValueAnimator outside = ValueAnimator.ofFloat(outsideFrom, outsideTo);
        ValueAnimator inside = ValueAnimator.ofFloat(insideFrom, insideTo);
        outside.addUpdateListener(animation -> {
            outsideRadius = (float) animation.getAnimatedValue();
            invalidate();
        });
        inside.addUpdateListener(animation -> {
            insideRadius = (float) animation.getAnimatedValue();
            invalidate();
        });
        AnimatorSet set = new AnimatorSet();
        set.playTogether(outside, inside);
        set.setDuration(100L);
        set.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        paint.setColor(0xEEDCDCDC);
        // Before any press the button rests at its start radii.
        canvas.drawCircle(cx, cy, outsideRadius > 0 ? outsideRadius : startX, paint);
        paint.setColor(0xFFFFFFFF);
        canvas.drawCircle(cx, cy, insideRadius > 0 ? insideRadius : baseY, paint);
    }
}
