/*
 * Wraps a FrameLayout whose touches all go to a GestureDetector driven by a ParentGestureListener,
 * built with this layout and the value 5. It also holds a frame id, a listener and an
 * ExoPlayerTextureView reference for that gesture code to use.
 */
package com.ui.feature_layout.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import unnamed.ParentGestureListener;
import unnamed.ParentVideoFrameLayoutListener;

public class ParentVideoFrameLayout extends FrameLayout {
    public static final int DEFAULT_MODE = 0;
    public int frameId = DEFAULT_ID;
    public ParentVideoFrameLayoutListener parentListener;
    public ExoPlayerTextureView videoView;
    private static final int DEFAULT_ID = -1;
    public final GestureDetector gestureDetector;

    public ParentVideoFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setClickable(true);
        gestureDetector = new GestureDetector(context, new ParentGestureListener(this, 5));
    }

    public int getFrameId() {
        return this.frameId;
    }

    public void setFrameId(int frameId) {
        this.frameId = frameId;
    }

    public void setOnParentVideoFrameLayoutOperationListener(ParentVideoFrameLayoutListener onVideoStickerOperationListener) {
        this.parentListener = onVideoStickerOperationListener;
    }

    /**
     * Returns the video view stored by setIsFirstDoubleTap.
     */
    public ExoPlayerTextureView getIsFirstDoubleTap() {
        return videoView;
    }

    public void setIsFirstDoubleTap(ExoPlayerTextureView cachedVideoView) {
        this.videoView = cachedVideoView;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent e) {
        // Consumes an event only when the detector reports it handled.
        return gestureDetector.onTouchEvent(e);
    }


}
