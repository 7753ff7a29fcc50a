/*
 * A seek bar that runs from 0 to 255, starts fully opaque and keeps the chosen opacity in op.
 */
package com.talrono.obcolorpicker.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

import unnamed.SeekBarListener;

/**
 * An opacity bar (0 to 255); the chosen opacity is kept in op.
 */
public class ObColorPickerOpacityPicker extends AppCompatSeekBar {
    /**
     * The bar starts at 255, fully opaque.
     */
    public int op = 255;

    public ObColorPickerOpacityPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(255);
        setProgress(op);
        setOnSeekBarChangeListener(new SeekBarListener(this, 3));
    }

    /**
     * This only stores the value; the bar's position does not move.
     */
    public void setOp(int op) {
        this.op = op;
    }
}
