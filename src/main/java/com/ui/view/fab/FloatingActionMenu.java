package com.ui.view.fab;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import unnamed.ClickDispatcher3;
import unnamed.ColorAnimationListener;

/**
 * A column of FloatingActionButtons under one menu button. A click on the menu button opens the
 * menu (ClickDispatcher3 type 10 shows the buttons one after another) or closes it.
 */
public class FloatingActionMenu extends LinearLayout {
    /** Rotates the menu icon to its open state. */
    public final AnimatorSet a = new AnimatorSet();
    /** Rotates the menu icon back to its closed state. */
    public final AnimatorSet b = new AnimatorSet();
    /** A custom icon toggle set; when null, {@link #a} and {@link #b} are used. */
    public AnimatorSet c;
    /** Whether the menu is open. */
    public boolean p;
    /** Whether the menu is opening (true) or closing (false). */
    public boolean r;
    /** Whether opening and closing are animated. */
    public boolean T = true;
    /** Whether the menu icon is animated. */
    public boolean d0 = true;
    /** Background colour shown behind an open menu; 0 shows none. */
    public int j0;
    /** Fades the background in. */
    public ValueAnimator h0;
    /** Fades the background out. */
    public ValueAnimator i0;
    public final Handler t = new Handler(Looper.getMainLooper());
    /** Delay in ms between two buttons. */
    public int Q = 50;
    public FloatingActionButton menuButton;

    public FloatingActionMenu(Context context) {
        this(context, null);
    }

    public FloatingActionMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.END | Gravity.BOTTOM);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof FloatingActionButton) {
                child.setVisibility(View.INVISIBLE);
            }
        }
        menuButton = new FloatingActionButton(getContext());
        menuButton.setImageResource(android.R.drawable.ic_menu_share);
        addView(menuButton);
        a.play(ObjectAnimator.ofFloat(menuButton, "rotation", 0f, 135f));
        b.play(ObjectAnimator.ofFloat(menuButton, "rotation", 135f, 0f));
        menuButton.setOnClickListener(new ClickDispatcher3(this, 10));
        setBackgroundColor(0);
        if (j0 != 0) {
            int alpha = Color.alpha(j0);
            h0 = ValueAnimator.ofInt(0, alpha);
            h0.addUpdateListener(new ColorAnimationListener(this, Color.red(j0), Color.green(j0), Color.blue(j0), 0));
            i0 = ValueAnimator.ofInt(alpha, 0);
            i0.addUpdateListener(new ColorAnimationListener(this, Color.red(j0), Color.green(j0), Color.blue(j0), 1));
        }
    }

    /** Closes the menu: hides the buttons one after another, then marks it closed. */
    public void a(final boolean animate) {
        if (!p) {
            return;
        }
        if (j0 != 0 && i0 != null) {
            i0.start();
        }
        if (d0) {
            if (c != null) {
                c.start();
            } else {
                a.cancel();
                b.start();
            }
        }
        r = false;
        int delay = 0;
        int count = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof FloatingActionButton && child != menuButton && child.getVisibility() != View.GONE) {
                count++;
                final FloatingActionButton button = (FloatingActionButton) child;
                t.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (p) {
                            button.hide(animate);
                        }
                    }
                }, delay);
                delay += Q;
            }
        }
        t.postDelayed(new Runnable() {
            @Override
            public void run() {
                p = false;
            }
        }, (long) Q * (count + 1));
    }
}
