/*
 * Draws one Lottie shape fill: PathSource contents collected in setContents are merged into a
 * single path and painted with an animated colour and opacity, plus an optional blur and drop
 * shadow. Each animation is registered on the owning layer and reports back through
 * onValueChanged, which invalidates the drawable so the next frame redraws. addValueCallback lets
 * callers override colour, opacity, colour filter, blur and drop-shadow values at run time.
 */
package unnamed;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.core.graphics.BlendModeCompat;
import androidx.core.graphics.PaintCompat;

import com.airbnb.lottie.L;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.animation.LPaint;
import com.airbnb.lottie.animation.content.DrawingContent;
import com.airbnb.lottie.animation.content.KeyPathElementContent;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ColorKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.DropShadowKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ValueCallbackKeyframeAnimation;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.model.content.ShapeFill;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.ArrayList;
import java.util.List;

public final class ShapeContentRenderer implements DrawingContent, BaseKeyframeAnimation.AnimationListener, KeyPathElementContent {
    /**
     * Rebuilt from the sources on every draw and getBounds call, so it holds no state between
     * frames.
     */
    public final Path path = new Path();
    public final LPaint fillPaint = new LPaint(1);

    public final BaseLayer layer;
    public final String name;
    public final boolean hidden;
    public final LottieDrawable drawable;

    public final BaseKeyframeAnimation colorAnimation;
    public final BaseKeyframeAnimation opacityAnimation;

    public ValueCallbackKeyframeAnimation colorFilterAnimation;

    public final ArrayList<PathSource> paths = new ArrayList<>();

    /**
     * Radius used on the previous draw, kept so that the mask filter is replaced only when the
     * radius changes.
     */
    public float lastBlurRadius;
    public BaseKeyframeAnimation blurAnimation;
    public DropShadowKeyframeAnimation dropShadow;

