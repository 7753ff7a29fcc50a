package com.talrono.obcolorpicker.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

import unnamed.ColorChangeListener;
import unnamed.SeekBarListener;

/**
 * A hue bar (0 to 360). Its listener hears every change, or, with notifyOnRelease, the changes
 * while dragging as "changing" and the final value on release.
 */
public class ObColorPickerHuePicker extends AppCompatSeekBar {
    public ColorChangeListener listener;
    public boolean notifyOnRelease;

    public ObColorPickerHuePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(360);
        setOnSeekBarChangeListener(new SeekBarListener(this, 2));
    }

    public void setOnColorChangeListener(ColorChangeListener listener) {
        this.listener = listener;
    }
}
