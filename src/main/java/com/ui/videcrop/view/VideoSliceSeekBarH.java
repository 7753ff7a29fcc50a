/*
 * Renders a horizontal range selector over a timeline from 0 to maxValue milliseconds: a thin bar
 * whose span between two thumb bitmaps uses the selected color, with black ends. Thumb positions
 * are kept in pixels. timeToX maps times to pixels, and updateThumbs clamps the pixels to the
 * margins, redraws, and, when a listener is set, converts the pixels back to times and writes them
 * into the crop screen's time labels. A press picks a thumb and a drag moves it. Thumb offsets and
 * the bar's top and bottom are filled in only when the window gains focus, so drawing before that
 * uses zeros.
 */
package com.ui.videcrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.exoplayer2.util.Util;
import com.ui.videcrop.VideoCropActivity;
import com.videoflyermaker.R;

import unnamed.PlaybackListener;

public class VideoSliceSeekBarH extends AppCompatImageView {

    // Values of selectedThumb.
    private static final int NONE = 0;
    private static final int LEFT = 1;
    private static final int RIGHT = 2;

    public final int sliceColor = getResources().getColor(android.R.color.black);
    public final int selectedColor = getResources().getColor(R.color.txt_color);
    public final Bitmap leftThumb;
    public final int margin;
    public final Bitmap rightThumb;
    public final Paint slicePaint = new Paint();
    public final Bitmap thumbBitmap;
    /**
     * Half the bar height in pixels: the bar spans inset above and below the vertical centre.
     */
    public final int inset = 3;
    public final Paint thumbPaint = new Paint();
    /**
     * Timeline length in milliseconds; timeToX and updateThumbs both scale against it.
     */
    public long maxValue = 60000;
    public PlaybackListener seekBarChangeListener;
    public int thumbY;
    public int thumbHalfWidth;
    public int leftThumbX;
    public int rightThumbX;
    public int selectedThumb;
    public int top;
    public int bottom;
    public boolean sliceBlocked;
    /**
     * Start and end times in milliseconds, recomputed from thumb pixels only inside updateThumbs
     * and only when a listener is set.
     */
    public long leftProgress = 5000;
    public long rightProgress;
    /**
     * Smallest gap in milliseconds that updateThumbs enforces between the reported start and end
     * times.
     */
    public final long minProgressDiff = 5000;

    /**
     * Gap the setters require before they move a thumb, compared directly against times in
     * milliseconds.
     */
    public int progressMinDiff = 15;

