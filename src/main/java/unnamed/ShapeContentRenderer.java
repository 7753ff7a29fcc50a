package unnamed;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the union of the following path contents with one animated colour and opacity. It can add
 * a blur, a drop shadow and a colour filter. Any animation update invalidates the drawable.
 */
public final class ShapeContentRenderer implements MatrixDrawer, DrawableContent, KeyPathResolver {
    public final Path path = new Path();
    public final ShapePaint fillPaint = new ShapePaint(1, 0);

    public final BaseLayer layer;
    public final String name;
    public final boolean hidden;
    public final AnimatedDrawable drawable;

    public final KeyframeAnimation colorAnimation;
    public final KeyframeAnimation opacityAnimation;

    public ValueCallbackAnimation colorFilterAnimation;

    public final ArrayList<PathSource> paths = new ArrayList<>();

    public float lastBlurRadius;
    public ItemIterable blurAnimation;
    public ShapeTransform dropShadow;

    public ShapeContentRenderer(AnimatedDrawable drawable, BaseLayer layer, ShapeFillData fillData) {

        this.layer = layer;
        this.name = fillData.name;
        this.hidden = fillData.hidden;
        this.drawable = drawable;

        // Blur and drop shadow come from the layer's effects. They are set up even when the fill
        // has no colour or opacity.
        if (layer.getBlurEffect() != null) {
            this.blurAnimation = ((AnimatableShape) layer.getBlurEffect().blurriness).createAnimation();
            this.blurAnimation.addUpdateListener(this);
            layer.addAnimation(this.blurAnimation);
        }

        if (layer.getDropShadowEffect() != null) {
            this.dropShadow = new ShapeTransform(this, layer, layer.getDropShadowEffect());
        }

        // A fill missing either colour or opacity gets neither animation.
        if (fillData.color != null && fillData.opacity != null) {
            ThreadLocal threadLocal = TlsHolder.local;
            BlendMode2 blendMode = layer.layerModel.blendMode.toNativeBlendMode();
            // API 29+ sets the blend mode on the paint. Older versions map it to a PorterDuff
            // xfermode; a mode with no PorterDuff equivalent clears the xfermode.
            if (Build.VERSION.SDK_INT >= 29) {
                XferModeApi29.setBlendMode(this.fillPaint, blendMode != null ? BlendModeConverter.convert(blendMode) : null);
            } else {
                if (blendMode != null) {
                    PorterDuffXfermode xfermode = null;
                    PorterDuff.Mode mode = BlendModeUtils.toPorterDuffMode(blendMode);
                    if (mode != null) {
                        xfermode = new PorterDuffXfermode(mode);
                    }
                    this.fillPaint.setXfermode(xfermode);

                } else {
                    this.fillPaint.setXfermode(null);
                }
            }

            this.path.setFillType(fillData.fillType);

            this.colorAnimation = (KeyframeAnimation) fillData.color.createAnimation();
            this.colorAnimation.addUpdateListener(this);
            layer.addAnimation(this.colorAnimation);

            this.opacityAnimation = (KeyframeAnimation) fillData.opacity.createAnimation();
            this.opacityAnimation.addUpdateListener(this);
            layer.addAnimation(this.opacityAnimation);

        } else {
            this.colorAnimation = null;
            this.opacityAnimation = null;
        }
    }

    @Override
    public final void onValueChanged() {
        this.drawable.invalidateSelf();
    }

    /**
     * Collects only path sources that come after this content and ignores contentsBefore. Each
     * call appends, so repeated calls add duplicates.
     */
    @Override
    public final void setContents(List contentsBefore, List contentsAfter) {

        int index = 0;

        for (int size = contentsAfter.size(); index < size; ++index) {

            Object content = contentsAfter.get(index);

            if (content instanceof PathSource) {
                this.paths.add((PathSource) content);

            }

        }

    }