    public ShapeContentRenderer(LottieDrawable drawable, BaseLayer layer, ShapeFill fillData) {

        this.layer = layer;
        this.name = fillData.getName();
        this.hidden = fillData.isHidden();
        this.drawable = drawable;

        if (layer.getBlurEffect() != null) {
            this.blurAnimation = layer.getBlurEffect().getBlurriness().createAnimation();
            this.blurAnimation.addUpdateListener(this);
            layer.addAnimation(this.blurAnimation);
        }

        if (layer.getDropShadowEffect() != null) {
            this.dropShadow = new DropShadowKeyframeAnimation(this, layer, layer.getDropShadowEffect());
        }

        // A fill missing either its colour or its opacity leaves both animations null, and draw
        // then paints nothing.
        if (fillData.getColor() != null && fillData.getOpacity() != null) {
            // Layers of the served lottie (4.2.2) carry no blend mode, so every fill draws in the
            // normal mode (no blend mode, no xfermode).
            BlendModeCompat blendMode = null;
            PaintCompat.setBlendMode(this.fillPaint, blendMode);

            this.path.setFillType(fillData.getFillType());

            this.colorAnimation = fillData.getColor().createAnimation();
            this.colorAnimation.addUpdateListener(this);
            layer.addAnimation(this.colorAnimation);

            this.opacityAnimation = fillData.getOpacity().createAnimation();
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

    @Override
    public final void setContents(List contentsBefore, List contentsAfter) {

        // Only PathSource contents that come after this fill are collected; each call appends, so
        // calling it twice would duplicate paths.
        int index = 0;

        for (int size = contentsAfter.size(); index < size; ++index) {

            Object content = contentsAfter.get(index);

            if (content instanceof PathSource) {
                this.paths.add((PathSource) content);

            }

        }

    }

    @Override
    public final void addValueCallback(Object property, LottieValueCallback dispatcher) {

        // Properties are matched by reference; Integer.valueOf returns cached instances for small
        // values, so boxed constants equal to 1 (colour) or 4 (opacity) match here.
        if (property == Integer.valueOf(1)) {
            this.colorAnimation.setValueCallback(dispatcher);
        } else if (property == Integer.valueOf(4)) {
            this.opacityAnimation.setValueCallback(dispatcher);
        } else if (property == LottieProperty.COLOR_FILTER) {
            // Any previous colour-filter animation is removed from the layer first, so only one is
            // driven at a time.
            if (this.colorFilterAnimation != null) {
                this.layer.removeAnimation(this.colorFilterAnimation);
            }

            // A null callback clears the override and removes the filter from the paint at once.
            if (dispatcher == null) {
                this.colorFilterAnimation = null;
                this.fillPaint.setColorFilter(null);
            } else {
                this.colorFilterAnimation = new ValueCallbackKeyframeAnimation(dispatcher, null);
                this.colorFilterAnimation.addUpdateListener(this);
                this.layer.addAnimation(this.colorFilterAnimation);
            }

        } else if (property == LottieProperty.BLUR_RADIUS) {
            // An existing blur animation just takes the new callback; otherwise a callback-only
            // animation is created and registered, so a blur can be added even when the layer has
            // no blur effect.
            if (this.blurAnimation != null) {
                this.blurAnimation.setValueCallback(dispatcher);
            } else {
                this.blurAnimation = new ValueCallbackKeyframeAnimation(dispatcher, null);
                this.blurAnimation.addUpdateListener(this);
                this.layer.addAnimation(this.blurAnimation);
            }
        } else {
            Integer ANCHOR_POINT = LottieProperty.DROP_SHADOW_COLOR;
            // Drop-shadow overrides are ignored when the layer has no drop-shadow effect;
            // unmatched properties are ignored as well.
            if (property == ANCHOR_POINT && this.dropShadow != null) {
                this.dropShadow.setColorCallback(dispatcher);
            } else if (property == LottieProperty.DROP_SHADOW_OPACITY && this.dropShadow != null) {
                this.dropShadow.setOpacityCallback(dispatcher);
            } else if (property == LottieProperty.DROP_SHADOW_DIRECTION && this.dropShadow != null) {
                this.dropShadow.setDirectionCallback(dispatcher);
            } else if (property == LottieProperty.DROP_SHADOW_DISTANCE && this.dropShadow != null) {
                this.dropShadow.setDistanceCallback(dispatcher);
            } else {
                if (property == LottieProperty.DROP_SHADOW_RADIUS && this.dropShadow != null) {
                    this.dropShadow.setRadiusCallback(dispatcher);

                }
            }
        }

    }

    @Override
    public final void resolveKeyPath(KeyPath keyPath, int depth, List accumulator, KeyPath currentPartialKeyPath) {
        MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    /**
     * Merges every source path under parentMatrix and pads the bounds by 1 pixel on each side, so
     * 10,10,50,50 becomes 9,9,51,51.
     */
    @Override
    public final void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        this.path.reset();

        for (int index = 0; index < this.paths.size(); ++index) {
            this.path.addPath(this.paths.get(index).getPath(), parentMatrix);
        }

        this.path.computeBounds(outBounds, false);
        outBounds.set(outBounds.left - (float) 1, outBounds.top - (float) 1, outBounds.right + (float) 1, outBounds.bottom + (float) 1);
    }

    @Override
    public final void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {

        // Hidden fills, and fills without colour or opacity, draw nothing.
        if (!this.hidden && this.colorAnimation != null && this.opacityAnimation != null) {
            L.beginSection("FillContent#draw");
            int color = ((ColorKeyframeAnimation) this.colorAnimation).getIntValue();

            // Opacity is a 0 to 100 percentage scaled by the parent alpha: parentAlpha 255 with
            // opacity 50 gives 127.5, truncated to 127; parentAlpha 128 with opacity 100 gives
            // 128.
            int alpha = (int) ((float) parentAlpha / (float) 255 * (float) (Integer) this.opacityAnimation.getValue() / (float) 100 * (float) 255);

            // The mask keeps only the RGB bits, and the computed alpha is clamped to 0 to 255
            // before it becomes the top byte.
            color &= 16777215;
            if (alpha > 0xff) {
                alpha = 0xff;
            }
            int alphaBits = Math.max(0, alpha) << 24;

            color |= alphaBits;
            this.fillPaint.setColor(color);
            if (this.colorFilterAnimation != null) {
                // The colour filter is re-read from its animation on every draw, so callback
                // changes take effect on the next frame.
                this.fillPaint.setColorFilter((ColorFilter) this.colorFilterAnimation.getValue());
            }

            float blurRadius;
            if (this.blurAnimation != null) {

                blurRadius = (Float) this.blurAnimation.getValue();
                // A zero radius removes the mask filter; a radius equal to the previous one leaves
                // the paint's current filter in place; any other radius fetches a filter from the
                // layer.
                if (blurRadius == (float) 0) {
                    this.fillPaint.setMaskFilter(null);
                } else if (blurRadius != this.lastBlurRadius) {
                    // Reuse the layer's cached blur filter when the radius has not changed
                    BlurMaskFilter blurMaskFilter = this.layer.getBlurMaskFilter(blurRadius);
                    this.fillPaint.setMaskFilter(blurMaskFilter);
                }

                this.lastBlurRadius = blurRadius;
            }

            if (this.dropShadow != null) {
                // The drop shadow is set on the same paint, so it follows the fill's shape.
                this.dropShadow.applyTo(this.fillPaint);
            }

            // The path is rebuilt under this draw's matrix, because parentMatrix can change
            // between frames.
            this.path.reset();

            for (int index = 0; index < this.paths.size(); ++index) {
                this.path.addPath(this.paths.get(index).getPath(), parentMatrix);
            }

            canvas.drawPath(this.path, this.fillPaint);
            // Closes the trace section opened at the start of the draw; the two calls are paired.
            L.endSection("FillContent#draw");
        }

    }

    @Override
    public final String getName() {
        return this.name;
    }
}
