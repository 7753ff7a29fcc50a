/*
 * An image view that, when its tag is "borderImage", checks on each press or drag whether the
 * finger lies outside a circle centred in the view, and writes the answer as a flag on the target
 * held by its listener.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

public final class BorderTouchImageView extends AppCompatImageView {

    /**
     * Must be a CallbackHolder whose target is a BorderTouchTarget, because onTouchEvent casts it
     * that way; when it is null, touches change nothing.
     */
    public BorderTouchListener listener;

    public BorderTouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnListener(BorderTouchListener listener) {
        this.listener = listener;
    }

    @Override
    public final boolean performClick() {
        super.performClick();
        return true;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        if ("borderImage".equals(getTag())) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    // Example: a 200 by 200 view has centre (100, 100), and the radius is half the
                    // width, 100. A touch at (180, 180) gives 6400 + 6400 = 12800, which is not
                    // below 10000, so it counts as outside.
                    float x = getWidth() / 2f;
                    float y = getHeight() / 2f;
                    float touchedX = event.getX();
                    float touchedY = event.getY();

                    double scanX = Math.pow(touchedX - x, 2);
                    double scanY = Math.pow(touchedY - y, 2);
                    // A touch inside the inscribed circle clears the flag, one outside sets it.
                    if (scanX + scanY < Math.pow(x, 2)) {
                        if (listener != null) {
                            ((BorderTouchTarget) ((CallbackHolder) listener).target).isTouchOutside = false;
                        }
                    } else {
                        if (listener != null) {
                            ((BorderTouchTarget) ((CallbackHolder) listener).target).isTouchOutside = true;
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    break;

                default:
                    return false;
            }
            // Down, move and up events all end in a click, and any other action returns early. The
            // method always reports the event as not consumed.
            super.performClick();
        }
        return false;
    }
}
