/*
 * Keeps the selection as two fractions of the absolute range, with normalizedMinValue at or below
 * normalizedMaxValue. toValue turns them into milliseconds and toScreen into pixels, leaving a
 * thumbWidth margin at each end where the thumbs are drawn. A touch down picks the nearer thumb,
 * and each event moves it through moveThumb, which keeps the thumbs at least minGap apart. The
 * listener always gets DOWN and UP, gets MOVE only when notifyWhileDragging is set, and gets
 * CANCEL reported as UP.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bar with two thumbs that choose a time range (milliseconds) between an absolute minimum and
 * maximum. The selection is never shorter than the minimum shoot time. Dragging a thumb tells the
 * listener the range, the motion action (0 down, 1 up, 2 move) and which thumb moved; while
 * dragging only if notifyWhileDragging is set.
 */
public class RangeSeekBarView extends View {
    public final long absoluteMinValue;
    public final long absoluteMaxValue;
    public double normalizedMinValue = 0d;
    public double normalizedMaxValue = 1d;
    public long minShootTime;
    public boolean notifyWhileDragging;
    public OnRangeSeekBarChangeListener listener;
    /**
     * Null while no drag is in progress; MOVE and UP do nothing without it.
     */
    public RangeBound pressedThumb;
    public long startSec;
    public long endSec;
    public long minSeconds;
    public long maxSeconds;
    public final float thumbWidth;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public interface OnRangeSeekBarChangeListener {
        void seekTrimmer(long startMs, long endMs, int thumbAction, RangeBound rangeBound);
    }

    public RangeSeekBarView(Context context, long absoluteMinValue, long absoluteMaxValue) {
        super(context);
        this.absoluteMinValue = absoluteMinValue;
        this.absoluteMaxValue = absoluteMaxValue;
        // A thumb width of 12 dp in pixels, for example 36 px at density 3.
        this.thumbWidth = 12f * context.getResources().getDisplayMetrics().density;
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public RangeSeekBarView(Context context, long absoluteMaxValue) {
        this(context, 0L, absoluteMaxValue);
    }

    public void setMinShootTime(long minShootTime) {
        this.minShootTime = minShootTime;
    }

    public void setMin_cut_time(long minCutTime) {
        setMinShootTime(minCutTime);
    }

    public void setNotifyWhileDragging(boolean notifyWhileDragging) {
        this.notifyWhileDragging = notifyWhileDragging;
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener listener) {
        this.listener = listener;
    }

    public long getSelectedMinValue() {
        return toValue(normalizedMinValue);
    }

    public long getSelectedMaxValue() {
        return toValue(normalizedMaxValue);
    }

    public void setSelectedMinValue(long value) {
        // Clamped to 0 through normalizedMaxValue but not to minGap, so code can set the thumbs
        // closer together than a drag can.
        normalizedMinValue = Math.max(0d, Math.min(toNormalized(value), normalizedMaxValue));
        invalidate();
    }

    public void setSelectedMaxValue(long value) {
        normalizedMaxValue = Math.min(1d, Math.max(toNormalized(value), normalizedMinValue));
        invalidate();
    }

    private long toValue(double normalized) {
        // With a range of 1000 to 11000 ms, 0.5 gives 1000 + 0.5 × 10000 = 6000.
        return (long) (absoluteMinValue + normalized * (absoluteMaxValue - absoluteMinValue));
    }

    private double toNormalized(long value) {
        if (absoluteMaxValue == absoluteMinValue) {
            // An empty range maps every value to 0 instead of dividing by zero.
            return 0d;
        }
        return (double) (value - absoluteMinValue) / (double) (absoluteMaxValue - absoluteMinValue);
    }

    private float toScreen(double normalized) {
        // On a 424 px view with 12 px thumbs, 0 maps to 12 and 1 maps to 412.
        return (float) (thumbWidth + normalized * (getWidth() - 2 * thumbWidth));
    }

    private double screenToNormalized(float x) {
        float width = getWidth() - 2 * thumbWidth;
        if (width <= 0) {
            return 0d;
        }
        // Touches in the margins clamp to the ends: x = 212 on that view gives (212 - 12) / 400 =
        // 0.5.
        return Math.min(1d, Math.max(0d, (x - thumbWidth) / width));
    }

    /** The smallest normalized distance the two thumbs may have. */
    private double minGap() {
        long range = absoluteMaxValue - absoluteMinValue;
        // A minShootTime of 3000 over a 10000 ms range gives 0.3; a minimum longer than the range
        // gives 1.
        return range <= 0 ? 0d : Math.min(1d, (double) minShootTime / range);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = toScreen(normalizedMinValue);
        float right = toScreen(normalizedMaxValue);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x99000000);
        canvas.drawRect(0, 0, left, getHeight(), paint);
        canvas.drawRect(right, 0, getWidth(), getHeight(), paint);
        paint.setColor(Color.WHITE);
        // The white thumbs sit just outside the selection, to the left of left and to the right of
        // right, inside the margins that toScreen leaves.
        canvas.drawRect(left - thumbWidth, 0, left, getHeight(), paint);
        canvas.drawRect(right, 0, right + thumbWidth, getHeight(), paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(thumbWidth / 4);
        canvas.drawRect(left, 0, right, getHeight(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        int action = event.getActionMasked();
        float x = event.getX();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                float minX = toScreen(normalizedMinValue);
                float maxX = toScreen(normalizedMaxValue);
                // On a tie, such as both thumbs at one spot, MIN is taken.
                pressedThumb = Math.abs(x - minX) <= Math.abs(x - maxX) ? RangeBound.MIN : RangeBound.MAX;
                setPressed(true);
                // Keeps a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                moveThumb(x);
                notifyListener(action);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pressedThumb != null) {
                    moveThumb(x);
                    if (notifyWhileDragging) {
                        notifyListener(action);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pressedThumb != null) {
                    moveThumb(x);
                    setPressed(false);
                    // CANCEL is reported as ACTION_UP (1), so the listener sees the drag end
                    // either way.
                    notifyListener(MotionEvent.ACTION_UP);
                    // Cleared only after notifying, so the listener still learns which thumb
                    // moved.
                    pressedThumb = null;
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveThumb(float x) {
        double value = screenToNormalized(x);
        if (pressedThumb == RangeBound.MIN) {
            // With max at 0.8 and a gap of 0.3, the min thumb stops at 0.5. If the gap exceeds
            // max, 0 wins and the gap shrinks.
            normalizedMinValue = Math.max(0d, Math.min(value, normalizedMaxValue - minGap()));
        } else if (pressedThumb == RangeBound.MAX) {
            // The max thumb mirrors this: with min at 0.2 and a gap of 0.3 it stays at 0.5 or
            // above, capped at 1.
            normalizedMaxValue = Math.min(1d, Math.max(value, normalizedMinValue + minGap()));
        }
        invalidate();
    }

    private void notifyListener(int action) {
        if (listener != null) {
            listener.seekTrimmer(getSelectedMinValue(), getSelectedMaxValue(), action, pressedThumb);
        }
    }
}
