package com.ui.videotrimmer.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.LongSparseArray;
import android.view.View;

/**
 * Strip of video frames under the trimmer: the thumbnails, in key order, are drawn side by side
 * from the left, each scaled to the view's height. TaskRunnable type 10 hands over a new set and
 * redraws.
 */
public class TimeLineView extends View {
    public LongSparseArray thumbnails;
    private final Rect dest = new Rect();

    public TimeLineView(Context context) {
        super(context);
    }

    public TimeLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (thumbnails == null) {
            return;
        }
        int height = getHeight();
        int left = 0;
        for (int i = 0; i < thumbnails.size(); i++) {
            Bitmap bitmap = (Bitmap) thumbnails.valueAt(i);
            if (bitmap == null || bitmap.getHeight() <= 0) {
                continue;
            }
            int width = bitmap.getWidth() * height / bitmap.getHeight();
            dest.set(left, 0, left + width, height);
            canvas.drawBitmap(bitmap, null, dest, null);
            left += width;
        }
    }
}
