package com.ui.videcrop.cropview.window;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;

/**
 * Shows a video (on a TextureView, fitted inside this view) with a crop window over it. The crop
 * rectangle comes back in the video's own pixels: left and top are the offset, right and bottom
 * the width and height (the order of ffmpeg's crop filter).
 */
public class CropVideoView extends FrameLayout {
    public final TextureView textureView;
    public final CropOverlayView cropOverlayView;
    public int videoWidth;
    public int videoHeight;
    public int videoRotation;
    public int aspectRatioX = 1;
    public int aspectRatioY = 1;

    public CropVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textureView = new TextureView(context);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        cropOverlayView = new CropOverlayView(context);
        addView(cropOverlayView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPlayer(Player player) {
        if (player != null) {
            player.setVideoTextureView(textureView);
        }
    }

    public void setFixedAspectRatio(boolean fixedAspectRatio) {
        cropOverlayView.setFixedAspectRatio(fixedAspectRatio);
    }

    /** Where the video is drawn inside this view, keeping its proportions. */
    public RectF getVideoBounds() {
        float viewWidth = getWidth();
        float viewHeight = getHeight();
        if (videoWidth <= 0 || videoHeight <= 0 || viewWidth <= 0 || viewHeight <= 0) {
            return new RectF(0, 0, viewWidth, viewHeight);
        }
        float scale = Math.min(viewWidth / videoWidth, viewHeight / videoHeight);
        float width = videoWidth * scale;
        float height = videoHeight * scale;
        float left = (viewWidth - width) / 2;
        float top = (viewHeight - height) / 2;
        return new RectF(left, top, left + width, top + height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        RectF bounds = getVideoBounds();
        // The texture fills the view; it is scaled down to the video's proportions.
        Matrix matrix = new Matrix();
        matrix.setRectToRect(new RectF(0, 0, getWidth(), getHeight()), bounds, Matrix.ScaleToFit.FILL);
        textureView.setTransform(matrix);
        if (changed || cropOverlayView.bounds.isEmpty() || !cropOverlayView.bounds.equals(bounds)) {
            cropOverlayView.setBounds(bounds);
        }
    }

    /** The crop window in video pixels: (x, y, width, height) as (left, top, right, bottom). */
    public Rect getCropRect() {
        RectF bounds = getVideoBounds();
        RectF window = cropOverlayView.window;
        if (bounds.isEmpty() || window.isEmpty() || videoWidth <= 0 || videoHeight <= 0) {
            return new Rect(0, 0, videoWidth, videoHeight);
        }
        float scale = videoWidth / bounds.width();
        int x = Math.max(0, Math.round((window.left - bounds.left) * scale));
        int y = Math.max(0, Math.round((window.top - bounds.top) * scale));
        int width = Math.min(videoWidth - x, Math.round(window.width() * scale));
        int height = Math.min(videoHeight - y, Math.round(window.height() * scale));
        // Even sizes, which the encoders need.
        width -= width % 2;
        height -= height % 2;
        return new Rect(x, y, width, height);
    }
}