    @Override
    public final void addValueCallback(Dispatcher dispatcher, Object property) {

        PointF ORIGIN = ValueKeys.ORIGIN;
        // These are reference comparisons. They hold because Integer.valueOf and autoboxing return
        // cached instances for -128..127, so the keys 1, 4 and 5 are the same objects each time.
        if (property == Integer.valueOf(1)) {
            this.colorAnimation.setValueCallback(dispatcher);
        } else if (property == Integer.valueOf(4)) {
            this.opacityAnimation.setValueCallback(dispatcher);
        } else if (property == ValueKeys.COLOR_FILTER) {
            // The old filter animation is detached from the layer before it is replaced. A null
            // dispatcher removes the colour filter.
            if (this.colorFilterAnimation != null) {
                this.layer.removeAnimation(this.colorFilterAnimation);
            }

            if (dispatcher == null) {
                this.colorFilterAnimation = null;
            } else {
                this.colorFilterAnimation = new ValueCallbackAnimation(dispatcher, null);
                this.colorFilterAnimation.addUpdateListener(this);
                this.layer.addAnimation(this.colorFilterAnimation);
            }

        } else if (property == ValueKeys.BLUR_RADIUS) {
            if (this.blurAnimation != null) {
                this.blurAnimation.setValueCallback(dispatcher);
            } else {
                // With no blur effect on the layer, a callback-driven blur animation is created
                // instead.
                this.blurAnimation = new ValueCallbackAnimation(dispatcher, null);
                this.blurAnimation.addUpdateListener(this);
                this.layer.addAnimation(this.blurAnimation);
            }
        } else {
            Integer ANCHOR_POINT = 5;
            if (property == ANCHOR_POINT && this.dropShadow != null) {
                this.dropShadow.anchor.setValueCallback(dispatcher);
            } else if (property == ValueKeys.TRANSFORM_POSITION && this.dropShadow != null) {
                this.dropShadow.setPosition(dispatcher);
            } else if (property == ValueKeys.TRANSFORM_SCALE && this.dropShadow != null) {
                this.dropShadow.scale.setValueCallback(dispatcher);
            } else if (property == ValueKeys.TRANSFORM_ROTATION && this.dropShadow != null) {
                this.dropShadow.rotation.setValueCallback(dispatcher);
            } else {
                if (property == ValueKeys.TRANSFORM_OPACITY && this.dropShadow != null) {
                    this.dropShadow.opacity.setValueCallback(dispatcher);

                }
            }
        }

    }

    @Override
    public final void resolveKeyPath(KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentPartialKeyPath) {
        KeyPathUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public final void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        this.path.reset();

        for (int index = 0; index < this.paths.size(); ++index) {
            this.path.addPath(((PathSource) this.paths.get(index)).getPath(), parentMatrix);
        }

        this.path.computeBounds(outBounds, false);
        // Bounds grow by 1 px on every side. For example, (10, 10, 20, 20) becomes (9, 9, 21, 21).
        outBounds.set(outBounds.left - (float) 1, outBounds.top - (float) 1, outBounds.right + (float) 1, outBounds.bottom + (float) 1);
    }

    @Override
    public final void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {

        if (!this.hidden) {
            TraceSection traceStart = TraceUtils.section;
            int color = this.colorAnimation.getIntValue(this.colorAnimation.getCurrentKeyframe(), this.colorAnimation.getKeyframeProgress());

            // Combines parent alpha (0..255) with opacity in percent (0..100). For example, 255
            // with 50 gives 255/255 × 50/100 × 255 = 127.5, truncated to 127.
            int alpha = (int) ((float) parentAlpha / (float) 255 * (float) (Integer) this.opacityAnimation.getValue() / (float) 100 * (float) 255);

            PointF POSITION = KeyPathUtils.POSITION;
            // The colour's own alpha is dropped and replaced by the computed alpha. That value is
            // clamped to 0..255 before it is shifted into the top byte.
            color &= 16777215;
            if (alpha > 0xff) {
                alpha = 0xff;
            }
            int alphaBits = Math.max(0, alpha) << 24;

            color |= alphaBits;
            this.fillPaint.setColor(color);
            if (this.colorFilterAnimation != null) {
                this.fillPaint.setColorFilter((ColorFilter) this.colorFilterAnimation.getValue());
            }

            float blurRadius;
            if (this.blurAnimation != null) {

                blurRadius = (Float) this.blurAnimation.getValue();
                // A radius of 0 removes the blur. A radius unchanged since the last frame keeps
                // the paint's current filter. BlurMaskFilter is given half the radius, and the
                // layer caches the last filter so contents with the same radius reuse it.
                if (blurRadius == (float) 0) {
                    this.fillPaint.setMaskFilter(null);
                } else if (blurRadius != this.lastBlurRadius) {
                    // Reuse the layer's cached blur filter when the radius has not changed
                    BaseLayer layer = this.layer;
                    BlurMaskFilter blurMaskFilter;
                    if (layer.blurMaskFilterRadius == blurRadius) {
                        blurMaskFilter = layer.blurMaskFilter;
                    } else {
                        blurMaskFilter = new BlurMaskFilter(blurRadius / 2.0F, BlurMaskFilter.Blur.NORMAL);
                        layer.blurMaskFilter = blurMaskFilter;
                        layer.blurMaskFilterRadius = blurRadius;
                    }
                    this.fillPaint.setMaskFilter(blurMaskFilter);
                }

                this.lastBlurRadius = blurRadius;
            }

            if (this.dropShadow != null) {
                this.dropShadow.applyTo(this.fillPaint);
            }

            // The path is rebuilt on every draw because the parent matrix can change from frame to
            // frame.
            this.path.reset();

            for (int index = 0; index < this.paths.size(); ++index) {
                this.path.addPath(((PathSource) this.paths.get(index)).getPath(), parentMatrix);
            }

            canvas.drawPath(this.path, this.fillPaint);
            TraceSection traceEnd = TraceUtils.section;
        }

    }

    @Override
    public final String getName() {
        return this.name;
    }
}
