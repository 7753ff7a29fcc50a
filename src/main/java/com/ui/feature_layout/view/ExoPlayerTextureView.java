/*
 * Plays an ExoPlayer video on a TextureView that the user can drag, pinch-scale and tap, and
 * reports those gestures to a VideoCallback. The player is built in the constructor and can be
 * released by saveAndReleasePlayer, which keeps the play-when-ready flag and position, or by
 * releasePlayer, which does not. restartPlayer rebuilds the player and resumes the same media item
 * from the kept position. setVideoUrl stores a cached local path that fitToView and fitInside read
 * to get the first frame's size; they compare it with viewWidth and viewHeight, which callers must
 * set beforehand. onTouchEvent runs a small mode machine in touchMode, and quick double taps
 * switch between fitInside and fitToView.
 */
package com.ui.feature_layout.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.media.MediaMetadataRetriever;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.ViewConfiguration;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.video.VideoSize;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

import unnamed.AppUtils;
import unnamed.MediaFileUtils;
import unnamed.VideoCallback;

public class ExoPlayerTextureView extends TextureView implements Player.Listener {

    public static final int DEFAULT_MODE = 0;
    private static final int TOUCH_MOVE = 1;
    private static final int TOUCH_MULTI = 2;
    public ExoPlayer player;
    public Context context;
    /**
     * Movement in pixels below which an ACTION_UP still counts as a tap; it is taken from the
     * system's scaled touch slop for this context.
     */
    public final int touchSlop;
    /**
     * View position minus the raw finger position at ACTION_DOWN. Adding it to later raw positions
     * keeps the view at the same distance from the finger.
     */
    public float dragOffsetX;
    public float dragOffsetY;
    public float touchDownRawX;
    public float touchDownRawY;
    /**
     * Finger spacing when the pinch began; applyTouchTransform divides the live spacing by it.
     */
    public float pinchStartDistance = 0f;
    private float pinchStartScaleX = 1f;
    private float pinchStartScaleY = 1f;
    private Matrix matrix = new Matrix();
    public final float[] matrixValues = new float[9];
    public Double angle;
    public float scaleWidth;
    public float scaleHeight;
    public float translateX = 0f;
    public float translateY = 0f;
    public float xpoint;
    public float ypoint;
    private PointF pinchMidPoint = new PointF();
    public VideoCallback stickerOperationListener;
    /**
     * Holds DEFAULT_MODE (0), TOUCH_MOVE (1), TOUCH_MULTI (2) or TOUCH_END (4). Only the first
     * three change the transform; TOUCH_END marks an ACTION_UP already handled as a tap.
     */
    public int touchMode = 0;
    private final static int TOUCH_END = 4;
    /**
     * Pixel size of the video's first frame, filled by fitToView. A value of 0 means unknown, and
     * both fit methods then skip the aspect math.
     */
    public int videoOriginalWidth;
    public int videoOriginalHeight;
    /**
     * Target area size supplied by the caller through the setters, not the measured size of this
     * view.
     */
    public int viewWidth;
    public int viewHeight;
    public int scaleType;
    public boolean locked = false;
    public boolean doubleTapToggleEnabled = true;

    /**
     * Uptime in milliseconds of the last single tap. A second tap less than doubleTapTimeout (300
     * ms) later counts as a double tap.
     */
    public long lastTapTime = 0;
    public final int doubleTapTimeout = 300;

    /**
     * Local path of the cached video. An empty or null value means no video, and restartPlayer
     * then loads nothing.
     */
    public String videoSource = "";
    public int videoId = -1;
    public long maxVideoDuration;


    public float xpos;
    public float ypos;
    /**
     * When true, the next double tap runs fitInside; when false, it runs fitToView. Each double
     * tap flips it.
     */
    public boolean isFirstDoubleTap = true;
    /**
     * Percent from 0 to 100, mirrored into the view alpha by setOpacity.
     */
    public int opacity = 100;

    // Store player state for recreation
    public MediaItem mediaItem = null;
    /**
     * Written only by saveAndReleasePlayer. restartPlayer uses it only when the item it loads
     * equals the last loaded mediaItem.
     */
    public long savedPosition = 0;
    public int savedWindowIndex = 0;
    public boolean savedPlayWhenReady = true;

