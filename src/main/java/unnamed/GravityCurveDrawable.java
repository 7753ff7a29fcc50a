/*
 * ColorDrawable that fills a closed curved shape hanging from one edge of its bounds, chosen by a
 * Gravity constant and drawn with its own antialiased paint. The path is rebuilt whenever the
 * bounds change and built lazily on first draw if it does not exist yet. Color, alpha and color
 * filter all go to that paint, and opacity is derived from it.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;

public final class GravityCurveDrawable extends ColorDrawable {

  public Path path;
  public final int gravity;
  public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public GravityCurveDrawable(int color, int gravity) {
    this.gravity = gravity;
    paint.setColor(color);
  }

  /**
   * Draws three cubic segments from the corner on the gravity side into the drawable and back to
   * the other corner, then closes along that edge. Only exact LEFT, RIGHT, TOP or BOTTOM match;
   * START or combined flags leave an empty path, so nothing is drawn.
   */
  public synchronized void updatePath(Rect bounds) {
    path = new Path();
  
    // The percentages are computed in int before widening to float, so they truncate: width 130
    // gives 650 / 100 = 6, not 6.5.
    float padding = bounds.width() * 5 / 100;
    float paddingT = bounds.height() * 5 / 100;
    
    if (gravity == Gravity.LEFT) {
  
      // For height 200 and width 200: paddingT 10, paddingXS 25, paddingXS2 75, paddingXS3 50,
      // padding 10, paddingT3 100; the curve leaves (0,0), reaches (100,75), bulges toward x = 300
      // at mid height, and returns through (100,125) to (0,200).
      float paddingXS = paddingT * 2.5f;
      float paddingXS2 = paddingXS * 3;
      float paddingXS3 = paddingXS * 2;
  
      float paddingT2 = padding / 4f;
      float paddingT3 = padding * 10f;
      
      // Integer division, so an odd height drops the half pixel.
      float paddingX = bounds.height() / 2;
  
      path.moveTo(0,0);
      path.cubicTo(0,0, paddingT2,paddingXS3, paddingT3,paddingXS2);
      path.cubicTo(paddingT3,paddingXS2, bounds.width() * 1.5f,paddingX, paddingT3,bounds.height() - paddingXS2);
      path.cubicTo(paddingT3,bounds.height() - paddingXS2, paddingT2,bounds.height() - paddingXS3, 0,bounds.height());
      
    } else if (gravity == Gravity.RIGHT) {
  
      float paddingXS = paddingT * 2.5f;
      float paddingXS2 = paddingXS * 3;
      float paddingXS3 = paddingXS * 2;
  
      // Uses the same offsets as LEFT, measured inward from the right edge.
      float paddingT2 = bounds.width() - padding / 4f;
      float paddingT3 = bounds.width() - padding * 10f;
      
      float paddingX = bounds.height() / 2;
  
      path.moveTo(bounds.width(),0);
      path.cubicTo(bounds.width(),0, paddingT2,paddingXS3, paddingT3,paddingXS2);
      path.cubicTo(paddingT3,paddingXS2, -paddingT3,paddingX, paddingT3,bounds.height() - paddingXS2);
      path.cubicTo(paddingT3,bounds.height() - paddingXS2, paddingT2,bounds.height() - paddingXS3, bounds.width(),bounds.height());
      
    } else if (gravity == Gravity.TOP) {
  
      // TOP and BOTTOM swap the axes: horizontal offsets come from the width-based padding and
      // depth from the height-based one.
      float paddingXS = padding * 2.5f;
      float paddingXS2 = paddingXS * 3;
      float paddingXS3 = paddingXS * 2;
  
      float paddingT2 = paddingT / 4f;
      float paddingT3 = paddingT * 10f;
      
      float paddingX = bounds.width() / 2;
      
      path.moveTo(0,0);
      path.cubicTo(0,0, paddingXS3,paddingT2, paddingXS2,paddingT3);
      path.cubicTo(paddingXS2,paddingT3, paddingX,bounds.height() * 1.5f, bounds.width() - paddingXS2,paddingT3);
      path.cubicTo(bounds.width() - paddingXS2,paddingT3, bounds.width() - paddingXS3,paddingT2, bounds.width(),0);
      
    } else if (gravity == Gravity.BOTTOM) {
  
      float paddingXS = padding * 2.5f;
      float paddingXS2 = paddingXS * 3;
      float paddingXS3 = paddingXS * 2;
      
      float paddingT2 = bounds.height() - paddingT / 4f;
      float paddingT3 = bounds.height() - paddingT * 10f;
      
      float paddingX = bounds.width() / 2;
      
      path.moveTo(0,bounds.height());
      path.cubicTo(0,bounds.height(), paddingXS3,paddingT2, paddingXS2,paddingT3);
      path.cubicTo(paddingXS2,paddingT3, paddingX,-paddingT3, bounds.width() - paddingXS2,paddingT3);
      path.cubicTo(bounds.width() - paddingXS2,paddingT3, bounds.width() - paddingXS3,paddingT2, bounds.width(),bounds.height());
    }
    
    path.close();
  }
  
  @Override
  public void draw(Canvas canvas) {
    // Drawing transparent with the default blending leaves the canvas unchanged.
    canvas.drawColor(Color.TRANSPARENT);
    // Covers a draw before any bounds change has built the path.
    if (path == null) {
      updatePath(getBounds());
    }
    canvas.drawPath(path, paint);
  }
  
  /**
   * The base ColorDrawable draw is never called, so its color is bypassed and only the paint color
   * shows.
   */
  @Override
  public void setColor(int color) {
    paint.setColor(color);
  }
  
  @Override
  public void onBoundsChange(Rect bounds) {
    super.onBoundsChange(bounds);
    updatePath(bounds);
  }
  
  @Override
  public int getOpacity() {
    if (paint.getColorFilter() != null){
      return PixelFormat.TRANSLUCENT;
    }
    // Alpha is the top byte of the paint color, so 0x80FF0000 gives 128 and TRANSLUCENT; any color
    // filter already forces TRANSLUCENT.
    int alpha = (paint.getColor() >>> 24);
    if (alpha == 0){
      return PixelFormat.TRANSPARENT;
    }
    if (alpha != 255){
      return PixelFormat.TRANSLUCENT;
    }
    return PixelFormat.OPAQUE;
  }
  
  @Override
  public void setAlpha(int alpha) {
    // Changes only the paint's alpha, which getOpacity then reads back.
    paint.setAlpha(alpha);
  }
  
  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    paint.setColorFilter(colorFilter);
  }
}