    public VideoSliceSeekBarH(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_thumb_3);
        margin = getResources().getDimensionPixelOffset(R.dimen.default_margin);
        leftThumb = BitmapFactory.decodeResource(getResources(), R.drawable.ic_thumb_3);
        rightThumb = BitmapFactory.decodeResource(getResources(), R.drawable.ic_thumb_3);
    }

    /**
     * Set the space between the two thumb.
     */
    public void setProgressMinDiff(int progressMinDiff) {
        this.progressMinDiff = progressMinDiff;
        timeToX(progressMinDiff);
    }

    public final int timeToX(long time) {
        // Linear map onto the track between the margins: with width 1000, margin 20 and maxValue
        // 60000, 30000 ms gives 20 + 960 / 60000 * 30000 = 500.
        return margin + (int) ((getWidth() - margin * 2.0) / (maxValue) * (time));
    }

    public final void updateThumbs() {
        // Touch moves can put thumbs anywhere, so both are kept within margin and width minus
        // margin.
        if (leftThumbX < margin) {
            leftThumbX = margin;
        }
        if (rightThumbX < margin) {
            rightThumbX = margin;
        }
        if (leftThumbX > getWidth() - margin) {
            leftThumbX = getWidth() - margin;
        }
        if (rightThumbX > getWidth() - margin) {
            rightThumbX = getWidth() - margin;
        }
        invalidate();
        if (seekBarChangeListener != null) {
            // Inverse of timeToX using long integer division: with the same width 1000, margin 20
            // and maxValue 60000, x 500 gives 60000 * 480 / 960 = 30000.
            leftProgress = (maxValue * (leftThumbX - margin)) / (getWidth() - 2 * margin);
            rightProgress = (maxValue * (rightThumbX - margin)) / (getWidth() - 2 * margin);
            // Only the reported times change; the thumb pixels stay where they are. For
            // example, left 10000 and right 12000 report right as 15000.
            if (rightProgress - leftProgress < minProgressDiff) {
                rightProgress = (rightProgress + (minProgressDiff - (rightProgress - leftProgress)));
            }
            // An end pushed past maxValue is pinned there and the start is moved to
            // minProgressDiff before it, but not below 0, so with maxValue 60000 the span becomes
            // 55000 to 60000.
            if (rightProgress > maxValue) {
                rightProgress = maxValue;
                leftProgress = Math.max(0, maxValue - minProgressDiff);
            }
            // The listener is the crop screen; show the selected start and end times there.
            VideoCropActivity activity = (VideoCropActivity) seekBarChangeListener;
            activity.endTimeText.setText(Util.getStringForTime(activity.formatBuilder, activity.formatter, rightProgress));
            activity.currentTimeText.setText(Util.getStringForTime(activity.formatBuilder, activity.formatter, leftProgress));
        }
    }

    public long getLeftProgress() {
        return leftProgress;
    }

    public void setLeftProgress(long leftProgress) {

        // The argument is not stored: the thumb moves only if the new start stays more than
        // progressMinDiff before the current end, and leftProgress is then recomputed from the
        // thumb pixel.
        if (leftProgress < rightProgress - progressMinDiff) {
            this.leftThumbX = timeToX(leftProgress);
        }
        updateThumbs();
    }

    public long getRightProgress() {
        return rightProgress;
    }

    public void setRightProgress(long rightProgress) {

        // Same rule as setLeftProgress, mirrored: the thumb moves only when the new end is more
        // than progressMinDiff after the current start.
        if (rightProgress > leftProgress + progressMinDiff) {
            this.rightThumbX = timeToX(rightProgress);
        }
        updateThumbs();
    }

    public int getSelectedThumb() {
        return selectedThumb;
    }

    /**
     * Moves no thumb and does not redraw; the new scale applies from the next timeToX or
     * updateThumbs call.
     */
    public void setMaxValue(long maxValue) {
        this.maxValue = maxValue;
    }

    /**
     * While blocked, thumbs are hidden and touches are ignored but still consumed.
     */
    public void setSliceBlocked(boolean sliceBlocked) {
        this.sliceBlocked = sliceBlocked;
        invalidate();
    }

    public void setSeekBarChangeListener(PlaybackListener seekBarChangeListener) {
        this.seekBarChangeListener = seekBarChangeListener;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The black ends are drawn first, then the span between the thumbs in the selected color,
        // all sharing the top and bottom set when focus was gained.
        Paint paint = slicePaint;
        paint.setColor(sliceColor);
        canvas.drawRect(new Rect(margin, top, leftThumbX, bottom), paint);
        canvas.drawRect(new Rect(rightThumbX, top, getWidth() - margin, bottom), paint);
        paint.setColor(selectedColor);
        canvas.drawRect(new Rect(leftThumbX, top, rightThumbX, bottom), paint);

        if (!sliceBlocked) {
            // Each thumb image is centred on its x by subtracting thumbHalfWidth.
            canvas.drawBitmap(leftThumb, leftThumbX - thumbHalfWidth, thumbY, thumbPaint);
            canvas.drawBitmap(rightThumb, rightThumbX - thumbHalfWidth, thumbY, thumbPaint);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {

        if (!sliceBlocked) {
            int mx = (int) event.getX();

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: // Set the thumb.
                    // A press on or left of the left thumb picks left, and one on or right of the
                    // right thumb picks right. Between them, right wins only when mx minus
                    // (leftThumbX - thumbHalfWidth) is greater than (rightThumbX - thumbHalfWidth)
                    // minus mx. With thumbs at 100 and 300 and half width 20, a press at 190 picks
                    // right (110 > 90), and one at 180 picks left (100 = 100).
                    if (mx >= leftThumbX - thumbHalfWidth && mx <= leftThumbX + thumbHalfWidth
                      || mx < leftThumbX - thumbHalfWidth) {

                        selectedThumb = LEFT;
                    } else if (mx >= rightThumbX - thumbHalfWidth
                      && mx <= rightThumbX + thumbHalfWidth
                      || mx > rightThumbX + thumbHalfWidth) {

                        selectedThumb = RIGHT;
                    } else if (mx - leftThumbX + thumbHalfWidth >= rightThumbX - thumbHalfWidth - mx
                      && mx - leftThumbX + thumbHalfWidth > rightThumbX - thumbHalfWidth - mx) {

                        selectedThumb = RIGHT;
                    } else {
                        selectedThumb = LEFT;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:

                    // A drag that reaches the other thumb drops the selection to NONE, and NONE
                    // moves no thumb.
                    if (mx <= leftThumbX + thumbHalfWidth && selectedThumb == RIGHT
                      || mx >= rightThumbX - thumbHalfWidth && selectedThumb == LEFT) {
                        selectedThumb = NONE;
                    }

                    if (selectedThumb == LEFT) {

                        // The raw touch x is stored; updateThumbs below clamps it to the margins.
                        leftThumbX = mx;

                    } else if (selectedThumb == RIGHT) {
                        rightThumbX = mx;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // With the selection cleared, moves before the next press change nothing.
                    selectedThumb = NONE;
                    break;
            }
            // Runs after every event, a press included, so the reported times refresh on touch
            // down as well.
            updateThumbs();
        }

        // Every event is consumed, even while blocked.
        return true;
    }

    @Override
    public final void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (!isInEditMode()) {
            if (leftThumb.getHeight() > getHeight()) {
                // Only the layout parameter changes here; getHeight() in the lines below still
                // returns the current height.
                this.getLayoutParams().height = leftThumb.getHeight();
            }
            thumbY = getHeight() / 2 - leftThumb.getHeight() / 2;
            int thumbHeight = getHeight();
            int thumbInternalHeight = thumbBitmap.getHeight();
            thumbHalfWidth = leftThumb.getWidth() / 2;
            int thumbWidth = thumbBitmap.getWidth();
            // Thumbs still at 0 count as unplaced and are spread to both ends; positions already
            // set survive later focus changes.
            if (leftThumbX == 0 || rightThumbX == 0) {
                leftThumbX = margin;
                rightThumbX = getWidth() - margin;
            }
            int minDiffWidth = timeToX(progressMinDiff);
            // The bar is 2 * inset pixels tall and centred: height 60 gives top 27 and bottom 33.
            top = (getHeight() / 2) - inset;
            bottom = (getHeight() / 2) + inset;
            invalidate();
        }
    }

    public void setMaxDuration(int s) {
    }
}
