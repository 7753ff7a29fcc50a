/*
 * Holds one TextPaint set to text size 10, plus a static ThreadLocal that keeps a separate value
 * for each thread.
 */
package unnamed;

import android.text.TextPaint;

/**
 * Container on a {@link TextPaint} instance.
 */
public final class TextPaintHolder implements TextMeasurable {

  public static final ThreadLocal localBuffer = new ThreadLocal<>();

  public final TextPaint paint = new TextPaint();

  public TextPaintHolder() {
    paint.setTextSize(10);
  }

}
