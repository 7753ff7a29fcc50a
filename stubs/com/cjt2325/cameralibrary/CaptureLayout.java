// Stand-in for com.cjt2325.cameralibrary.CaptureLayout (cjt2325 cameralibrary, not served):
// the camera screen's bottom bar of capture, cancel and confirm buttons. Written from its callers
// (unnamed.CallbackHolder, unnamed.CaptureLayoutClickListener); only the members they use.
package com.cjt2325.cameralibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import unnamed.ActionListener2;

public class CaptureLayout extends FrameLayout {
    /** Hears of capture, record and zoom events. */
    public ActionListener2 a;
    /** The return button, hidden while a result is shown. */
    public View b;
    /** The confirm button, shown once something was captured. */
    public View c;
    /** The cancel button, shown once something was captured. */
    public View d;
    /** The capture button. */
    public View f;
    /** Width of the bar in pixels. */
    public int o;

    public CaptureLayout(Context context) {
        this(context, null);
    }

    public CaptureLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        b = new View(context);
        c = new View(context);
        d = new View(context);
        f = new View(context);
        c.setVisibility(View.GONE);
        d.setVisibility(View.GONE);
        addView(b);
        addView(c);
        addView(d);
        addView(f);
        o = context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Hides the capture hint; the stand-in shows none, so there is nothing to hide. */
    public void a() {
    }
}
