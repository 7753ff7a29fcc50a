/*
 * Connects TrimVideoActivity's fields to views found by id in a root view, and routes three
 * buttons to the activity's onClick. The constructor looks up each required view and assigns it,
 * failing if one is missing or of the wrong type. unbind nulls those fields and detaches the click
 * listeners. It can run only once.
 */
package com.ui.filtervideo.activity;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltelio.videoeffect.GlVideoView;
import com.videoflyermaker.R;

import unnamed.ViewClickListener;

public class TrimVideoActivity_ViewBinding implements Unbinder {
    public TrimVideoActivity target;

    /**
     * These click targets are kept so unbind can detach their listeners.
     */
    public View btnfilterView;
    public View filterPlayPauseView;
    public View btnBackView;

    public TrimVideoActivity_ViewBinding(TrimVideoActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is absent or the view
        // has the wrong type; the description string appears in that message.
        target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.glsurfaceview, "field 'mSurfaceView'", GlVideoView.class);
        target.mRlVideo = Utils.findRequiredViewAsType(source, R.id.layout_surface_view, "field 'mRlVideo'", RelativeLayout.class);
        target.mLlTrimContainer = Utils.findRequiredViewAsType(source, R.id.ll_trim_container, "field 'mLlTrimContainer'", LinearLayout.class);
        target.mHsvEffect = Utils.findRequiredViewAsType(source, R.id.hsv_effect, "field 'mHsvEffect'", HorizontalScrollView.class);
        target.mLlEffectContainer = Utils.findRequiredViewAsType(source, R.id.ll_effect_container, "field 'mLlEffectContainer'", LinearLayout.class);
        // btnfilter is both a field and a click target, so it is found once and then cast for the
        // field.
        View v1 = Utils.findRequiredView(source, R.id.btnfilter, "field 'btnfilter' and method 'onClick'");
        target.btnfilter = Utils.castView(v1, R.id.btnfilter, "field 'btnfilter'", TextView.class);
        btnfilterView = v1;
        // Each listener gets the activity and a distinct index: 0 for btnfilter, 1 for play/pause,
        // 2 for back.
        v1.setOnClickListener(new ViewClickListener(target, 0));
        View v2 = Utils.findRequiredView(source, R.id.filter_PlayPause, "field 'filterPlayPause' and method 'onClick'");
        target.filterPlayPause = Utils.castView(v2, R.id.filter_PlayPause, "field 'filterPlayPause'", ImageView.class);
        filterPlayPauseView = v2;
        v2.setOnClickListener(new ViewClickListener(target, 1));
        target.textTime = Utils.findRequiredViewAsType(source, R.id.textTime, "field 'textTime'", TextView.class);
        target.textTimeSelection = Utils.findRequiredViewAsType(source, R.id.textTimeSelection, "field 'textTimeSelection'", TextView.class);
        target.textSize = Utils.findRequiredViewAsType(source, R.id.textSize, "field 'textSize'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.sbPlayTime = Utils.findRequiredViewAsType(source, R.id.sbPlayTime, "field 'sbPlayTime'", SeekBar.class);

        // The back button is bound only for clicks and has no field on the activity.
        View v3 = Utils.findRequiredView(source, R.id.btnBackFilterVideo, "method 'onClick'");
        btnBackView = v3;
        v3.setOnClickListener(new ViewClickListener(target, 2));
    }

    @Override
    public final void unbind() {
        TrimVideoActivity t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so a second unbind call hits the check above and
        // throws.
        this.target = null;

        t.mSurfaceView = null;
        t.mRlVideo = null;
        t.mLlTrimContainer = null;
        t.mHsvEffect = null;
        t.mLlEffectContainer = null;
        t.btnfilter = null;
        t.filterPlayPause = null;
        t.textTime = null;
        t.textTimeSelection = null;
        t.textSize = null;
        t.tvEndTime = null;
        t.tvTime = null;
        t.sbPlayTime = null;

        // Detaching the listeners stops these views from keeping references to the activity.
        btnfilterView.setOnClickListener(null);
        btnfilterView = null;
        filterPlayPauseView.setOnClickListener(null);
        filterPlayPauseView = null;
        btnBackView.setOnClickListener(null);
        btnBackView = null;
    }
}
