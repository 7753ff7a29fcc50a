package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.style.ReplacementSpan;

/**
 * Draws the emoji that the span covers with the emoji font's typeface instead of the text's.
 */
public class EmojiMetadataSpan extends ReplacementSpan {
    public final EmojiMetadata metadata;
    private final Paint emojiPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public EmojiMetadataSpan(EmojiMetadata metadata) {
        this.metadata = metadata;
    }

    private Paint paintFor(Paint paint) {
        emojiPaint.set(paint);
        Typeface typeface = metadata.repo != null ? metadata.repo.typeface : null;
        if (typeface != null) {
            emojiPaint.setTypeface(typeface);
        }
        return emojiPaint;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Paint p = paintFor(paint);
        if (fm != null) {
            p.getFontMetricsInt(fm);
        }
        return Math.round(p.measureText(text, start, end));
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        canvas.drawText(text, start, end, x, y, paintFor(paint));
    }
}
