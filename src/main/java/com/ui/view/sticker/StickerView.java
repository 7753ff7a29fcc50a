/*
 * Hosts a stack of stickers drawn on top of this layout's child views, tracks one selected
 * sticker, and lets the user drag, pinch, rotate and nudge it with touch, corner icons or step
 * methods. Every transform is staged in the shared tempMatrix (pinch and drag start from
 * savedMatrix) and then handed to the sticker, with optional center clamping and 45-degree
 * snapping. The same base width and height that position incoming stickers are later divided back
 * out when exporting sticker and video state to JSON model objects, so setBaseSize or one of the
 * placing calls must run before any export. Calls made before layout are deferred with post so
 * that getWidth and getHeight are real.
 */
package com.ui.view.sticker;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.ui.feature_layout.view.ExoPlayerTextureView;
import com.ui.feature_layout.view.ParentVideoFrameLayout;
import com.videoflyermaker.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import unnamed.ScaleHandler;
import unnamed.StickerAddTask;
import unnamed.CrashReporter;
import unnamed.ParentOperationListener;
import unnamed.IconClickListener;
import unnamed.VideoViewLayoutTask;
import unnamed.StickerVideoCallback;
import unnamed.PlaceStickerTask;
import unnamed.ImageSticker;
import unnamed.RestoreVideoTask;
import unnamed.PlayerListener;
import unnamed.ActivityUtils;
import unnamed.StickerJson;
import unnamed.VideoFilterHelper;
import unnamed.FrameImageSticker;
import unnamed.LruBuffer;
import unnamed.StickerIcon;
import unnamed.Sticker;
import unnamed.ImageStickerJson;
import unnamed.PermissionList;
import unnamed.ColorCompat;
import unnamed.PermissionErrorListener;
import unnamed.TextSticker;
import unnamed.ErrorUtils;

public class StickerView extends FrameLayout {
    /**
     * Icon hit on the last ACTION_DOWN; it receives the move and up callbacks while touchMode is
     * 3.
     */
    public StickerIcon touchedIcon;
    /**
     * View coordinates of the last down event; findTouchedIcon and findStickerAtTouch read these
     * fields rather than taking parameters, so they must be set first.
     */
    public float touchDownX;
    public float touchDownY;
    /**
     * The selected sticker that every nudge, rotate, scale, border and icon operation acts on;
     * null means nothing is selected and those operations do nothing.
     */
    public Sticker currentSticker;
    /**
     * View-wide lock; isLocked also reports true when the selected sticker is itself locked or
     * hidden.
     */
    public boolean locked;
    /**
     * When set, the step methods and one-finger drags keep the sticker's center inside the view
     * through mezoomleft_me; two-finger pinches do not.
     */
    public boolean constrained;
    public PlayerListener stickerListener;
    /**
     * Width of the design the stored positions refer to; getScaleX divides the view width by it,
     * so it must be set to a positive value before positions are exported or restored.
     */
    public float baseWidth = 0;
    public float baseHeight = 0;
    public boolean showRotationGuides = false;
    public boolean showGrid = false;
    /**
     * Stamped onto each sticker as it is added; type 3 also triggers setStickerVisibility during
     * the add.
     */
    public int stickerType = -1;
    /**
     * Paint order is list order, so index 0 is at the bottom; hit testing walks from the end so
     * the topmost sticker wins.
     */
    public final ArrayList<Sticker> stickers = new ArrayList<>();
    public final ArrayList<StickerIcon> icons = new ArrayList<>(4);
    public final Paint borderPaint = new Paint();
    public final Paint centerPaint = new Paint();
    public final Paint gridPaint = new Paint();
    public final Paint guidePaint = new Paint();
    public final RectF canvasBounds = new RectF();
    /**
     * Copy of the selected sticker's matrix taken at ACTION_DOWN; drag and pinch rebuild from it
     * on every move so deltas do not accumulate.
     */
    public final Matrix savedMatrix = new Matrix();
    /**
     * Shared scratch matrix used by every transform method; each one sets it from the sticker,
     * modifies it, then passes it to setMatrix.
     */
    public final Matrix tempMatrix = new Matrix();
    public final float[] bounds = new float[8];
    public final float[] bitmapPoints = new float[8];
    public final float[] mappedPoint = new float[2];
    public final PointF currentCenterPoint = new PointF();
    public final float[] point = new float[2];
    /**
     * Pivot for scaling and rotation: the mapped sticker center after computeCenter, or the
     * midpoint between two fingers after ACTION_POINTER_DOWN.
     */
    public PointF midPoint = new PointF();
    public float oldDistance = 0f;
    public float oldRotation = 0f;
    /**
     * Gesture state: 0 idle, 1 one-finger drag, 2 pinch, 3 icon drag, 4 a tap detected on
     * ACTION_UP.
     */
    public int touchMode = 0;
    public long lastTapTime = 0;
    /**
     * Milliseconds allowed between two ACTION_UP events for the second to count as a double tap.
     */
    public final int minClickDelayTime = 200;
    public final int touchSlop;
    public boolean showIcons;
    public boolean showBorder;
    /**
     * When set, touching a sticker moves it to the end of the list so it paints above the others.
     */
    public final boolean bringToFrontOnTouch;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        new Matrix();

        final ViewConfiguration configuration = ViewConfiguration.get(context);
        this.touchSlop = configuration.getScaledTouchSlop();

