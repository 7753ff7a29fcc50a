package com.ui.view.fab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

/**
 * A round action button of a FloatingActionMenu. It keeps its click listener in {@link #x} so a
 * label or the menu can forward a click to it.
 */
public class FloatingActionButton extends ImageButton {
    /** The click listener set on this button. */
    public View.OnClickListener x;

    public FloatingActionButton(Context context) {
        super(context);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        super.setOnClickListener(listener);
        this.x = listener;
    }

    /** Shows the button, growing it from nothing when animated. */
    public void show(boolean animate) {
        if (getVisibility() == View.VISIBLE) {
            return;
        }
        setVisibility(View.VISIBLE);
        if (animate) {
            setScaleX(0f);
            setScaleY(0f);
            animate().scaleX(1f).scaleY(1f).setDuration(200L).start();
        }
    }

    /** Hides the button (it keeps its place), shrinking it first when animated. */
    public void hide(boolean animate) {
        if (getVisibility() != View.VISIBLE) {
            return;
        }
        if (animate) {
            animate().scaleX(0f).scaleY(0f).setDuration(200L).withEndAction(new Runnable() {
                @Override
                public void run() {
                    setVisibility(View.INVISIBLE);
                    setScaleX(1f);
                    setScaleY(1f);
                }
            }).start();
        } else {
            setVisibility(View.INVISIBLE);
        }
    }
}