    /**
     * Builds the player only while the context is alive; otherwise player stays null until
     * restartPlayer succeeds. Decoder fallback lets ExoPlayer try another decoder when the
     * preferred one fails to start.
     */
    public ExoPlayerTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxVideoDuration = 10;
        scaleType = 1;
        super.setClickable(true);
        this.context = context;
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        saveAndReleasePlayer();
        if (player == null && AppUtils.isContextAlive(context)) {
            DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(context.getApplicationContext()).setEnableDecoderFallback(true);
            player = new ExoPlayer.Builder(context, renderersFactory).build();
        }
    }


    public boolean getIsFirstDoubleTap() {
        return isFirstDoubleTap;
    }

    public void setIsFirstDoubleTap(boolean value) {
        this.isFirstDoubleTap = value;

    }

    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int id) {
        this.videoId = id;
    }

    /**
     * Reads the state while the player is still live, since nothing can be read from it after
     * release. Nulling the field lets restartPlayer build a fresh instance.
     */
    public final void saveAndReleasePlayer() {
        if (player != null) {
            // Save player state
            savedPlayWhenReady = player.getPlayWhenReady();
            savedPosition = player.getCurrentPosition();
            savedWindowIndex = player.getCurrentWindowIndex();

            // Release player
            player.stop();
            player.release();
            player = null;
        }
    }

    /**
     * Release ExoPlayer and all resources but keep view and configuration
     */
    public final void releasePlayer() {
        // Unlike saveAndReleasePlayer, this leaves the saved fields as they were, so a later
        // restartPlayer resumes from whatever was saved before.
        if (player != null) {
            player.stop();
            player.clearMediaItems();
            player.release();
            player = null;
        }
    }

    /**
     * Creates the player if it is missing and gives it the view's video unless it holds it already
     * (the same video goes on from the saved position), then posts a refit of the view.
     */
    public final void restartPlayer() {
        if (player == null && AppUtils.isContextAlive(context)) {
            DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(context.getApplicationContext()).setEnableDecoderFallback(true);
            player = new ExoPlayer.Builder(context, renderersFactory).build();
        }
        // The URI is built from the cached path, so this compares the same form of URI that was
        // stored in mediaItem.
        MediaItem item = videoSource == null || videoSource.isEmpty() ? null : MediaItem.fromUri(getVideoUrl());
        // Skips reloading when the player already holds this item, so a restart does not jump back
        // in an ongoing playback.
        if (player != null && item != null && !item.equals(player.getCurrentMediaItem())) {
            player.setVideoTextureView(this);
            // For example, after saving at 4000 ms the same source resumes at 4000 ms, while a
            // different source starts at 0.
            player.setMediaItem(item, item.equals(mediaItem) ? savedPosition : 0);
            mediaItem = item;
            player.setPlayWhenReady(savedPlayWhenReady);
            player.prepare();
        }
        // Posted so that the refit runs on the UI thread after work already queued there, such as
        // a pending layout.
        post(this::fitToView);
    }

    /**
     * Mute the player audio
     */
    public final void muteAudio() {
        if (player != null && player.getAudioComponent() != null) {
            player.getAudioComponent().setVolume(0f);
        }
    }

    /**
     * Unmute the player audio
     */
    public final void unmuteAudio() {
        if (player != null && player.getAudioComponent() != null) {
            player.getAudioComponent().setVolume(1f);
        }
    }

    /**
     * Pause video playback
     */
    public final void pausePlayback() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    /**
     * Start video playback
     */
    public final void startPlayback() {
        if (player != null) {
            player.play();
        }
    }


    @Override
    public void setAlpha(float alpha) {
        super.setAlpha(alpha);
    }

    public Double getAngle() {
        return angle;
    }

    public void setAngle(Double angle) {
        this.angle = angle;
    }

    public float getCurrentTranslateX() {
        return this.getTranslationX();
    }

    public float getCurrentTranslateY() {
        return this.getTranslationY();
    }

    public float getXpoint() {
        return xpoint;
    }

    public float getYpoint() {
        return ypoint;
    }

    public void setXpoint(float xpoint) {
        this.xpoint = xpoint;
    }

    public void setYpoint(float ypoint) {
        this.ypoint = ypoint;
    }

    public void setVideoUrl(String videoUrl) {
        String localPath = MediaFileUtils.cacheVideoFile(context, videoUrl);
        this.videoSource = localPath;
    }

    public String getVideoUrl() {
            return MediaFileUtils.toFileUriString(videoSource);
    }


    public void setOpacity(int opacity) {
        this.opacity = opacity;
        // For example, an opacity of 50 sets alpha 0.5.
        this.setAlpha(opacity / 100.0f);

    }

    public int getOpacity() {
        return opacity;

    }

    public void setViewWidth(int width) {
        this.viewWidth = width;
    }

    public void setViewHeight(int height) {
        this.viewHeight = height;
    }

    public int getScaleType() {
        return scaleType;
    }

    public void setScaleType(int scaleType) {
        this.scaleType = scaleType;
    }

    public float getScaleWidth() {
        return scaleWidth;
    }

    public void setScaleWidth(float scaleWidth) {
        this.scaleWidth = scaleWidth;
    }

    public float getScaleHight() {
        return scaleHeight;
    }

    public void setScaleHight(float scaleHeight) {
        this.scaleHeight = scaleHeight;
    }

    public float getXpos() {
        return xpos;
    }

    public void setXpos(float xpos) {
        this.xpos = xpos;
    }

    public float getYpos() {
        return ypos;
    }

    public void setYpos(float ypos) {
        this.ypos = ypos;
    }

    public void setOnVideoStickerOperationListener(VideoCallback onVideoStickerOperationListener) {
        this.stickerOperationListener = onVideoStickerOperationListener;
    }

    /**
     * Reads the rotation from the view matrix. A rotation of 30° stores MSCALE_X = cos 30 ≈ 0.866
     * and MSKEW_X = -sin 30 = -0.5; atan2 gives -30°, and the negation returns 30.
     */
    public float getCurrentAngle() {
        Matrix matrix = this.getMatrix();
        matrix.getValues(matrixValues);
        double skewX = matrixValues[Matrix.MSKEW_X];
        matrix.getValues(matrixValues);
        return (float) Math.toDegrees(-Math.atan2(skewX, matrixValues[Matrix.MSCALE_X]));
    }

    public Integer getVideoOriginalWidth() {
        return videoOriginalWidth;
    }

    public Integer getVideoOriginalHeight() {
        return videoOriginalHeight;
    }

    /**
     * Asks the platform metadata retriever for the has-audio flag and treats only "yes" as true.
     * Any exception gives false, and the retriever is released in the finally block on both paths.
     */
    public final boolean hasAudioTrack() {
        boolean hasAudio = false;
        MediaMetadataRetriever retriever = null;
        try {
            retriever = new MediaMetadataRetriever();
            String localPath = getVideoUrl();
            localPath = localPath.replace("file://", "");
            retriever.setDataSource(localPath);

            String hasAudioStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO);

            hasAudio = hasAudioStr != null && hasAudioStr.equals("yes");

        } catch (IllegalArgumentException iae) {
            iae.printStackTrace();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            if (retriever != null) {
                try {
                    retriever.release();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return hasAudio;
    }

    /**
     * Treats a missing player or audio component as muted; otherwise any volume above 0 means
     * unmuted. The result is also cached in muteVideo for getMuteVideo.
     */
    public final boolean updateMuteState() {
        if (player == null || player.getAudioComponent() == null) {
            muteVideo = true;
            return muteVideo;
        }
        if (player.getAudioComponent().getVolume() > 0) {
            muteVideo = false;
            return muteVideo;
        } else {
            muteVideo = true;
            return muteVideo;
        }

    }

    public boolean getMuteVideo() {
        return muteVideo;
    }

    /**
     * Recomputes from the player on each call, unlike getMuteVideo, which returns the last cached
     * value.
     */
    public final boolean isMuted() {
        return updateMuteState();
    }

    public final boolean hasAudio() {
        return hasAudioTrack();
    }

    /** Whether the sticker's video has a sound track to mix into the export. */
    public final boolean hasVideoTrack() {
        return hasAudioTrack();
    }

    public boolean muteVideo;

    /**
     * Four corners in the view's own coordinates as x,y pairs, in the order top-left, top-right,
     * bottom-left, bottom-right.
     */
    public float[] getBoundPoints() {
        return new float[]{
                0, 0,
                this.getWidth(), 0,
                0, this.getHeight(),
                this.getWidth(), this.getHeight()
        };
    }

    public float getCurrentWidth() {
        return this.getWidth() * this.getScaleX();
    }

    public float getCurrentHeight() {
        return this.getHeight() * this.getScaleY();
    }

    /**
     * getTransform fills the passed matrix with the texture content transform, so the corners are
     * mapped by what setMatrix or setTransform set, not by the view's scale or position
     * properties.
     */
    public float[] getMappedBoundPoints() {
        float[] dst = new float[8];
        float[] src = getBoundPoints();
        Matrix transform = getTransform(getMatrix());
        transform.mapPoints(dst, src);
        return dst;
    }

    /**
     * Takes only the MSCALE_X and MSCALE_Y entries of a 9-value matrix array and applies them as
     * view scale.
     */
    public void setViewScale(float[] scaleMatrixValues) {
        getTransform(null);
        this.setScaleX(scaleMatrixValues[Matrix.MSCALE_X]);
        this.setScaleY(scaleMatrixValues[Matrix.MSCALE_Y]);
        invalidate();
    }

    /**
     * Uses the matrix translation as absolute view x and y, and keeps a copy in translateX and
     * translateY.
     */
    public void setViewTranslate(float[] translateMatrixValues) {
        getTransform(null);
        this.translateX = translateMatrixValues[Matrix.MTRANS_X];
        this.translateY = translateMatrixValues[Matrix.MTRANS_Y];
        this.setX(translateX);
        this.setY(translateY);
        invalidate();
    }

    /**
     * Drag: the offset recorded at ACTION_DOWN keeps the view at the same distance from the
     * finger. Pinch: the scale at pinch start is multiplied by the current distance over
     * pinchStartDistance. For example, 150 over 100 multiplies it by 1.5.
     */
    public final void applyTouchTransform(MotionEvent event) {
        if (touchMode == TOUCH_MOVE) {
            event.getRawX();
            event.getRawY();
            // Raw coordinates are screen-based, so the view moving under the finger does not feed
            // back into the drag.
            this.setX(event.getRawX() + dragOffsetX);
            this.setY(event.getRawY() + dragOffsetY);
        } else if (touchMode == TOUCH_MULTI) {
            float distance = getPinchDistance(event);
            pinchAngle(event);
            float scalex = pinchStartScaleX;
            float scaley = pinchStartScaleY;
            // Multiplies the scale at pinch start rather than the current scale, so repeated move
            // events do not compound. Both axes use the same ratio, which keeps the aspect.
            scalex = scalex * (distance / pinchStartDistance);
            scaley = scaley * (distance / pinchStartDistance);
            this.setScaleX(scalex);
            this.setScaleY(scaley);
        }
    }

    /**
     * Cover fit. The texture stretches the video to the view, so the effective scale is sx by sy;
     * multiplying by s/sx and s/sy makes both axes s, the larger factor. For a 1920x1080 video in
     * a 1080x1920 area, sx=0.5625 and sy≈1.778, giving scaleX≈3.16 and scaleY=1.
     */
    public final void fitToView() {
        String localPath = getVideoUrl();
        if (localPath != null && !localPath.isEmpty()) {
            localPath = localPath.replace("file://", "");
            File file = new File(localPath);
            // If the file is missing, the previously read dimensions stay in use.
            if (file.exists()) {
                this.videoOriginalWidth = getVideoDimension(file, "w");
                this.videoOriginalHeight = getVideoDimension(file, "h");
            }
        }

        if (viewWidth > 0 && viewHeight > 0 && videoOriginalWidth > 0 && videoOriginalHeight > 0) {
            float sx = (float) viewWidth / videoOriginalWidth;
            float sy = (float) viewHeight / videoOriginalHeight;
            float s = Math.max(sx, sy);

            this.setScaleX(s / sx);
            this.setScaleY(s / sy);
            this.setRotation(0f);
            this.setX(0f);
            this.setY(0f);
        } else {
            this.setScaleX(1f);
            this.setScaleY(1f);
            this.setRotation(0f);
            this.setX(0f);
            this.setY(0f);
        }

        invalidate();
    }

    /**
     * Leaves the transform unchanged when any size is unknown. Unlike fitToView, it zeros
     * translation, which returns the view to its layout position instead of the parent origin.
     */
    public final void fitInside() {
        if (viewWidth <= 0 || viewHeight <= 0 || videoOriginalWidth <= 0 || videoOriginalHeight <= 0)
            return;

        // A video that fits is shown at its pixel size. A 640x360 video in a 1080x1920 area gets
        // scaleX≈0.593 and scaleY=0.1875, which is exactly 640x360 pixels.
        if (videoOriginalWidth <= viewWidth && videoOriginalHeight <= viewHeight) {
            float scaleX = (float) videoOriginalWidth / viewWidth;
            float scaleY = (float) videoOriginalHeight / viewHeight;

            setScaleX(scaleX);
            setScaleY(scaleY);
            setRotation(0f);
            setTranslationX(0f);
            setTranslationY(0f);
            invalidate();
        } else {
            // Contain fit with the smaller factor. A 1920x1080 video in a 1080x1920 area gives
            // s=0.5625, scaleX=1 and scaleY≈0.316, so it shows at 1080x607.5 with empty bands.
            float sx = (float) viewWidth / videoOriginalWidth;
            float sy = (float) viewHeight / videoOriginalHeight;
            float s = Math.min(sx, sy);

            this.setScaleX(s / sx);
            this.setScaleY(s / sy);
            this.setRotation(0f);
            this.setTranslationX(0f);
            this.setTranslationY(0f);
            invalidate();
        }
    }

    /**
     * While locked, moves are ignored and no scale-end or move-end callback fires, but ACTION_DOWN
     * still sets up a drag and taps and double taps are still reported.
     */
    public final void setTouchLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    public static void pinchAngle(MotionEvent event) {
        if (event == null || event.getPointerCount() < 2) return;

        float x1 = event.getX(0);
        float y1 = event.getY(0);

        float x2 = event.getX(1);
        float y2 = event.getY(1);

        double angleRad = Math.atan2(y2 - y1, x2 - x1); // [-π, π]
        double angleDeg = Math.toDegrees(angleRad);
    }

    /**
     * Straight-line spacing of the first two pointers, or 0 with fewer than two. For pointers at
     * (0,0) and (90,120) it returns 150.
     */
    public static float getPinchDistance(MotionEvent event) {
        if (event == null || event.getPointerCount() < 2) {
            return 0f;
        }

        float x1 = event.getX(0);
        float y1 = event.getY(0);
        float x2 = event.getX(1);
        float y2 = event.getY(1);

        double dx = x1 - x2;
        double dy = y1 - y2;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchMode = TOUCH_MOVE;
                // The offset is taken from the view position at press time; applyTouchTransform
                // adds it to later raw positions.
                dragOffsetX = this.getX() - event.getRawX();
                dragOffsetY = this.getY() - event.getRawY();
                touchDownRawX = event.getRawX();
                touchDownRawY = event.getRawY();
                Double angleCur = Math.toDegrees(Math.atan2(touchDownRawX - this.getPivotX(), this.getPivotY() - touchDownRawY));
                applyTouchTransform(event);
                break;
            // Each additional finger resets the pinch baseline to the current spacing and scale,
            // so scaling continues smoothly from where it is.
            case MotionEvent.ACTION_POINTER_DOWN:
                pinchStartDistance = getPinchDistance(event);
                pinchStartScaleX = this.getScaleX();
                pinchStartScaleY = this.getScaleY();
                if (event.getPointerCount() == 2) {
                    pinchAngle(event);
                }
                touchMode = TOUCH_MULTI;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!locked) applyTouchTransform(event);
                break;
            // Lifting a finger ends the pinch and resets the mode, so the remaining finger does
            // not drag until a new ACTION_DOWN.
            case MotionEvent.ACTION_POINTER_UP:
                if (!locked) {
                    if (touchMode == TOUCH_MULTI) {
                        if (stickerOperationListener != null) {
                            float translationX = this.getTranslationX();
                            float x = this.getX();
                            stickerOperationListener.onScaleEnd();
                        }
                    }
                    touchMode = DEFAULT_MODE;
                }
                break;
            // Only a drag-mode press that moved less than touchSlop on both axes is a tap, so a
            // pinch never counts. For example, taps at 1000 ms and 1200 ms are 200 ms apart, under
            // 300, and form a double tap.
            case MotionEvent.ACTION_UP:
                long currentTime = SystemClock.uptimeMillis();
                if (touchMode == TOUCH_MOVE && Math.abs(event.getRawX() - touchDownRawX) < touchSlop && Math.abs(event.getRawY() - touchDownRawY) < touchSlop) {
                    // Moving to TOUCH_END keeps the move-end branch below from also firing for a
                    // tap.
                    touchMode = TOUCH_END;
                    if (currentTime - lastTapTime < doubleTapTimeout) {
                        if (doubleTapToggleEnabled) {
                            if (isFirstDoubleTap) {
                                fitInside();
                                isFirstDoubleTap = false;
                                if (stickerOperationListener != null) {
                                    stickerOperationListener.onDoubleTap(true);
                                }
                            } else {
                                fitToView();
                                isFirstDoubleTap = true;
                                if (stickerOperationListener != null) {
                                    stickerOperationListener.onDoubleTap(false);
                                }
                            }
                            invalidate();
                        }
                    } else {
                        if (stickerOperationListener != null) {
                            stickerOperationListener.onTap();
                        }

                        // Only single taps update this time, so after a double tap the next tap is
                        // still measured from the first one.
                        lastTapTime = currentTime;
                    }
                }

                // Reached only for a press that moved at least touchSlop; a tap has already
                // switched the mode away from TOUCH_MOVE.
                if (touchMode == TOUCH_MOVE && !locked && (stickerOperationListener != null)) {

                    setScaleType(1);
                    stickerOperationListener.onMoveEnd();
                    invalidate();
                }
                touchMode = DEFAULT_MODE;
                break;
            // Other actions, such as a cancel, are not consumed, and touchMode stays as it was.
            default:
                return false;
        }
        return true;
    }

    /**
     * Reads the width ("w") or otherwise the height of the first frame of a video file
     */
    public static int getVideoDimension(File f, String dimension) {
        int result = 0;
        Bitmap frame;
        MediaMetadataRetriever mediaMetadataRetriever = null;
        FileInputStream fileInputStream = null;
        try {

            mediaMetadataRetriever = new MediaMetadataRetriever();
            fileInputStream = new FileInputStream(f.getAbsolutePath());
            if (fileInputStream.available() != 0) {
                mediaMetadataRetriever.setDataSource(fileInputStream.getFD());
                frame = mediaMetadataRetriever.getFrameAtTime();
                if (dimension.equals("w")) {
                    result = frame.getWidth();
                } else {
                    result = frame.getHeight();
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (RuntimeException rte) {
            rte.printStackTrace();
        } finally {

            if (mediaMetadataRetriever != null) {
                try {
                    mediaMetadataRetriever.release();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }

            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
        return result;
    }

    /**
     * Sets the texture content transform, not the view matrix; getMappedBoundPoints reads it back.
     */
    public void setMatrix(Matrix matrix) {
        this.setTransform(matrix);
    }

    public ExoPlayer getPlayer() {
        return player;
    }

    public void setMaxVideoDuration(long duration) {
        this.maxVideoDuration = duration;
    }

    public long getMaxVideoDuration() {
        return maxVideoDuration;
    }

    /**
     * Each Player.Listener override forwards to the interface default, and final stops subclasses
     * from overriding it.
     */
    @Override
    public final void onDeviceInfoChanged(DeviceInfo deviceInfo) {
        Player.Listener.super.onDeviceInfoChanged(deviceInfo);
    }

    @Override
    public final void onMetadata(Metadata metadata) {
        Player.Listener.super.onMetadata(metadata);
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        Player.Listener.super.onPlaybackStateChanged(playbackState);
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        Player.Listener.super.onPlayWhenReadyChanged(playWhenReady, reason);
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
        Player.Listener.super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason);
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        Player.Listener.super.onIsPlayingChanged(isPlaying);
    }

    @Override
    public final void onRepeatModeChanged(int repeatMode) {
        Player.Listener.super.onRepeatModeChanged(repeatMode);
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        Player.Listener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
    }

    @Override
    public final void onIsLoadingChanged(boolean isLoading) {
        Player.Listener.super.onIsLoadingChanged(isLoading);
    }

    @Override
    public final void onAvailableCommandsChanged(Player.Commands availableCommands) {
        Player.Listener.super.onAvailableCommandsChanged(availableCommands);
    }

    @Override
    public final void onTracksChanged(Tracks tracks) {
        Player.Listener.super.onTracksChanged(tracks);
    }

    @Override
    public final void onEvents(Player player, Player.Events events) {
        Player.Listener.super.onEvents(player, events);
    }

    @Override
    public final void onMediaItemTransition(MediaItem mediaItem, int reason) {
        Player.Listener.super.onMediaItemTransition(mediaItem, reason);
    }

    @Override
    public final void onSeekBackIncrementChanged(long seekBackIncrementMs) {
        Player.Listener.super.onSeekBackIncrementChanged(seekBackIncrementMs);
    }

    @Override
    public final void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {
        Player.Listener.super.onSeekForwardIncrementChanged(seekForwardIncrementMs);
    }

    @Override
    public final void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {
        Player.Listener.super.onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs);
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        Player.Listener.super.onPlaybackParametersChanged(playbackParameters);
    }

    @Override
    public final void onRenderedFirstFrame() {
        Player.Listener.super.onRenderedFirstFrame();
    }

    @Override
    public final void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
        Player.Listener.super.onTrackSelectionParametersChanged(parameters);
    }

    @Override
    public final void onCues(CueGroup cueGroup) {
        Player.Listener.super.onCues(cueGroup);
    }

    @Override
    public final void onCues(List cues) {
        Player.Listener.super.onCues(cues);
    }

    @Override
    public final void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
        Player.Listener.super.onPlaylistMetadataChanged(mediaMetadata);
    }

    @Override
    public final void onAudioAttributesChanged(AudioAttributes audioAttributes) {
        Player.Listener.super.onAudioAttributesChanged(audioAttributes);
    }

    @Override
    public final void onVolumeChanged(float volume) {
        Player.Listener.super.onVolumeChanged(volume);
    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
        Player.Listener.super.onSkipSilenceEnabledChanged(skipSilenceEnabled);
    }

    @Override
    public final void onDeviceVolumeChanged(int volume, boolean muted) {
        Player.Listener.super.onDeviceVolumeChanged(volume, muted);
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
        Player.Listener.super.onVideoSizeChanged(videoSize);
    }

    @Override
    public final void onSurfaceSizeChanged(int width, int height) {
        Player.Listener.super.onSurfaceSizeChanged(width, height);
    }

    /**
     * View callback, not a player one. A resize does not refit the video, so callers run fitToView
     * or fitInside themselves.
     */
    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

    }

    @Override
    public final void onAudioSessionIdChanged(int audioSessionId) {
        Player.Listener.super.onAudioSessionIdChanged(audioSessionId);
    }

    public final void onSeekProcessed() {
    }

    @Override
    public final void onLoadingChanged(boolean isLoading) {
        Player.Listener.super.onLoadingChanged(isLoading);
    }

    @Override
    public final void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        Player.Listener.super.onMediaMetadataChanged(mediaMetadata);
    }

    @Override
    public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        Player.Listener.super.onPlayerStateChanged(playWhenReady, playbackState);
    }

    @Override
    public final void onPositionDiscontinuity(int reason) {
        Player.Listener.super.onPositionDiscontinuity(reason);
    }

    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        Player.Listener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);
    }

    @Override
    public final void onPlayerErrorChanged(PlaybackException error) {
        Player.Listener.super.onPlayerErrorChanged(error);
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        Player.Listener.super.onPlayerError(error);
    }

    @Override
    public final void onTimelineChanged(Timeline timeline, int reason) {
        Player.Listener.super.onTimelineChanged(timeline, reason);
    }
}