        TypedArray a = null;
        try {

            // Styled attribute indices read here: 6 shows icons, 5 shows the border, 4 brings
            // touched stickers to front, 1 is the border color, 0 the alpha for both paints and 3
            // the border stroke width.
            a = context.obtainStyledAttributes(attrs, R.styleable.StickerView);
            showIcons = a.getBoolean(6, false);
            showBorder = a.getBoolean(5, false);
            bringToFrontOnTouch = a.getBoolean(4, false);
            a.getInteger(0, 3);

            borderPaint.setAntiAlias(true);
            borderPaint.setColor(a.getColor(1, Color.BLACK));
            borderPaint.setAlpha(a.getInteger(0, 255));
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(a.getInteger(3, 5));
            borderPaint.setAntiAlias(true);

            centerPaint.setAntiAlias(true);
            centerPaint.setStrokeWidth(3);
            centerPaint.setColor(Color.RED);
            centerPaint.setAlpha(a.getInteger(0, 255));
            centerPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            centerPaint.setAntiAlias(true);

            gridPaint.setAlpha(255);
            gridPaint.setStrokeWidth(2);
            // The grid uses a translucent red with a 10 on, 5 off dash so it stays behind the
            // solid center lines drawn with centerPaint.
            gridPaint.setColor(Color.argb(50, 255, 0, 0));
            gridPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            gridPaint.setPathEffect(new DashPathEffect(new float[]{10, 5}, 0));

            guidePaint.setAlpha(255);
            guidePaint.setStrokeWidth(2);
            guidePaint.setColor(Color.RED);
            guidePaint.setStyle(Paint.Style.FILL_AND_STROKE);
            guidePaint.setPathEffect(new DashPathEffect(new float[]{10, 5}, 0));

            // Icon loading sits inside the try so the finally block still recycles the TypedArray
            // if anything here throws.
            loadDefaultIcons();
        } finally {
            if (a != null) {
                a.recycle();
            }
        }
    }


    /**
     * Copies a video view's current position, size, opacity, URL, mute flag, scale type, angle and
     * raw 9-value matrix into a new FrameImageSticker marked as re-edited. Only scale types 1, 2
     * and 3 are copied; any other value leaves the sticker's own default. A NaN angle is stored as
     * 0.
     */
    public static FrameImageSticker exoplayerToSticker(ExoPlayerTextureView mPlayerView) {
        FrameImageSticker stickerInfo = new FrameImageSticker();
        stickerInfo.setId(mPlayerView.getVideoId());
        stickerInfo.setXPos(mPlayerView.getXpos());
        stickerInfo.setYPos(mPlayerView.getYpos());
        stickerInfo.setWidth(mPlayerView.getScaleWidth());
        stickerInfo.setHeight(mPlayerView.getScaleHight());
        stickerInfo.setOpacity(mPlayerView.getOpacity());
        stickerInfo.setVideoStickerUrl(mPlayerView.getVideoUrl());
        stickerInfo.setVideoMute(mPlayerView.getMuteVideo());
        if (mPlayerView.getScaleType() == 3) {
            stickerInfo.setIsScaleType(3);
        } else if (mPlayerView.getScaleType() == 2) {
            stickerInfo.setIsScaleType(2);
        } else if (mPlayerView.getScaleType() == 1) {
            stickerInfo.setIsScaleType(1);
        }

        double mAngle = mPlayerView.getCurrentAngle();
        stickerInfo.setAngle(Double.isNaN(mAngle) ? 0 : mAngle );
        stickerInfo.setXPosImage(mPlayerView.getCurrentTranslateX());
        stickerInfo.setYPosImage(mPlayerView.getCurrentTranslateY());
        stickerInfo.setWidthImage(mPlayerView.getCurrentWidth());
        stickerInfo.setHeightImage(mPlayerView.getCurrentHeight());
        stickerInfo.setReEdited(true);
        float[] temp = new float[9];
        mPlayerView.getMatrix().getValues(temp);
        stickerInfo.setValues(temp);
        stickerInfo.toString();
        return stickerInfo;
    }

    /**
     * Builds the same snapshot as exoplayerToSticker, except the video URL is stored as an empty
     * string.
     */
    public static FrameImageSticker exoplayerToStickerNoUrl(ExoPlayerTextureView mPlayerView) {
        FrameImageSticker stickerInfo = new FrameImageSticker();
        stickerInfo.toString();
        mPlayerView.getVideoId();
        mPlayerView.getXpos();
        mPlayerView.getYpos();
        mPlayerView.getScaleWidth();
        mPlayerView.getScaleHight();

        stickerInfo.setId(mPlayerView.getVideoId());
        stickerInfo.setXPos(mPlayerView.getXpos());
        stickerInfo.setYPos(mPlayerView.getYpos());
        stickerInfo.setWidth(mPlayerView.getScaleWidth());
        stickerInfo.setHeight(mPlayerView.getScaleHight());
        stickerInfo.setVideoStickerUrl("");
        stickerInfo.setVideoMute(mPlayerView.getMuteVideo());
        if (mPlayerView.getScaleType() == 3) {
            stickerInfo.setIsScaleType(3);
        } else if (mPlayerView.getScaleType() == 2) {
            stickerInfo.setIsScaleType(2);
        } else if (mPlayerView.getScaleType() == 1) {
            stickerInfo.setIsScaleType(1);
        }

        double mAngle =mPlayerView.getCurrentAngle();
        stickerInfo.setAngle(Double.isNaN(mAngle) ? 0 : mAngle );
        stickerInfo.setXPosImage(mPlayerView.getCurrentTranslateX());
        stickerInfo.setYPosImage(mPlayerView.getCurrentTranslateY());
        stickerInfo.setWidthImage(mPlayerView.getCurrentWidth());
        stickerInfo.setHeightImage(mPlayerView.getCurrentHeight());
        stickerInfo.setOpacity(mPlayerView.getOpacity());
        stickerInfo.setReEdited(true);
        float[] temp = new float[9];
        mPlayerView.getMatrix().getValues(temp);
        stickerInfo.setValues(temp);
        stickerInfo.toString();
        return stickerInfo;
    }

    /**
     * Produces the same fields as exoplayerToSticker, including the URL and opacity.
     */
    public static FrameImageSticker exoplayerToStickerOpacity(ExoPlayerTextureView mPlayerView) {
        FrameImageSticker stickerInfo = new FrameImageSticker();
        stickerInfo.setId(mPlayerView.getVideoId());
        stickerInfo.setXPos(mPlayerView.getXpos());
        stickerInfo.setYPos(mPlayerView.getYpos());
        stickerInfo.setWidth(mPlayerView.getScaleWidth());
        stickerInfo.setHeight(mPlayerView.getScaleHight());
        stickerInfo.setVideoStickerUrl(mPlayerView.getVideoUrl());
        stickerInfo.setVideoMute(mPlayerView.getMuteVideo());
        if (mPlayerView.getScaleType() == 3) {
            stickerInfo.setIsScaleType(3);
        } else if (mPlayerView.getScaleType() == 2) {
            stickerInfo.setIsScaleType(2);
        } else if (mPlayerView.getScaleType() == 1) {
            stickerInfo.setIsScaleType(1);
        }

        double mAngle = mPlayerView.getCurrentAngle();
        stickerInfo.setAngle(Double.isNaN(mAngle) ? 0 : mAngle );
        stickerInfo.setXPosImage(mPlayerView.getCurrentTranslateX());
        stickerInfo.setYPosImage(mPlayerView.getCurrentTranslateY());
        stickerInfo.setWidthImage(mPlayerView.getCurrentWidth());
        stickerInfo.setHeightImage(mPlayerView.getCurrentHeight());
        stickerInfo.setOpacity(mPlayerView.getOpacity());
        stickerInfo.setReEdited(true);
        float[] temp = new float[9];
        mPlayerView.getMatrix().getValues(temp);
        stickerInfo.setValues(temp);
        stickerInfo.toString();
        return stickerInfo;
    }


    /**
     * Shows the video frame and hides the empty placeholder (only when both views exist), loads
     * the stored URL, restarts the player and pauses it, then applies the stored scale type. Type
     * 1 scales by stored image size over container size and translates by the stored offsets, so a
     * 300 px wide image in a 600 px container gives scaleX 0.5; types 2 and 3 use fitToView and
     * fitInside; other values leave the player transform as it was. The container needs a laid-out
     * size, since its width and height are divisors.
     */
    public static void scaleToExoplayer(View stickerContainer, FrameImageSticker stickerInfo) {
        ExoPlayerTextureView mPlayerView = stickerContainer.findViewById(R.id.exoTextureView);
        FrameLayout layAddVideo = stickerContainer.findViewById(R.id.layAddVideo);
        RelativeLayout layEmptyImage = stickerContainer.findViewById(R.id.layEmptyImage);
        if (layAddVideo != null && layEmptyImage != null) {
            layAddVideo.setVisibility(View.VISIBLE);
            layEmptyImage.setVisibility(View.GONE);
        }
        mPlayerView.setVideoUrl(stickerInfo.getVideoStickerUrl());

        float xpos = stickerInfo.getXPosImage();
        float ypos = stickerInfo.getYPosImage();
        float width = stickerInfo.getWidthImage();
        float hight = stickerInfo.getHeightImage();


        float containerWidth = stickerContainer.getWidth();
        float containerHeight = stickerContainer.getHeight();

        float scaleWidth = width / containerWidth;

        float scaleHight = hight / containerHeight;
        mPlayerView.setTouchLocked(true);
        mPlayerView.setVideoUrl(stickerInfo.getVideoStickerUrl());

        mPlayerView.restartPlayer();

        mPlayerView.pausePlayback();
        stickerInfo.getIsScaleType();
        if (stickerInfo.getIsScaleType() == 3) {
            mPlayerView.fitInside();
        } else if (stickerInfo.getIsScaleType() == 2) {
            mPlayerView.fitToView();
        } else if (stickerInfo.getIsScaleType() == 1) {
            mPlayerView.setScaleX(scaleWidth);
            mPlayerView.setScaleY(scaleHight);
            mPlayerView.setTranslationX(xpos);
            mPlayerView.setTranslationY(ypos);
        }
    }

    /**
     * Like scaleToExoplayer, but releases the player before loading the URL, keeps playing after
     * the restart, and applies the mute flag at the end.
     */
    public static void exoplayerSetting(View stickerContainer, FrameImageSticker stickerInfo) {
        ExoPlayerTextureView mPlayerView = stickerContainer.findViewById(R.id.exoTextureView);
        FrameLayout layAddVideo = stickerContainer.findViewById(R.id.layAddVideo);
        RelativeLayout layEmptyImage = stickerContainer.findViewById(R.id.layEmptyImage);
        if (layAddVideo != null && layEmptyImage != null) {
            layAddVideo.setVisibility(View.VISIBLE);
            layEmptyImage.setVisibility(View.GONE);
        }
        mPlayerView.releasePlayer();
        mPlayerView.setVideoUrl(stickerInfo.getVideoStickerUrl());
        mPlayerView.setTouchLocked(true);

        mPlayerView.restartPlayer();

        // The image values are boxed, so a sticker saved without them takes the else branch: zero
        // view size and fitInside instead of a manual transform.
        if (stickerInfo.getXPosImage() != null && stickerInfo.getYPosImage() != null && stickerInfo.getWidthImage() != null && stickerInfo.getHeightImage() != null) {
            float xpos = stickerInfo.getXPosImage();
            float ypos = stickerInfo.getYPosImage();
            float width = stickerInfo.getWidthImage();
            float hight = stickerInfo.getHeightImage();


            float containerWidth = stickerContainer.getWidth();
            float containerHeight = stickerContainer.getHeight();

            float scaleWidth = width / containerWidth;
            float scaleHight = hight / containerHeight;
            stickerInfo.getIsScaleType();
            if (stickerInfo.getIsScaleType() == 3) {
                mPlayerView.fitInside();
            } else if (stickerInfo.getIsScaleType() == 2) {
                mPlayerView.fitToView();
            }  else if (stickerInfo.getIsScaleType() == 1) {
                mPlayerView.setScaleX(scaleWidth);
                mPlayerView.setScaleY(scaleHight);
                mPlayerView.setTranslationX(xpos);
                mPlayerView.setTranslationY(ypos);
            }
        } else {
            mPlayerView.setViewWidth(0);
            mPlayerView.setViewHeight(0);
            mPlayerView.fitInside();
        }
        if (stickerInfo.isVideoMute()) {
            mPlayerView.muteAudio();
        } else {
            mPlayerView.unmuteAudio();
        }
    }

    /**
     * Straight-line distance between two points, computed in double and narrowed to float; (0,0)
     * to (3,4) gives 5.
     */
    public static float spacing(float x, float y, float x1, float y1) {
        double x2 = x - x1;
        double y2 = y - y1;
        return (float) Math.sqrt(y2 * y2 + x2 * x2);
    }

    /**
     * Distance between the first two pointers, or 0 when the event is null or has fewer than two
     * pointers.
     */
    public static float spacing(MotionEvent event) {
        if (event != null && event.getPointerCount() >= 2) {
            return spacing(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
        }
        return 0f;
    }

    /**
     * Angle in degrees of the vector from (x1,y1) to (x,y) via atan2, in the range -180 to 180; a
     * point straight below (y grows downward on screen) gives 90.
     */
    public static float rotation(float x, float y, float x1, float y1) {
        double delta_x = (x - x1);
        double delta_y = (y - y1);
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);
    }

    public static float rotation(MotionEvent event) {
        if (event != null && event.getPointerCount() >= 2) {
            return rotation(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
        }
        return 0f;
    }

    /**
     * Rotates the icon about its own center first, then translates it so that center sits on (x,
     * y); reversing the order would rotate it around the view origin instead.
     */
    public static void configIconMatrix(StickerIcon icon, float x, float y, float rotation) {
        icon.x = x;
        icon.y = y;
        icon.matrix.reset();
        icon.matrix.postRotate(rotation, icon.getWidth() / 2, icon.getHeight() / 2);
        icon.matrix.postTranslate(x - icon.getWidth() / 2, y - icon.getHeight() / 2);
    }

    /**
     * Exports an image sticker in base-design units by dividing mapped view positions and sizes by
     * getScaleX/getScaleY; with a 1080 px view and a base width of 540, a mapped x of 200 is
     * stored as 100. The drawable is copied through its constant state and mutate, so tinting the
     * copy does not change the live sticker; drawables without a constant state store null.
     * Non-ImageSticker opacity is recorded as 100.
     */
    public final ImageStickerJson getStickerInfoWithDrawable(Sticker editemoji) {
        ImageStickerJson stickerInfo = new ImageStickerJson();

        stickerInfo.setId(editemoji.id);
        stickerInfo.setXPos(editemoji.getMappedBoundPoints()[0] / getScaleX());
        stickerInfo.setYPos(editemoji.getMappedBoundPoints()[1] / getScaleY());
        stickerInfo.setWidth(editemoji.getCurrentWidth() / getScaleX());
        stickerInfo.setHeight(editemoji.getCurrentHeight() / getScaleY());
        stickerInfo.setOpacity((int) (editemoji instanceof ImageSticker ? ((ImageSticker) editemoji).opacity : 100));

        Drawable drawable = editemoji.getDrawable();
        stickerInfo.setDrawable(drawable.getConstantState() != null ? drawable.getConstantState().newDrawable().mutate() : null);
        stickerInfo.setImageStickerImage(editemoji.stickerImage);

        final double mAngle = editemoji.getMatrixAngle(editemoji.matrix);
        stickerInfo.setAngle(Double.isNaN(mAngle) ? 0 : mAngle );
        stickerInfo.setReEdited(true);
        float[] temp = new float[9];
        ((ImageSticker) editemoji).matrix.getValues(temp);
        stickerInfo.setValues(temp);
        return stickerInfo;
    }

    /**
     * Selects the text sticker, stamps the id and current type, runs the color step, appends it on
     * top and notifies the listener; its matrix is used as it is, with no positioning or scaling.
     */
    public final void addSticker(final TextSticker sticker, final int TagId) {
        currentSticker = sticker;
        sticker.id = TagId;
        sticker.type = stickerType;
        applyStickerColor(sticker.color, sticker);
        stickers.add(sticker);
        if (stickerListener != null) {
            stickerListener.onStickerAdded(sticker);
        }
        invalidate();

    }


    /**
     * Nudges the selected sticker one pixel left, shows the grid, and re-clamps its center when
     * constrained; it does nothing while isLocked is true.
     */
    public final void zoom_mezoom() {
        if (isLocked()) {
            return;
        }
        if (currentSticker != null) {
            tempMatrix.set(currentSticker.matrix);
            tempMatrix.postTranslate(-1.0f, 0.0f);
            currentSticker.setMatrix(tempMatrix);
            showGrid = true;
            if (constrained) {
                mezoomleft_me(currentSticker);
            }
            invalidate();
        }
    }

    /**
     * Nudges the selected sticker one pixel up with the same lock check, grid display and clamping
     * as the other step methods.
     */
    public final void up_mezoom() {
        Matrix matrix = new Matrix();
        if (isLocked()) {
            return;
        }
        if (currentSticker != null) {
            tempMatrix.set(currentSticker.matrix);
            tempMatrix.postTranslate(0.0f, -1.0f);
            currentSticker.setMatrix(tempMatrix);
            showGrid = true;
            if (constrained) {
                mezoomleft_me(currentSticker);
            }
            invalidate();
        }
    }

    /**
     * Returns the first icon in list order whose circle contains the last down point, so list
     * order decides which icon wins when circles overlap. Icons parked at (-100, -100) by
     * resetIconPositions stay out of reach of touches that land inside the view.
     */
    public final StickerIcon findTouchedIcon() {
        for (final StickerIcon icon : icons) {
            final float x = icon.x - touchDownX;
            final float y = icon.y - touchDownY;
            // the icon is hit when the touch lies within twice its radius
            float distance = y * y + x * x;
            if (distance <= Math.pow(icon.iconRadius + icon.iconRadius, 2)) {
                return icon;
            }
        }
        return null;
    }


    /**
     * Scans from the top of the paint order down and returns the first sticker whose rotated box
     * contains the last down point, or null.
     */
    public final Sticker findStickerAtTouch() {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (mezoom_rect(stickers.get(i), touchDownX, touchDownY)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    /**
     * Besides returning the first sticker with the id, this selects it and redraws; null leaves
     * the selection unchanged.
     */
    public final Sticker findStickerById(final int id) {
        if (stickers != null) {
            for (final Sticker sticker : stickers) {
                if (sticker.id == id) {
                    currentSticker = sticker;
                    invalidate();
                    return sticker;
                }
            }
        }
        return null;
    }

    /**
     * Exports a sticker with position and size converted to base units, visibility, color,
     * color-change flag, opacity, angle and raw matrix values. A color equal to -9714276 is
     * written as an empty string; any other value goes through ActivityUtils.toHexColor.
     */
    public final StickerJson getStickerData(Sticker sticker) {
        StickerJson stickerData = new StickerJson();

        stickerData.setId(sticker.id);
        stickerData.setXPos(sticker.getMappedBoundPoints()[0] / getScaleX());
        stickerData.setYPos(sticker.getMappedBoundPoints()[1] / getScaleY());
        stickerData.setWidth(sticker.getCurrentWidth() / getScaleX());
        stickerData.setHeight(sticker.getCurrentHeight() / getScaleY());
        stickerData.setStickerImage(sticker.stickerImage);
        stickerData.setStickerVisible(sticker.visible);
        stickerData.setColor(sticker.color == -9714276 ? "" : ActivityUtils.toHexColor(sticker.color));
        stickerData.setStickerColorChange(sticker.colorChangeable);
        stickerData.setOpacity((int) (sticker instanceof ImageSticker ? ((ImageSticker) sticker).opacity : 100));


        stickerData.setReEdited(true);
        double rota = sticker.getMatrixAngle(sticker.matrix);
        stickerData.setAngle(Double.isNaN(rota) ? 0 : rota);
        float[] temp = new float[9];
        ((ImageSticker) sticker).matrix.getValues(temp);
        stickerData.setValues(temp);
        stickerData.toString();

        return stickerData;
    }

    /**
     * Exports the geometry, image reference, opacity, angle and matrix of a sticker, without the
     * color or visibility fields.
     */
    public final ImageStickerJson getStickerDataImageSticker(Sticker sticker) {
        ImageStickerJson stickerData = new ImageStickerJson();

        stickerData.setId(sticker.id);
        stickerData.setXPos(sticker.getMappedBoundPoints()[0] / getScaleX());
        stickerData.setYPos(sticker.getMappedBoundPoints()[1] / getScaleY());
        stickerData.setWidth(sticker.getCurrentWidth() / getScaleX());
        stickerData.setHeight(sticker.getCurrentHeight() / getScaleY());
        stickerData.setImageStickerImage(sticker.stickerImage);
        stickerData.setOpacity((int) (sticker instanceof ImageSticker ? ((ImageSticker) sticker).opacity : 100));


        stickerData.setReEdited(true);
        double rota = sticker.getMatrixAngle(sticker.matrix);
        stickerData.setAngle(Double.isNaN(rota) ? 0 : rota);
        float[] temp = new float[9];
        ((ImageSticker) sticker).matrix.getValues(temp);
        stickerData.setValues(temp);

        return stickerData;
    }

    /**
     * Produces the same fields as getStickerData; neither copies the drawable.
     */
    public final StickerJson getStickerDataNoDrawable(Sticker sticker) {
        StickerJson stickerData = new StickerJson();

        stickerData.setId(sticker.id);
        stickerData.setXPos(sticker.getMappedBoundPoints()[0] / getScaleX());
        stickerData.setYPos(sticker.getMappedBoundPoints()[1] / getScaleY());
        stickerData.setWidth(sticker.getCurrentWidth() / getScaleX());
        stickerData.setHeight(sticker.getCurrentHeight() / getScaleY());
        stickerData.setStickerImage(sticker.stickerImage);
        stickerData.setStickerVisible(sticker.visible);
        stickerData.setColor(sticker.color == -9714276 ? "" : ActivityUtils.toHexColor(sticker.color));
        stickerData.setStickerColorChange(sticker.colorChangeable);
        stickerData.setOpacity((int) (sticker instanceof ImageSticker ? ((ImageSticker) sticker).opacity : 100));


        stickerData.setReEdited(true);
        double rota = sticker.getMatrixAngle(sticker.matrix);
        stickerData.setAngle(Double.isNaN(rota) ? 0 : rota);
        float[] temp = new float[9];
        ((ImageSticker) sticker).matrix.getValues(temp);
        stickerData.setValues(temp);
        stickerData.toString();
        return stickerData;
    }

    /**
     * Produces the same fields as getStickerDataImageSticker.
     */
    public final ImageStickerJson getStickerDataEmoji(Sticker sticker) {
        ImageStickerJson stickerData = new ImageStickerJson();


        stickerData.setId(sticker.id);
        stickerData.setXPos(sticker.getMappedBoundPoints()[0] / getScaleX());
        stickerData.setYPos(sticker.getMappedBoundPoints()[1] / getScaleY());
        stickerData.setWidth(sticker.getCurrentWidth() / getScaleX());
        stickerData.setHeight(sticker.getCurrentHeight() / getScaleY());
        stickerData.setOpacity((int) (sticker instanceof ImageSticker ? ((ImageSticker) sticker).opacity : 100));

        stickerData.setImageStickerImage(sticker.stickerImage);

        double rota = sticker.getMatrixAngle(sticker.matrix);
        stickerData.setAngle(Double.isNaN(rota) ? 0 : rota);
        stickerData.setReEdited(true);
        float[] temp = new float[9];
        ((ImageSticker) sticker).matrix.getValues(temp);

        stickerData.setValues(temp);

        return stickerData;
    }

    /**
     * Sets border and icon visibility together, clears both guide flags, and parks the icons
     * off-screen so hidden icons cannot be hit until the next draw positions them again.
     * postInvalidate lets this run off the UI thread.
     */
    public final void hideControls(boolean hide) {
        showIcons = showBorder = !hide;
        showGrid = false;
        showRotationGuides = false;
        resetIconPositions();
        postInvalidate();
    }

    public final void hideGuides() {
        showGrid = false;
        showRotationGuides = false;
        postInvalidate();
    }

    /**
     * Moves every icon to (-100, -100); dispatchDraw gives them real corner positions again only
     * when it draws them.
     */
    public final void resetIconPositions() {
        for (StickerIcon icon : icons) {
            icon.x = -100.0f;
            icon.y = -100.0f;
        }
    }

    /**
     * Nudges the selected sticker one pixel right, subject to the lock check and clamping.
     */
    public final void moveRight() {
        if (isLocked()) {
            return;
        }
        if (currentSticker != null) {
            tempMatrix.set(currentSticker.matrix);
            tempMatrix.postTranslate(1.0f, 0.0f);
            currentSticker.setMatrix(tempMatrix);
            showGrid = true;
            if (constrained) {
                mezoomleft_me(currentSticker);
            }
            invalidate();
        }
    }

    /**
     * Nudges the selected sticker one pixel down, subject to the lock check and clamping.
     */
    public final void moveDown() {
        if (isLocked()) {
            return;
        }
        if (currentSticker != null) {
            tempMatrix.set(currentSticker.matrix);
            tempMatrix.postTranslate(0.0f, 1.0f);
            currentSticker.setMatrix(tempMatrix);
            showGrid = true;
            if (constrained) {
                mezoomleft_me(currentSticker);
            }
            invalidate();
        }
    }

    /**
     * Hit test that respects rotation: the sticker's corners are mapped to view space, then the
     * corners and the touch point are both rotated by minus the sticker angle around the view
     * origin. The min/max of the rotated corners then forms an axis-aligned box. It writes into
     * this view's point array and the sticker's own scratch arrays, so it must not run for the
     * same sticker from two threads.
     */
    public final boolean mezoom_rect(Sticker sticker, float x, float y) {
        float[] point = this.point;
        point[0] = x;
        point[1] = y;
        Matrix tempMatrix = new Matrix();
        tempMatrix.setRotate(-sticker.getMatrixAngle(sticker.matrix));
        float[] localPoints = sticker.boundPoints;
        sticker.getBoundPoints(localPoints);
        float[] points = sticker.mappedBounds;
        sticker.matrix.mapPoints(points, localPoints);

        // undo the rotation so the hit test can use an axis-aligned box
        float[] bounds = sticker.rotatedBounds;
        tempMatrix.mapPoints(bounds, points);
        float[] touchPoint = sticker.rotatedPoint;
        tempMatrix.mapPoints(touchPoint, point);
        RectF boundingBox = sticker.hitRect;
        // Starting from positive and negative infinity lets the first corner set all four edges in
        // the loop.
        boundingBox.set(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);

        for (int i = 1; i < bounds.length; i += 2) {
            // Rounds each coordinate to one decimal place before taking min/max; 12.346 becomes
            // Math.round(123.46) / 10 = 12.3.
            float px = Math.round(bounds[i - 1] * 10) / 10f;
            float py = Math.round(bounds[i] * 10) / 10f;
            boundingBox.left = (px < boundingBox.left) ? px : boundingBox.left;
            boundingBox.top = (py < boundingBox.top) ? py : boundingBox.top;
            boundingBox.right = (px > boundingBox.right) ? px : boundingBox.right;
            boundingBox.bottom = (py > boundingBox.bottom) ? py : boundingBox.bottom;
        }

        boundingBox.sort();
        return boundingBox.contains(touchPoint[0], touchPoint[1]);
    }

    /**
     * Reports locked when the whole view is locked, or when a sticker is selected and it is locked
     * or hidden; with nothing selected only the view lock counts.
     */
    public final boolean isLocked() {
        if (!locked) {
            Sticker sticker = currentSticker;
            if (sticker == null || (!sticker.locked && sticker.visible)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Only the selected sticker gets release(); the rest are just dropped from the list.
     */
    public final void removeAllStickers() {
        stickers.clear();
        if (currentSticker != null) {
            currentSticker.release();
            currentSticker = null;
        }
        resetIconPositions();
        invalidate();
    }

    /**
     * Removes the first sticker with the id and clears the selection if that was it. Breaking
     * right after the removal matters, because continuing the for-each over the modified ArrayList
     * would throw ConcurrentModificationException.
     */
    public final void removeSticker(int id) {
        if (stickers != null) {
            for (Sticker sticker : stickers) {
                if (sticker.id == id) {
                    stickers.remove(sticker);
                    if (currentSticker == sticker) {
                        currentSticker = null;
                    }
                    resetIconPositions();
                    invalidate();
                    break;
                }
            }
        }
    }

    /**
     * Swaps the selected sticker for a new one at the same list index, so layer order is kept; the
     * new sticker inherits the matrix, flip flags and id, gets the current type and color
     * handling, and the listener hears onStickerUpdated. Any Throwable is printed and swallowed:
     * if the selected sticker is not in the list, indexOf returns -1, set throws, and by then the
     * new sticker's matrix and flips have already been changed.
     */
    public final void replaceSticker(final Sticker newSticker) {

        try {
            if (currentSticker == null) {
                return;
            }

            float width = getWidth();
            float height = getHeight();

            newSticker.setMatrix(currentSticker.matrix);
            final Sticker oldSticker = currentSticker;
            newSticker.flippedHorizontally = oldSticker.flippedHorizontally;
            newSticker.flippedVertically = oldSticker.flippedVertically;

            int index = stickers.indexOf(oldSticker);

            newSticker.id = currentSticker.id;
            newSticker.type = stickerType;
            stickers.set(index, newSticker);
            currentSticker = newSticker;
            applyStickerColor(newSticker.color, newSticker);
            if (stickerListener != null) {
                stickerListener.onStickerUpdated(newSticker);
            }

            invalidate();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Same replacement as replaceSticker, but it also returns when the new sticker is null and
     * skips the color step and the listener.
     */
    public final void replaceSticker_nogenerate(final Sticker newSticker) {

        try {
            if (currentSticker == null || newSticker == null) {
                return;
            }

            float width = getWidth();
            float height = getHeight();

            newSticker.setMatrix(currentSticker.matrix);
            final Sticker oldSticker = currentSticker;
            newSticker.flippedHorizontally = oldSticker.flippedHorizontally;
            newSticker.flippedVertically = oldSticker.flippedVertically;

            int index = stickers.indexOf(oldSticker);

            newSticker.id = currentSticker.id;
            newSticker.type = stickerType;
            stickers.set(index, newSticker);
            currentSticker = newSticker;

            invalidate();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Records the base size, then lays out the empty video container now if this view has been
     * measured, or posts a VideoViewLayoutTask so it runs after layout; TagId is used only by the
     * posted task.
     */
    public final void addEmptyVideoLayout(View stickerContainer, FrameImageSticker stickerInfo, int TagId, float sticker_width, float sticker_height) {
        this.baseWidth = sticker_width;
        this.baseHeight = sticker_height;
        if (isLaidOut()) {
            restorevideoLayout(stickerContainer, stickerInfo, sticker_width, sticker_height);
        } else {
            this.post(new VideoViewLayoutTask(this, stickerContainer, stickerInfo, TagId, sticker_width, sticker_height));
        }
    }

    /**
     * Rotates the selected sticker to an absolute angle by applying the difference about its
     * center: at 30 degrees, a target of 90 applies +60. computeCenter runs before the lock check,
     * so midPoint is refreshed even when nothing moves.
     */
    public final void rotateTo(float angle) {
        computeCenter();
        if (isLocked()) {
            return;
        }
        if (currentSticker != null) {
            tempMatrix.set(currentSticker.matrix);
            float delta = angle - currentSticker.getMatrixAngle(currentSticker.matrix);
            tempMatrix.postRotate(delta, midPoint.x, midPoint.y);
            currentSticker.setMatrix(tempMatrix);
            showGrid = true;
            if (constrained) {
                mezoomleft_me(currentSticker);
            }
            invalidate();
        }
    }

    /**
     * Positions a video container from base-design values and shows the empty placeholder with the
     * URL cleared. X uses the width ratio and y uses the height ratio, while both width and height
     * are scaled by the height ratio. With a 1080x1920 view and a 540x960 base, both ratios are 2
     * and xPos 100 becomes x = 199; the -1 offset and +2 size widen the box by one pixel on every
     * side. All four inputs must be valid or nothing happens.
     */
    public final void restorevideoLayout(View stickerContainer, FrameImageSticker stickerInfo, float baseWidth, float baseHeight) {
        if (baseWidth > 0 && baseHeight > 0 && stickerContainer != null && stickerInfo != null) {
            ExoPlayerTextureView mPlayerView = stickerContainer.findViewById(R.id.exoTextureView);
            ParentVideoFrameLayout layAddVideo = stickerContainer.findViewById(R.id.layAddVideo);
            RelativeLayout layEmptyImage = stickerContainer.findViewById(R.id.layEmptyImage);
            mPlayerView.setVideoUrl("");
            if (layAddVideo != null && layEmptyImage != null) {
                layAddVideo.setVisibility(View.GONE);
                layEmptyImage.setVisibility(View.VISIBLE);
            }
            float containerWidth = getWidth();
            float containerHeight = getHeight();
            float xPos = stickerInfo.getXPos();
            float yPos = stickerInfo.getYPos();
            double angle = stickerInfo.getAngle();
            float scaleY = containerHeight / baseHeight;
            stickerContainer.setX(xPos * (containerWidth / baseWidth) - 1);
            stickerContainer.setY(yPos * scaleY - 1);
            int width1 = (int) Math.ceil(stickerInfo.getWidth() * scaleY);
            int height1 = (int) Math.ceil(stickerInfo.getHeight() * scaleY);
            stickerContainer.getLayoutParams().width = width1 + 2;
            stickerContainer.getLayoutParams().height = height1 + 2;
            stickerContainer.setRotation((float) angle);
            stickerContainer.requestLayout();

            mPlayerView.setOnVideoStickerOperationListener(new StickerVideoCallback(this, mPlayerView, 0));
            layAddVideo.setIsFirstDoubleTap(mPlayerView);
            layAddVideo.setOnParentVideoFrameLayoutOperationListener(new ParentOperationListener(this, mPlayerView, 1));
            if (layEmptyImage != null) {
                layEmptyImage.setOnClickListener(new IconClickListener(this, mPlayerView, 1));
            }

            invalidate();
        }
    }

    /**
     * Rotates the selected sticker 0.1 degrees counter-clockwise about its mapped center.
     */
    public final void rotateLeft() {
        computeCenter();
        if (isLocked()) {
            return;
        }
        if (currentSticker != null) {
            tempMatrix.set(currentSticker.matrix);
            float angle = currentSticker.getMatrixAngle(currentSticker.matrix);
            float centerX = midPoint.x;
            if (Math.round(angle) <= 0) {
                Math.round(angle);
            }
            tempMatrix.postRotate(-0.1f, midPoint.x, midPoint.y);
            currentSticker.setMatrix(tempMatrix);
            showGrid = true;
            if (constrained) {
                mezoomleft_me(currentSticker);
            }
            invalidate();
        }
    }

    /**
     * Selects and appends the text sticker with id and type; type 3 applies the visibility alpha.
     * Unlike addSticker there is no color step and no positioning.
     */
    public final void addTextSticker(final TextSticker sticker, final int TagId) {
        currentSticker = sticker;
        sticker.id = TagId;
        sticker.type = stickerType;
        if (sticker.type == 3) {
            setStickerVisibility(sticker);
        }
        stickers.add(sticker);
        if (stickerListener != null) {
            stickerListener.onStickerAdded(sticker);
        }
        invalidate();
    }

    /**
     * Rotates the selected sticker 0.1 degrees clockwise about its mapped center.
     */
    public final void rotateRight() {
        computeCenter();
        if (isLocked()) {
            return;
        }
        if (currentSticker != null) {
            tempMatrix.set(currentSticker.matrix);
            float angle = currentSticker.getMatrixAngle(currentSticker.matrix);
            float centerX = midPoint.x;
            if (Math.round(angle) >= 0) {
                Math.round(angle);
            }
            tempMatrix.postRotate(0.1f, midPoint.x, midPoint.y);
            currentSticker.setMatrix(tempMatrix);
            showGrid = true;
            if (constrained) {
                mezoomleft_me(currentSticker);
            }
            invalidate();
        }
    }

    /**
     * Adds the sticker centered and sized by addSticker with gravity 1, which sets none of the
     * bits that setStickerPosition tests; before layout it posts a StickerAddTask instead, because
     * placement needs the real view size.
     */
    public final void addImageSticker(final ImageSticker sticker, final int TagId) {
        if (isLaidOut()) {
            addSticker(sticker, TagId, 1);

        } else {

            this.post(new StickerAddTask(this, sticker, TagId));
        }
    }

    /**
     * Scales the selected sticker by 10% about its center. The two steps are not inverses: 1.1
     * followed by 0.9 leaves 0.99 of the size.
     */
    public final void scaleStep(boolean zoomIn) {
        computeCenter();
        if (isLocked()) {
            return;
        }
        if (currentSticker != null) {
            tempMatrix.set(currentSticker.matrix);
            if (zoomIn) {
                tempMatrix.postScale(1.1f, 1.1f, midPoint.x, midPoint.y);
            } else {
                tempMatrix.postScale(0.9f, 0.9f, midPoint.x, midPoint.y);
            }
            currentSticker.setMatrix(tempMatrix);
            if (constrained) {
                mezoomleft_me(currentSticker);
            }
            invalidate();
        }
    }

    /**
     * super draws the child views first, so stickers always paint over them in list order. After
     * that, for the selected sticker only, the guides, grid, border and icons are drawn from its
     * four corners mapped into view space.
     */
    @Override
    public final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        canvas.getWidth();
        canvas.getHeight();

        for (int i = 0; i < stickers.size(); i++) {
            final Sticker sticker = stickers.get(i);
            if (sticker != null) {
                sticker.draw(canvas);
            }
        }


        if (currentSticker != null && (showBorder || showIcons)) {

            float[] bitmapPoints = this.bitmapPoints;
            float[] bounds = this.bounds;

            // Corners are filled as four (x, y) pairs; the border joins 1-2, 1-3, 2-4 and 3-4, so
            // points 1 and 4 are diagonal from each other.
            currentSticker.getBoundPoints(bitmapPoints);
            currentSticker.matrix.mapPoints(bounds, bitmapPoints);

            currentSticker.getMatrixAngle(currentSticker.matrix);

            float x1 = bounds[0];
            float y1 = bounds[1];
            float x2 = bounds[2];
            float y2 = bounds[3];
            float x3 = bounds[4];
            float y3 = bounds[5];
            float x4 = bounds[6];
            float y4 = bounds[7];

            if (showRotationGuides) {
                // The angle is truncated to an int and negatives are wrapped into 0-360, so -30.7
                // becomes -30 and then 330. The windows match those in snapRotation, so guides
                // appear exactly when a snap can happen.
                int hasRotation = (int) currentSticker.getMatrixAngle(currentSticker.matrix);
                if (hasRotation < 0)
                    hasRotation = 360 - Math.abs(hasRotation);
                float val_x1 = bounds[0];
                float val_y1 = bounds[1];
                float val_x2 = bounds[2];
                float val_y2 = bounds[3];
                float val_x3 = bounds[4];
                float val_y3 = bounds[5];
                float val_x4 = bounds[6];
                float val_y4 = bounds[7];

                // guide lines shown while the sticker snaps to a multiple of 45 degrees
                if (hasRotation >= 0) {
                    if (hasRotation <= 5 && hasRotation >= 0) {
                        canvas.drawLine(ErrorUtils.offsetMidpoint(val_x1, val_x3, 2f, 30), ErrorUtils.offsetMidpoint(val_y1, val_y3, 2f, 0),
                                ErrorUtils.offsetMidpoint(val_x2, val_x4, 2f, 30), ErrorUtils.offsetMidpoint(val_y2, val_y4, 2f, 0), guidePaint);
                        canvas.drawLine(ErrorUtils.offsetMidpoint(val_x1, val_x2, 2f, 0), ErrorUtils.offsetMidpoint(val_y1, val_y2, 2f, 30),
                                ErrorUtils.offsetMidpoint(val_x3, val_x4, 2f, 0), ErrorUtils.offsetMidpoint(val_y3, val_y4, 2f, 30), guidePaint);
                    } else if ((hasRotation >= 40 && hasRotation <= 45) || (hasRotation <= 50 && hasRotation >= 45)) {
                        canvas.drawLine(ErrorUtils.offsetMidpoint(val_x1, val_x3, 2f, 30), ErrorUtils.offsetMidpoint(val_y1, val_y3, 2f, 30),
                                ErrorUtils.offsetMidpoint(val_x2, val_x4, 2f, 30), ErrorUtils.offsetMidpoint(val_y2, val_y4, 2f, 30), guidePaint);
                        canvas.drawLine(ErrorUtils.offsetMidpoint(val_x1, val_x2, 2f, 30), ErrorUtils.offsetMidpoint(val_y1, val_y2, 2f, 30),
                                ErrorUtils.offsetMidpoint(val_x3, val_x4, 2f, 30), ErrorUtils.offsetMidpoint(val_y3, val_y4, 2f, 30), guidePaint);
                    } else if ((hasRotation >= 85 && hasRotation <= 90) || (hasRotation <= 95 && hasRotation >= 90)) {
                        canvas.drawLine(ErrorUtils.offsetMidpoint(val_x1, val_x3, 2f, 0), ErrorUtils.offsetMidpoint(val_y1, val_y3, 2f, 30),
                                ErrorUtils.offsetMidpoint(val_x2, val_x4, 2f, 0), ErrorUtils.offsetMidpoint(val_y2, val_y4, 2f, 30), guidePaint);
                        canvas.drawLine(ErrorUtils.offsetMidpoint(val_x1, val_x2, 2f, 30), ErrorUtils.offsetMidpoint(val_y1, val_y2, 2f, 0),
                                ErrorUtils.offsetMidpoint(val_x3, val_x4, 2f, 30), ErrorUtils.offsetMidpoint(val_y3, val_y4, 2f, 0), guidePaint);
                    } else if ((hasRotation >= 130 && hasRotation <= 135) || (hasRotation <= 140 && hasRotation >= 135)) {
                        canvas.drawLine(ErrorUtils.offsetMidpoint(val_x1, val_x3, 2f, 30), ErrorUtils.offsetMidpoint(val_y1, val_y3, 2f, 30),
                                ErrorUtils.offsetMidpoint(val_x2, val_x4, 2f, 30), ErrorUtils.offsetMidpoint(val_y2, val_y4, 2f, 30), guidePaint);
                        canvas.drawLine(ErrorUtils.offsetMidpoint(val_x1, val_x2, 2f, 30), ErrorUtils.offsetMidpoint(val_y1, val_y2, 2f, 30),
                                ErrorUtils.offsetMidpoint(val_x3, val_x4, 2f, 30), ErrorUtils.offsetMidpoint(val_y3, val_y4, 2f, 30), guidePaint);
                    } else if ((hasRotation >= 175 && hasRotation <= 180) || (hasRotation <= 185 && hasRotation >= 180)) {
                        canvas.drawLine(ErrorUtils.offsetMidpoint(val_x1, val_x3, 2f, 30), ErrorUtils.offsetMidpoint(val_y1, val_y3, 2f, 0),
                                ErrorUtils.offsetMidpoint(val_x2, val_x4, 2f, 30), ErrorUtils.offsetMidpoint(val_y2, val_y4, 2f, 0), guidePaint);
                        canvas.drawLine(ErrorUtils.offsetMidpoint(val_x1, val_x2, 2f, 0), ErrorUtils.offsetMidpoint(val_y1, val_y2, 2f, 30),
                                ErrorUtils.offsetMidpoint(val_x3, val_x4, 2f, 0), ErrorUtils.offsetMidpoint(val_y3, val_y4, 2f, 30), guidePaint);
                    } else if ((hasRotation >= 220 && hasRotation <= 225) || (hasRotation <= 230 && hasRotation >= 225)) {
                        canvas.drawLine(ErrorUtils.offsetMidpoint(val_x1, val_x3, 2f, 30), ErrorUtils.offsetMidpoint(val_y1, val_y3, 2f, 30),
                                ErrorUtils.offsetMidpoint(val_x2, val_x4, 2f, 30), ErrorUtils.offsetMidpoint(val_y2, val_y4, 2f, 30), guidePaint);
                        canvas.drawLine(ErrorUtils.offsetMidpoint(val_x1, val_x2, 2f, 30), ErrorUtils.offsetMidpoint(val_y1, val_y2, 2f, 30),
                                ErrorUtils.offsetMidpoint(val_x3, val_x4, 2f, 30), ErrorUtils.offsetMidpoint(val_y3, val_y4, 2f, 30), guidePaint);
                    } else if ((hasRotation >= 265 && hasRotation <= 270) || (hasRotation <= 275 && hasRotation >= 270)) {
                        canvas.drawLine(ErrorUtils.offsetMidpoint(val_x1, val_x3, 2f, 0), ErrorUtils.offsetMidpoint(val_y1, val_y3, 2f, 30),
                                ErrorUtils.offsetMidpoint(val_x2, val_x4, 2f, 0), ErrorUtils.offsetMidpoint(val_y2, val_y4, 2f, 30), guidePaint);
                        canvas.drawLine(ErrorUtils.offsetMidpoint(val_x1, val_x2, 2f, 30), ErrorUtils.offsetMidpoint(val_y1, val_y2, 2f, 0),
                                ErrorUtils.offsetMidpoint(val_x3, val_x4, 2f, 30), ErrorUtils.offsetMidpoint(val_y3, val_y4, 2f, 0), guidePaint);
                    } else if ((hasRotation >= 310 && hasRotation <= 315) || (hasRotation <= 320 && hasRotation >= 315)) {
                        canvas.drawLine(ErrorUtils.offsetMidpoint(val_x1, val_x3, 2f, 30), ErrorUtils.offsetMidpoint(val_y1, val_y3, 2f, 30),
                                ErrorUtils.offsetMidpoint(val_x2, val_x4, 2f, 30), ErrorUtils.offsetMidpoint(val_y2, val_y4, 2f, 30), guidePaint);
                        canvas.drawLine(ErrorUtils.offsetMidpoint(val_x1, val_x2, 2f, 30), ErrorUtils.offsetMidpoint(val_y1, val_y2, 2f, 30),
                                ErrorUtils.offsetMidpoint(val_x3, val_x4, 2f, 30), ErrorUtils.offsetMidpoint(val_y3, val_y4, 2f, 30), guidePaint);
                    } else if (hasRotation >= 355 && hasRotation <= 360) {
                        canvas.drawLine(ErrorUtils.offsetMidpoint(val_x1, val_x3, 2f, 30), ErrorUtils.offsetMidpoint(val_y1, val_y3, 2f, 0),
                                ErrorUtils.offsetMidpoint(val_x2, val_x4, 2f, 30), ErrorUtils.offsetMidpoint(val_y2, val_y4, 2f, 0), guidePaint);
                        canvas.drawLine(ErrorUtils.offsetMidpoint(val_x1, val_x2, 2f, 0), ErrorUtils.offsetMidpoint(val_y1, val_y2, 2f, 30),
                                ErrorUtils.offsetMidpoint(val_x3, val_x4, 2f, 0), ErrorUtils.offsetMidpoint(val_y3, val_y4, 2f, 30), guidePaint);
                    }
                }
            }

            if (this.showGrid) {
                //Grid Horizontal화면의 중심점을 지나는 Horizontal Line을 정의함.
                canvas.drawLine(0, canvas.getHeight() / 2, canvas.getWidth(), canvas.getHeight() / 2, this.centerPaint);
                //Grid Vertical    화면의 중심점을 지나는 Vertical Line을 정의함.
                canvas.drawLine(canvas.getWidth() / 2, 0, canvas.getWidth() / 2, canvas.getHeight(), this.centerPaint);
                // Divides the canvas into tenths; the loops run 0 to 10 inclusive so both outer
                // edges are drawn, e.g. every 108 px on a 1080 px wide canvas.
                float xParts = (float) canvas.getWidth() / 10;
                float yParts = (float) canvas.getHeight() / 10;
                for (int x = 0; x <= 10; x++) {
                    canvas.drawLine(xParts * x, 0, xParts * x, canvas.getHeight(), this.gridPaint);
                }
                for (int y = 0; y <= 10; y++) {
                    canvas.drawLine(0, yParts * y, canvas.getWidth(), yParts * y, this.gridPaint);
                }
            }

            if (showBorder) {
                canvas.drawLine(x1, y1, x2, y2, borderPaint);
                canvas.drawLine(x1, y1, x3, y3, borderPaint);
                canvas.drawLine(x2, y2, x4, y4, borderPaint);
                canvas.drawLine(x4, y4, x3, y3, borderPaint);
            }

            // Icons are placed and drawn only while unlocked, so isLocked also hides them. Every
            // icon takes the angle of the edge from point 4 to point 3, and an icon's position 0-3
            // picks its corner; any other position keeps the icon's previous placement.
            if (showIcons && !isLocked()) {
                float rotation1 = rotation(x4, y4, x3, y3);

                for (int i = 0; i < icons.size(); i++) {

                    StickerIcon icon  = icons.get(i);
                    switch (icon.position) {
                        case 0:
                            configIconMatrix(icon, x1, y1, rotation1);
                            break;

                        case 1:
                            configIconMatrix(icon, x2, y2, rotation1);
                            break;

                        case 2:
                            configIconMatrix(icon, x3, y3, rotation1);
                            break;

                        case 3:
                            configIconMatrix(icon, x4, y4, rotation1);
                            break;
                    }

                    final int circleBackgroundColor = 0;
                    Paint iconBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    iconBgPaint.setColor(circleBackgroundColor);
                    canvas.drawCircle(icon.x, icon.y, icon.iconRadius, iconBgPaint);
                    icon.draw(canvas);
                }
            }
        }
    }

    /**
     * Records the base size, then places the sticker now with placeSticker or posts a
     * PlaceStickerTask in mode 1; opacity and visibility are passed only to the posted task.
     */
    public final void addSticker(final ImageSticker image, final int TagId, float xpos, float ypos, float backgroundWidth, float hight, float stickerOpacity, double currentAngle, boolean stickerVisibility) {

        this.baseWidth = backgroundWidth;
        this.baseHeight = hight;

        if (isLaidOut()) {
            placeSticker(image, TagId, xpos, ypos, backgroundWidth, hight, currentAngle);

        } else {
            this.post(new PlaceStickerTask(this, image, TagId, xpos, ypos, backgroundWidth, hight, stickerOpacity, currentAngle, stickerVisibility, 1));
        }


    }

    /**
     * Shrinks the selected sticker to 99% about its center per call.
     */
    public final void sticker_scale() {
        computeCenter();
        if (isLocked()) {
            return;
        }
        if (currentSticker != null) {
            Matrix m = tempMatrix;
            m.set(currentSticker.matrix);
            float scale = 0.99f;
            m.postScale(scale, scale, midPoint.x, midPoint.y);
            currentSticker.setMatrix(m);
            if (constrained) {
                mezoomleft_me(currentSticker);
            }
            invalidate();
        }
    }

    /**
     * Records the base size and places the sticker through sticker_In_View, or posts a
     * PlaceStickerTask in mode 2 when the view has not been laid out yet.
     */
    public final void addStickerAtCenter(final ImageSticker image, final int TagId, float xpos, float ypos, float backgroundWidth, float hight, float stickerOpacity, double currentAngle, boolean stickerVisibility) {

        this.baseWidth = backgroundWidth;
        this.baseHeight = hight;

        if (isLaidOut()) {
            sticker_In_View(image, TagId, xpos, ypos, backgroundWidth, hight, currentAngle);

        } else {
            this.post(new PlaceStickerTask(this, image, TagId, xpos, ypos, backgroundWidth, hight, stickerOpacity, currentAngle, stickerVisibility, 2));
        }
    }

    /**
     * Grows the selected sticker to 101% about its center per call.
     */
    public final void zoom_sticker() {
        computeCenter();
        if (isLocked()) {
            return;
        }
        if (currentSticker != null) {
            Matrix m = tempMatrix;
            m.set(currentSticker.matrix);
            float scale = 1.01f;
            m.postScale(scale, scale, midPoint.x, midPoint.y);
            currentSticker.setMatrix(m);
            if (constrained) {
                mezoomleft_me(currentSticker);
            }
            invalidate();
        }
    }

    /**
     * Adds to the sticker's existing matrix a rotation about the view origin, then a scale of view
     * size over base size on each axis, then a translation by the scaled position. With a 1080 px
     * view and a base width of 540, scaleX is 2 and xpos 50 moves the sticker 100 px. After that
     * it selects, stamps, colors, applies type-3 visibility, appends and notifies.
     */
    public final void placeSticker(final Sticker sticker, final int TagId, float xpos, float ypos, float sticker_width, float sticker_height, double currentAngle) {
        float width = getWidth();
        float height = getHeight();
        sticker.getWidth();
        sticker.getHeight();

        float scaleX = width / sticker_width;
        float scaleY = height / sticker_height;

        sticker.matrix.postRotate((float) currentAngle);
        sticker.matrix.postScale(scaleX, scaleY);
        sticker.matrix.postTranslate(xpos * scaleX, ypos * scaleY);
        sticker.getMappedCenterPoint();
        sticker.getMappedCenterPoint();
        currentSticker = sticker;
        sticker.id = TagId;
        sticker.type = stickerType;
        applyStickerColor(sticker.color, sticker);
        if (sticker.type == 3) {
            setStickerVisibility(sticker);
        }

        stickers.add(sticker);
        if (stickerListener != null) {
            this.stickerListener.onStickerAdded(sticker);
        }
        invalidate();
    }

    /**
     * Snaps the candidate rotation in tempMatrix onto the nearest multiple of 45 degrees when it
     * lies within 5 degrees, rotating about midPoint and setting showRotationGuides; outside every
     * window the guides flag is cleared and nothing rotates. The caller must already have built
     * tempMatrix and midPoint and must apply the matrix afterwards. Angles like 5.5 that fall
     * between windows do not snap.
     */
    public final void snapRotation(float newRotationAngle, float currentRotation) {
        if (newRotationAngle < 0)
            newRotationAngle = 360 - Math.abs(newRotationAngle);
        if (newRotationAngle >= 0) {


            if (newRotationAngle <= 5 && newRotationAngle >= 0) {
                showRotationGuides = true;
                // For the windows below 180 the normalized angle is used directly: 47 degrees
                // rotates by -2 and lands on 45.
                tempMatrix.postRotate(0 - newRotationAngle, midPoint.x, midPoint.y);
            } else if (
                    (newRotationAngle >= 40 && newRotationAngle <= 45) ||
                            (newRotationAngle <= 50 && newRotationAngle >= 45)
            ) {
                showRotationGuides = true;
                tempMatrix.postRotate(45 - newRotationAngle, midPoint.x, midPoint.y);
            } else if (
                    (newRotationAngle >= 85 && newRotationAngle <= 90) ||
                            (newRotationAngle <= 95 && newRotationAngle >= 90)
            ) {
                showRotationGuides = true;
                tempMatrix.postRotate(90 - newRotationAngle, midPoint.x, midPoint.y);
            } else if (
                    (newRotationAngle >= 130 && newRotationAngle <= 135) ||
                            (newRotationAngle <= 140 && newRotationAngle >= 135)
            ) {
                showRotationGuides = true;
                tempMatrix.postRotate(135 - newRotationAngle, midPoint.x, midPoint.y);
            } else if (
                    (newRotationAngle >= 175 && newRotationAngle <= 180) ||
                            (newRotationAngle <= 185 && newRotationAngle >= 180)
            ) {
                showRotationGuides = true;
                tempMatrix.postRotate(180 - newRotationAngle, midPoint.x, midPoint.y);
            } else if (
                    (newRotationAngle >= 220 && newRotationAngle <= 225) ||
                            (newRotationAngle <= 230 && newRotationAngle >= 225)

            ) {
                showRotationGuides = true;
                // From 220 upward the correction uses the raw negative angle instead: a raw -137
                // normalizes to 223 and rotates by -(135 - 137) = +2, landing on -135, which
                // equals 225.
                tempMatrix.postRotate(0 - (135 - Math.abs(currentRotation)), midPoint.x, midPoint.y);
            } else if (
                    (newRotationAngle >= 265 && newRotationAngle <= 270) ||
                            (newRotationAngle <= 275 && newRotationAngle >= 270)
            )

            {
                showRotationGuides = true;
                tempMatrix.postRotate(0 - (90 - Math.abs(currentRotation)), midPoint.x, midPoint.y);
            } else if (
                    (newRotationAngle >= 310 && newRotationAngle <= 315) ||
                            (newRotationAngle <= 320 && newRotationAngle >= 315)
            )

            {
                showRotationGuides = true;
                tempMatrix.postRotate(0 - (45 - Math.abs(currentRotation)), midPoint.x, midPoint.y);
            } else if (
                    (newRotationAngle >= 355 && newRotationAngle <= 360))

            {
                showRotationGuides = true;
                // A raw -3 normalizes to 357 and rotates by +3, landing on 0.
                tempMatrix.postRotate(0 - (0 - Math.abs(currentRotation)), midPoint.x, midPoint.y);

            } else {
                showRotationGuides = false;
            }

        }
    }

    /**
     * Returns the live list, not a copy, so callers that change it change what is drawn and
     * hit-tested.
     */
    public List<Sticker> getAllSticker() {
        stickers.size();
        return stickers;
    }

    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    public List<StickerIcon> getIcons() {
        return icons;
    }

    public int getMinClickDelayTime() {
        return minClickDelayTime;
    }

    public PlayerListener getOnStickerOperationListener() {
        return stickerListener;
    }

    /**
     * Builds a # followed by six hex digits; each index comes from Math.round(nextFloat() * 15),
     * so 0 and 15 come up about half as often as the other digits.
     */
    public String getRandomColor() {
        Random mRandom = new Random();
        final String[] HEX_VALUES = "0123456789ABCDEF".split("");
        String hexString = "#";

        for (int i = 0; i < 6; i++) {
            hexString = CrashReporter.builderOf(hexString).append(HEX_VALUES[Math.round(mRandom.nextFloat() * 15.0f)]).toString();
        }

        return hexString;
    }

    /**
     * Overrides View.getScaleX to return view width over base width (1080 / 540 = 2), so code
     * calling getScaleX on this view gets the design ratio, not the view's scale property.
     */
    @Override
    public float getScaleX() {
        return getWidth() / baseWidth;
    }

    /**
     * View height over base height, by the same rule as getScaleX.
     */
    @Override
    public float getScaleY() {
        return getHeight() / baseHeight;
    }

    public int getStickerCount() {
        return stickers.size();
    }

    public int getStickerType() {
        return stickerType;
    }

    /**
     * Positions the sticker by gravity, then fits it in a 100 dp square by the smaller of the two
     * ratios, scaling about the view center. At density 3 the box is 300 px, so a 600x400 drawable
     * gets min(0.5, 0.75) = 0.5 and becomes 300x200. A centered sticker stays centered because the
     * pivot is its own center. Exceptions are printed and swallowed, leaving the sticker unadded.
     */
    public final void addSticker(final Sticker sticker, final int TagId, int gravity) {
        try {


            setStickerPosition(gravity, sticker);
            // The dp conversion uses the system display metrics and truncates to a whole pixel.
            float finalBitmapSize = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 100f, Resources.getSystem().getDisplayMetrics());


            float scaleX = finalBitmapSize / sticker.getDrawable().getIntrinsicWidth();
            float scaleY = finalBitmapSize / sticker.getDrawable().getIntrinsicHeight();
            if (scaleX > scaleY) {
                scaleX = scaleY;
            }


            sticker.matrix.postScale(scaleX, scaleX, getWidth() / 2, getHeight() / 2);

            currentSticker = sticker;
            sticker.id = TagId;
            sticker.type = stickerType;
            applyStickerColor(sticker.color, sticker);
            if (sticker.type == 3) {
                setStickerVisibility(sticker);
            }

            stickers.add(sticker);
            if (stickerListener != null) {
                this.stickerListener.onStickerAdded(sticker);
            }
            invalidate();

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the design size that getScaleX, getScaleY and every export divide by.
     */
    public final void setBaseSize(float baseWidth, float baseHeight) {
        this.baseWidth = baseWidth;
        this.baseHeight = baseHeight;
    }

    /**
     * Like placeSticker, except the rotation pivots on the sticker's currently mapped center
     * rather than the view origin; the scale still pivots on the origin, and the translation is
     * the scaled position.
     */
    public final void sticker_In_View(final Sticker sticker, final int TagId, float xpos, float ypos, float sticker_width, float sticker_height, double currentAngle) {
        float width = getWidth();
        float height = getHeight();
        sticker.getWidth();
        sticker.getHeight();

        float scaleX = width / sticker_width;
        float scaleY = height / sticker_height;

        float sticker_x_center = xpos * scaleX;
        float sticker_y_center = ypos * scaleY;

        sticker.matrix.postRotate((float) currentAngle, sticker.getMappedCenterPoint().x, sticker.getMappedCenterPoint().y);
        sticker.matrix.postScale(scaleX, scaleY);
        sticker.matrix.postTranslate(sticker_x_center, sticker_y_center);
        sticker.getMappedCenterPoint();
        sticker.getMappedCenterPoint();
        currentSticker = sticker;
        sticker.id = TagId;
        sticker.type = stickerType;
        applyStickerColor(sticker.color, sticker);
        if (sticker.type == 3) {
            setStickerVisibility(sticker);
        }

        stickers.add(sticker);
        if (stickerListener != null) {
            this.stickerListener.onStickerAdded(sticker);
        }
        invalidate();


    }

    /**
     * Turns on center clamping for the step methods and one-finger drags from now on.
     */
    public final void enableBoundsCheck() {
        constrained = true;
        postInvalidate();
    }

    /**
     * Records the base size and places the text sticker with placeStickerSimple, or posts a
     * PlaceStickerTask built with the text-sticker constructor when not laid out.
     */
    public final void addSticker(final TextSticker sticker, final int TagId, float xpos, float ypos, float backgroundWidth, float hight, double currentAngle) {

        this.baseWidth = backgroundWidth;
        this.baseHeight = hight;

        if (isLaidOut()) {
            placeStickerSimple(sticker, TagId, xpos, ypos, backgroundWidth, hight, currentAngle);

        } else {
            this.post(new PlaceStickerTask(this, sticker, TagId, xpos, ypos, backgroundWidth, hight, currentAngle));
        }
    }

    public final void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    /**
     * Same transform as sticker_In_View, but it skips the color and visibility steps.
     */
    public final void placeStickerSimple(final Sticker sticker, final int TagId, float xpos, float ypos, float sticker_width, float sticker_height, double currentAngle) {
        float width = getWidth();
        float height = getHeight();
        sticker.getWidth();
        sticker.getHeight();

        float scaleX = width / sticker_width;
        float scaleY = height / sticker_height;

        sticker.matrix.postRotate((float) currentAngle, sticker.getMappedCenterPoint().x, sticker.getMappedCenterPoint().y);
        sticker.matrix.postScale(scaleX, scaleY);
        sticker.matrix.postTranslate(xpos * scaleX, ypos * scaleY);
        currentSticker = sticker;
        sticker.id = TagId;
        sticker.type = stickerType;

        stickers.add(sticker);
        if (stickerListener != null) {
            this.stickerListener.onStickerAdded(sticker);
        }
        invalidate();
    }

    // position bits: 2 = upper quarter, 16 = lower quarter, 4 = left quarter, 8 = right quarter; otherwise centered
    public final void setStickerPosition(int direction, Sticker sticker) {
        float width = getWidth();
        float height = getHeight();
        sticker.getWidth();
        sticker.getHeight();
        float offsetX = width - sticker.getWidth();
        float offsetY = height - sticker.getHeight();
        offsetY *= (direction & 2) > 0 ? 0.25f : (direction & 16) > 0 ? 0.75f : 0.5f;
        offsetX *= (direction & 4) > 0 ? 0.25f : (direction & 8) > 0 ? 0.75f : 0.5f;
        sticker.matrix.postTranslate(offsetX, offsetY);
    }

    /**
     * Centers the text sticker and fits its drawable in a 150 dp square using the smaller ratio,
     * as addSticker does; there is no color or visibility step, and failures are printed and
     * swallowed.
     */
    public final void addTextStickerAtCenter(final TextSticker sticker, final int TagId) {
        try {


            int startCol = 1;
            setStickerPosition(startCol, sticker);
            float finalBitmapSize = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 150f, Resources.getSystem().getDisplayMetrics());

            float scaleX = finalBitmapSize / sticker.drawable.getIntrinsicWidth();
            float scaleY = finalBitmapSize / sticker.drawable.getIntrinsicHeight();
            if (scaleX > scaleY) {
                scaleX = scaleY;
            }

            sticker.matrix.postScale(scaleX, scaleX, getWidth() / 2, getHeight() / 2);

            currentSticker = sticker;
            sticker.id = TagId;
            sticker.type = stickerType;

            stickers.add(sticker);
            if (stickerListener != null) {
                this.stickerListener.onStickerAdded(sticker);
            }
            invalidate();

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Swaps two layers in paint order; the swap is skipped when either index is at or beyond the
     * list size.
     */
    public final void swapLayers(int oldPos, int newPos) {
        if (stickers.size() > oldPos && stickers.size() > newPos) {
            Collections.swap(stickers, oldPos, newPos);
            invalidate();
        }
    }

    /**
     * Records the base size, then restores the video now or posts a RestoreVideoTask; isReEdited
     * is forwarded into the isVideoMute parameter of restoreExoplayerFirst.
     */
    public final void restoreExoPlayer_onDraft(View stickerContainer, FrameImageSticker stickerInfo, int TagId, float sticker_width, float sticker_height, boolean isReEdited) {
        this.baseWidth = sticker_width;
        this.baseHeight = sticker_height;
        if (isLaidOut()) {
            restoreExoplayerFirst(stickerContainer, stickerInfo, sticker_width, sticker_height, isReEdited);
        } else {
            this.post(new RestoreVideoTask(this, stickerContainer, TagId, stickerInfo, sticker_width, sticker_height, isReEdited));
        }

    }

    /**
     * Only colorable ImageStickers are affected. Any color except -9714276 is stored and applied
     * as a MULTIPLY filter, so white leaves the drawable unchanged; that one value clears the
     * filter without changing the stored color.
     */
    public final void applyStickerColor(int color, Sticker sticker) {
        if (sticker != null && sticker instanceof ImageSticker && sticker.colorChangeable) {
            if (color != -9714276) {
                sticker.color = color;
                sticker.getDrawable().setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY));
            } else {
                sticker.getDrawable().clearColorFilter();
            }
            invalidate();
        }
    }

    /**
     * Places the video container by base-design scaling, with x and width using the width ratio
     * and y and height using the height ratio, plus a one-pixel margin on every side. It then
     * locks touch, loads and starts playback with fitInside whatever the stored scale type, sets
     * mute, and wires the player and frame listeners to this view. Null inputs or a non-positive
     * base size return early.
     */
    public final void restoreExoplayerFirst(View stickerContainer, FrameImageSticker stickerInfo, float baseWidth, float baseHeight, boolean isVideoMute) {
        if (stickerInfo == null ||
                !(baseWidth > 0) || !(baseHeight > 0) ||
                stickerContainer == null) {
            return;
        }
        ExoPlayerTextureView mPlayerView = stickerContainer.findViewById(R.id.exoTextureView);
        ParentVideoFrameLayout layAddVideo = stickerContainer.findViewById(R.id.layAddVideo);
        RelativeLayout layEmptyImage = stickerContainer.findViewById(R.id.layEmptyImage);
        if (layAddVideo != null) {
            layAddVideo.setVisibility(View.VISIBLE);
        }
        if (layEmptyImage != null) {
            layEmptyImage.setVisibility(View.GONE);
        }
        float xPosition = stickerInfo.getXPos();
        float yPosition = stickerInfo.getYPos();
        float stickerWidth = stickerInfo.getWidth();
        float stickerHeight = stickerInfo.getHeight();
        double angle = stickerInfo.getAngle();
        float containerWidth = getWidth();
        float containerHeight = getHeight();
        float scaleWidth = containerWidth / baseWidth;
        float scaleHeight = containerHeight / baseHeight;
        stickerContainer.setX(xPosition * scaleWidth - 1);
        stickerContainer.setY(yPosition * scaleHeight - 1);

        int width = (int) Math.ceil(stickerWidth * scaleWidth);
        int height = (int) Math.ceil(stickerHeight * scaleHeight);
        stickerContainer.getLayoutParams().width = width + 2;
        stickerContainer.getLayoutParams().height = height + 2;
        stickerContainer.setRotation((float) angle);
        stickerContainer.requestLayout();

        mPlayerView.setTouchLocked(true);
        mPlayerView.setVideoUrl(stickerInfo.getVideoStickerUrl());
        mPlayerView.restartPlayer();
        mPlayerView.startPlayback();
        mPlayerView.fitInside();
        if (isVideoMute) {
            mPlayerView.muteAudio();
        } else {
            mPlayerView.unmuteAudio();
        }

        mPlayerView.setOnVideoStickerOperationListener(new StickerVideoCallback(this, mPlayerView, 1));
        layAddVideo.setIsFirstDoubleTap(mPlayerView);
        layAddVideo.setOnParentVideoFrameLayoutOperationListener(new ParentOperationListener(this, mPlayerView, 2));
        if (layEmptyImage != null) {
            layEmptyImage.setOnClickListener(new IconClickListener(this, mPlayerView, 2));
        }

        invalidate();
    }

    /**
     * On ACTION_DOWN it records the down point and takes over the gesture from child views
     * whenever an icon or sticker is under it, so onTouchEvent gets the rest of the gesture; while
     * locked, children keep their default handling.
     */
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isLocked()) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = ev.getX();
                touchDownY = ev.getY();
                return (findTouchedIcon() != null || findStickerAtTouch() != null);
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * canvasBounds is updated only when the bounds changed, and it holds the layout edges relative
     * to the parent.
     */
    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            canvasBounds.left = left;
            canvasBounds.top = top;
            canvasBounds.right = right;
            canvasBounds.bottom = bottom;
        }
    }

    /**
     * Only redraws on a size change; sticker matrices are not rescaled to the new size.
     */
    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        for (int i = 0; i < stickers.size(); i++) {
            Sticker sticker = stickers.get(i);
            if (sticker != null) {
                getWidth();
                getHeight();
                sticker.getWidth();
                sticker.getHeight();
                invalidate();
            }
        }
    }

    /**
     * Drives the gesture state in touchMode: down selects an icon or a sticker, move applies a
     * drag, pinch or icon callback, and up reports taps, double taps and drag ends. Returning true
     * keeps the gesture's later events coming to this view.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                showGrid = false;
                showRotationGuides = false;

                touchMode = 1;
                touchDownX = event.getX();

                touchDownY = event.getY();
                // midPoint is computed from the sticker selected before this touch, because the
                // hit test below has not changed the selection yet.
                midPoint = computeCenter();

                oldDistance = spacing(midPoint.x, midPoint.y, touchDownX, touchDownY);


                oldRotation = rotation(midPoint.x, midPoint.y, touchDownX, touchDownY);


                touchedIcon = findTouchedIcon();

                // Icons are checked first, and a touched icon keeps the current selection, so icon
                // actions apply to the sticker already selected.
                if (touchedIcon != null) {
                    touchMode = 3;
                    touchedIcon.onActionDown(this, event);
                } else {
                    currentSticker = findStickerAtTouch();
                }

                if (currentSticker != null) {
                    savedMatrix.set(currentSticker.matrix);
                    if (bringToFrontOnTouch) {
                        // Removing and re-adding moves the sticker to the end of the list, which
                        // is the top of the paint order.
                        stickers.remove(currentSticker);
                        stickers.add(currentSticker);
                    }
                    if (stickerListener != null) {
                        stickerListener.onStickerClicked(currentSticker);
                    }
                }

                // Returning false on a down that hit nothing means the view gets no further events
                // for this gesture.
                if (touchedIcon == null && currentSticker == null) {
                    return false;
                }
                invalidate();
                break;

            case MotionEvent.ACTION_MOVE:
                if (isLocked()) {
                    return true;
                }
                showGrid = false;
                showRotationGuides = false;

                if (touchMode == 1) {
                    if ((currentSticker != null)) {
                        tempMatrix.set(savedMatrix);
                        // Translating savedMatrix by the total offset from the down point keeps
                        // the drag exact, with no drift from summing many small moves.
                        tempMatrix.postTranslate(event.getX() - touchDownX, event.getY() - touchDownY);
                        currentSticker.setMatrix(tempMatrix);

                        float nextCenterPointX =   currentCenterPoint.x;
                        showGrid = true;

                        if (constrained) {
                            mezoomleft_me(currentSticker);
                        }
                    }
                } else if (touchMode == 2) {
                    if ((currentSticker != null)) {
                        float newDistance = spacing(event);
                        float newRotation1 = rotation(event);
                        tempMatrix.set(savedMatrix);
                        // Scale is the ratio of current to initial finger spacing, so fingers
                        // moving from 200 px apart to 300 px apart give 1.5; rotation adds the
                        // change in finger angle, and both pivot on the finger midpoint.
                        tempMatrix.postScale(newDistance / oldDistance, newDistance / oldDistance , midPoint.x, midPoint.y);
                        tempMatrix.postRotate(newRotation1 - oldRotation, midPoint.x, midPoint.y);

                        float newRotationAboutAngle = currentSticker.getMatrixAngle(tempMatrix);

                        float minRotation = currentSticker.getMatrixAngle(tempMatrix);

                        snapRotation(newRotationAboutAngle, minRotation);


                        currentSticker.setMatrix(tempMatrix);
                    }
                } else if (touchMode == 3) {
                    if ((touchedIcon != null) && (currentSticker != null)) {
                        touchedIcon.onActionMove(this, event);
                    }
                }

                invalidate();

                break;
            case MotionEvent.ACTION_UP:
                showGrid = false;
                showRotationGuides = false;
                long currentTime = SystemClock.uptimeMillis();

                if ((touchMode == 3) && (touchedIcon != null) && (currentSticker != null)) {
                    touchedIcon.onActionUp(this, event);
                }

                // A tap needs touchMode 1 and less than touchSlop of movement on both axes;
                // switching to mode 4 keeps taps from also being reported as drag ends below.
                if (touchMode == 1 && Math.abs(event.getX() - touchDownX) < touchSlop && Math.abs(event.getY() - touchDownY) < touchSlop && currentSticker != null) {
                    touchMode = 4;
                    if (stickerListener != null) {
                        stickerListener.onStickerClicked(currentSticker);
                    }
                    // lastTapTime is updated on every ACTION_UP, so the 200 ms window counts from
                    // the previous lift of any gesture, not only from the previous tap.
                    if ((currentTime - lastTapTime) < minClickDelayTime) {
                        if (stickerListener != null) {
                            stickerListener.onStickerDoubleTapped(currentSticker);
                        }
                    }
                }

                if (touchMode == 1) {
                    if (stickerListener != null && !isLocked()) {
                        stickerListener.onStickerDragFinished(currentSticker);
                        invalidate();
                    }
                }

                touchMode = 0;
                lastTapTime = currentTime;
                break;

            case MotionEvent.ACTION_POINTER_UP:

                if (!isLocked()) {
                    if (touchMode == 2 && currentSticker != null) {
                        if (stickerListener != null) {
                            stickerListener.onStickerZoomFinished(currentSticker);
                        }
                    }
                    // Dropping to mode 0 means the finger still down moves nothing until a new
                    // gesture starts.
                    touchMode = 0;
                }

                break;
            case MotionEvent.ACTION_POINTER_DOWN:

                if (!isLocked()) {
                    // Sets the pinch baseline; the midpoint becomes (0, 0) if only one pointer is
                    // reported.
                    oldDistance = spacing(event);
                    oldRotation = rotation(event);
                    if (event.getPointerCount() >= 2) {
                        final float midX = (event.getX(0) + event.getX(1)) / 2;
                        final float midY = (event.getY(0) + event.getY(1)) / 2;
                        midPoint.set(midX, midY);
                    } else {
                        midPoint.set(0, 0);
                    }
                    // Pinch starts only when the second finger (pointer index 1) lands inside the
                    // selected sticker and no icon sits at the first down point.
                    if ((currentSticker != null) && mezoom_rect(currentSticker, event.getX(1), event.getY(1)) && findTouchedIcon() == null) {
                        touchMode = 2;
                    }
                }
                break;
        }
        return true;
    }


    /**
     * Like restoreExoplayerFirst, but it also sizes the player view to the padded container and
     * honors the stored scale type. Type 1 divides the stored image size by the padded container
     * size: a 402 px container with an 804 px stored width gives scaleX 2, then the stored offsets
     * are applied. Types 2 and 3 use fitToView and fitInside, and other values leave the transform
     * unchanged.
     */
    public final void restoreExoPlayer_onDraft_secondtap(View stickerContainer, FrameImageSticker
            stickerInfo, float baseWidth, float baseHeight, boolean isVideoMute) {
        if (stickerInfo == null || !(baseWidth > 0) || !(baseHeight > 0) || stickerContainer == null) {
            return;
        }
        ExoPlayerTextureView mPlayerView = stickerContainer.findViewById(R.id.exoTextureView);
        ParentVideoFrameLayout layAddVideo = stickerContainer.findViewById(R.id.layAddVideo);
        RelativeLayout layEmptyImage = stickerContainer.findViewById(R.id.layEmptyImage);
        if (layAddVideo != null && layEmptyImage != null) {
            layAddVideo.setVisibility(View.VISIBLE);
            layEmptyImage.setVisibility(View.GONE);
        }
        float xPosition = stickerInfo.getXPos();
        float yPosition = stickerInfo.getYPos();
        float width = stickerInfo.getWidth();
        float height = stickerInfo.getHeight();
        double angle = stickerInfo.getAngle();
        float containerWidth = getWidth();
        float containerHeight = getHeight();
        float scaleWidth = containerWidth / baseWidth;
        float scaleHeight = containerHeight / baseHeight;
        stickerContainer.setX(xPosition * scaleWidth - 1);
        stickerContainer.setY(yPosition * scaleHeight - 1);

        int containerWidth2 = (int) Math.ceil(width * scaleWidth) + 2;
        int containerHeight2 = (int) Math.ceil(height * scaleHeight) + 2;
        stickerContainer.getLayoutParams().width = containerWidth2;
        stickerContainer.getLayoutParams().height = containerHeight2;
        stickerContainer.setRotation((float) angle);
        stickerContainer.requestLayout();

        mPlayerView.setViewWidth(containerWidth2);
        mPlayerView.setViewHeight(containerHeight2);


        stickerContainer.getWidth();
        stickerContainer.getHeight();
        float newTranslateX = stickerInfo.getXPosImage();
        float newTranslateY = stickerInfo.getYPosImage();
        float astickerWidth = stickerInfo.getWidthImage();
        float astickerHeight = stickerInfo.getHeightImage();


        float scaleX = astickerWidth / containerWidth2;

        float scaleY = astickerHeight / containerHeight2;

        stickerInfo.getIsScaleType();

        mPlayerView.setVideoUrl(stickerInfo.getVideoStickerUrl());
        mPlayerView.restartPlayer();
        mPlayerView.startPlayback();
        if (stickerInfo.getIsScaleType() == 3) {
            mPlayerView.fitInside();
        } else if (stickerInfo.getIsScaleType() == 2) {
            mPlayerView.fitToView();
        } else if (stickerInfo.getIsScaleType() == 1) {
            mPlayerView.setScaleX(scaleX);
            mPlayerView.setScaleY(scaleY);
            mPlayerView.setTranslationX(newTranslateX);
            mPlayerView.setTranslationY(newTranslateY);
        }
        if (isVideoMute) {
            mPlayerView.muteAudio();
        } else {
            mPlayerView.unmuteAudio();
        }

        mPlayerView.setOnVideoStickerOperationListener(new StickerVideoCallback(this, mPlayerView, 2));
        layAddVideo.setIsFirstDoubleTap(mPlayerView);
        layAddVideo.setOnParentVideoFrameLayoutOperationListener(new ParentOperationListener(this, mPlayerView, 0));
        if (layEmptyImage != null) {
            layEmptyImage.setOnClickListener(new IconClickListener(this, mPlayerView, 0));
        }
        invalidate();
    }

    /**
     * Records the base size, then runs the five-argument restore now, or posts a RestoreVideoTask
     * to run it after layout.
     */
    public final void restoreExoPlayer_onDraft_secondtap(
            View stickerContainer,
            FrameImageSticker stickerInfo,
            int TagId,
            float sticker_width,
            float sticker_height,
            boolean isReEdited
    ) {
        this.baseWidth = sticker_width;
        this.baseHeight = sticker_height;
        if (isLaidOut()) {
            restoreExoPlayer_onDraft_secondtap(stickerContainer, stickerInfo, sticker_width, sticker_height, isReEdited);
        } else {
            this.post(new RestoreVideoTask(this, stickerContainer, stickerInfo, TagId, sticker_width, sticker_height, isReEdited));
        }

    }

    /**
     * Selects the first sticker with the id; without a match the selection is unchanged.
     */
    public void setCurrentSticker(int id) {
        if (stickers != null) {
            for (Sticker s : stickers) {
                if (s.id == id) {
                    currentSticker = s;
                    invalidate();
                    break;
                }
            }
        }
    }

    /**
     * Copies the given icons into this view's own list, so later changes to the caller's list do
     * not affect it.
     */
    public void setIcons(List<StickerIcon> icons) {
        this.icons.clear();
        this.icons.addAll(icons);
        invalidate();
    }

    /**
     * Only stickers added after this call get the new type.
     */
    public void setStickerType(int addSticker_Type) {
        stickerType = addSticker_Type;
    }

    /**
     * Hidden image stickers get alpha 0; visible ones map opacity 0-100 to alpha by multiplying by
     * 2.55 and truncating, so 50 becomes 127.
     */
    public void setStickerVisibility(Sticker sticker) {
        if (sticker != null && sticker instanceof ImageSticker) {
            if (!sticker.visible) {
                sticker.getDrawable().setAlpha(0);
            } else {
                ImageSticker imageSticker = (ImageSticker) sticker;
                sticker.getDrawable().setAlpha((int) (imageSticker.opacity * 2.55));
            }
            invalidate();
        }
    }

    /**
     * Writes the selected sticker's center, mapped into view space, into midPoint and returns that
     * same object, so holders of the result see later updates; with no selection it is (0, 0).
     */
    public final PointF computeCenter() {
        Sticker sticker = this.currentSticker;
        if (sticker == null) {
            midPoint.set(0, 0);
            return midPoint;
        }
        PointF pointf = midPoint;
        sticker.getCenterPoint(pointf);
        float[] spoints = point;
        spoints[0] = pointf.x;
        spoints[1] = pointf.y;
        sticker.matrix.mapPoints(mappedPoint, spoints);
        pointf.set(mappedPoint[0], mappedPoint[1]);

        return midPoint;
    }

    /**
     * Creates four icons with corner positions 0 to 3 and an event handler each; list order
     * (positions 1, 3, 2, 0) decides which icon findTouchedIcon returns when circles overlap. A
     * failure is printed and leaves the icon list as it was before the clear.
     */
    public final void loadDefaultIcons() {
        try {
            StickerIcon removeIcon = new StickerIcon(ColorCompat.getDrawable(getContext(), R.drawable.sticker_ic_remove), 0);
            removeIcon.iconEvent = new VideoFilterHelper(false);

            StickerIcon scaleIcon = new StickerIcon(ColorCompat.getDrawable(getContext(), R.drawable.sticker_ic_scale), 3);
            scaleIcon.iconEvent = new ScaleHandler(0);

            StickerIcon flipIcon = new StickerIcon(ColorCompat.getDrawable(getContext(), R.drawable.sticker_ic_flip), 1);
            flipIcon.iconEvent = new PermissionErrorListener(10);

            StickerIcon rotationIcon = new StickerIcon(ColorCompat.getDrawable(getContext(), R.drawable.sticker_ic_rotate), 2);
            rotationIcon.iconEvent = new LruBuffer(false);
            icons.clear();
            icons.add(flipIcon);
            icons.add(scaleIcon);
            icons.add(rotationIcon);
            icons.add(removeIcon);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // keeps the sticker's center inside the view
    public final void mezoomleft_me(Sticker sticker) {
        final int width = getWidth();
        final int height = getHeight();

        sticker.getCenterPoint(currentCenterPoint);
        point[0] = currentCenterPoint.x;
        point[1] = currentCenterPoint.y;

        sticker.matrix.mapPoints(mappedPoint, point);
        currentCenterPoint.set(mappedPoint[0], mappedPoint[1]);

        float offsetX = 0f;
        float offsetY = 0f;
        final float cx = currentCenterPoint.x;
        final float cy = currentCenterPoint.y;

        if (cx < 0) {
            offsetX = -cx;
        }

        if (cx > width) {
            offsetX = width - cx;
        }

        if (cy < 0) {
            offsetY = -cy;
        }

        if (cy > height) {
            offsetY = height - cy;
        }

        sticker.matrix.postTranslate(offsetX, offsetY);
    }

    /**
     * Full export, adding the drawable copy and lock flag. Color is formatted with its alpha byte
     * masked off, so 0xFF112233 becomes "#112233", while -9714276 is written as an empty string.
     */
    public final StickerJson getStickerInfoFull(Sticker editStickerView) {
        StickerJson stickerInfo = new StickerJson();

        stickerInfo.setId(editStickerView.id);
        stickerInfo.setXPos(editStickerView.getMappedBoundPoints()[0] / getScaleX());
        stickerInfo.setYPos(editStickerView.getMappedBoundPoints()[1] / getScaleY());
        stickerInfo.setWidth(editStickerView.getCurrentWidth() / getScaleX());
        stickerInfo.setHeight(editStickerView.getCurrentHeight() / getScaleY());

        Drawable mDrawable = editStickerView.getDrawable();
        stickerInfo.setDrawable(mDrawable.getConstantState() != null ? mDrawable.getConstantState().newDrawable().mutate() : null);
        stickerInfo.setStickerVisible(editStickerView.visible);
        stickerInfo.setStickerLock(editStickerView.locked);

        stickerInfo.setStickerImage(editStickerView.stickerImage);
        stickerInfo.setColor(editStickerView.color == -9714276 ? "" : String.format("#%06X", 0xFFFFFF & editStickerView.color));
        stickerInfo.setStickerColorChange(editStickerView.colorChangeable);
        stickerInfo.setOpacity((int) (editStickerView instanceof ImageSticker ? ((ImageSticker) editStickerView).opacity : 100));

        final double mAngle = editStickerView.getMatrixAngle(editStickerView.matrix);
        stickerInfo.setAngle(Double.isNaN(mAngle) ? 0 : mAngle );
        stickerInfo.setReEdited(true);
        float[] temp = new float[9];
        ((ImageSticker) editStickerView).matrix.getValues(temp);
        stickerInfo.setValues(temp);
        stickerInfo.toString();
        return stickerInfo;
    }

    public void setUniqueName(String name) {}
}
