/*
 * Each constructor adds the strike-through bit to the paint flags once the superclass has set up
 * the view.
 */
package com.ui.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view whose text is struck through (an original price beside the offer).
 */
public class StrikeTextView extends AppCompatTextView {

    public StrikeTextView(Context context) {
        super(context);
        strike();
    }

    public StrikeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strike();
    }

    public StrikeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        strike();
    }

    private void strike() {
        // The OR keeps every paint flag that is already set and adds only the strike-through bit.
        setPaintFlags(getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
