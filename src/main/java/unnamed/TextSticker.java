package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.util.Locale;

/**
 * A sticker that shows text. The text is laid out with a StaticLayout inside the bounds of its
 * drawable (a transparent rectangle that resizeText sizes to the words) and drawn through the
 * sticker's matrix.
 */
public class TextSticker extends Sticker {
    public final Context context;
    public final TextPaint paint;
    public final TextPaint textPaint;
    public final Rect bounds = new Rect();
    public Drawable drawable;
    public StaticLayout staticLayout;
    public Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;

    public String text = "";
    public String fontName;
    /** The size as stored in the template; the paint holds it in pixels. */
    public float textSize;
    public int textColor = Color.BLACK;
    public int opacity = 100;
    public float shadowDistance;
    public int shadowColor = Color.BLACK;
    public float letterSpacing;
    public float lineSpacing;
    public int textAlign = 2;
    public int textStyle;
    public boolean underline;

    public int stickerWidth;
    public int stickerHeight;

    public TextSticker(Context context) {
        this.context = context;
        this.paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        this.textPaint = this.paint;
        this.paint.setColor(this.textColor);
    }

    /** Draws the words in the named font (a file, or a path in the assets); the default typeface when it can't be read. */
    public void setFont(String fontName) {
        this.fontName = fontName;
        Typeface typeface = SearchState.loadTypeface(this.context, fontName);
        this.paint.setTypeface(typeface != null ? typeface : Typeface.DEFAULT);
    }

    /** A new text of the editors' Text control: its words at a twelfth of the card's width. */
    public static TextSticker newText(Context context, String text, float cardWidth) {
        TextSticker sticker = new TextSticker(context);
        sticker.text = text;
        sticker.textSize = cardWidth / 12f;
        sticker.paint.setTextSize(sticker.textSize);
        sticker.resizeText();
        return sticker;
    }

    /**
     * Upper-cases the first letter of every word: "hello big world" gives "Hello Big World".
     */
    public static String capitalize(String text) {
        StringBuilder builder = new StringBuilder(text.length());
        boolean startOfWord = true;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isWhitespace(c)) {
                startOfWord = true;
                builder.append(c);
            } else if (startOfWord) {
                builder.append(Character.toUpperCase(c));
                startOfWord = false;
            } else {
                builder.append(c);
            }
        }
        return builder.toString();
    }

    public static String capitalizeWords(String text) {
        return capitalize(text);
    }

    @Override
    public Drawable getDrawable() {
        return this.drawable;
    }

    public TextSticker setDrawable(Drawable drawable) {
        this.drawable = drawable;
        if (drawable != null) {
            this.bounds.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        return this;
    }

    public void setTextColor(int color) {
        this.textColor = color;
        this.paint.setColor(color);
        applyOpacity();
    }

    /**
     * Opacity in percent, 0 to 100.
     */
    public void setOpacity(int opacity) {
        this.opacity = opacity;
        applyOpacity();
    }

    public void setTextOpacity(int opacity) {
        setOpacity(opacity);
    }

    private void applyOpacity() {
        this.paint.setAlpha((int) (this.opacity * 2.55f));
    }

    /**
     * A shadow offset by distance to the lower right; distance 0 removes it.
     */
    public void setShadow(float distance, int color) {
        this.shadowDistance = distance;
        this.shadowColor = color;
        if (distance > 0f) {
            this.paint.setShadowLayer(distance, distance, distance, color);
        } else {
            this.paint.clearShadowLayer();
        }
    }

    public void setLetterSpacing(float letterSpacing) {
        this.letterSpacing = letterSpacing;
        this.paint.setLetterSpacing(letterSpacing);
    }

    public void setLineSpacing(float lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    /**
     * 1 left, 2 centre, 3 right.
     */
    public void setTextAlign(int textAlign) {
        this.textAlign = textAlign;
        if (textAlign == 1) {
            this.alignment = Layout.Alignment.ALIGN_NORMAL;
        } else if (textAlign == 3) {
            this.alignment = Layout.Alignment.ALIGN_OPPOSITE;
        } else {
            this.alignment = Layout.Alignment.ALIGN_CENTER;
        }
    }

    public void setUnderline(boolean underline) {
        this.underline = underline;
        this.paint.setUnderlineText(underline);
    }

    /**
     * 1 upper case, 2 lower case, 3 capitalised; the callers apply it to the text.
     */
    public void setTextStyle(int textStyle) {
        this.textStyle = textStyle;
    }

    /**
     * Lays the text out again with the current paint and measures it: the widest line gives the
     * width, the layout the height.
     */
    public void resizeText() {
        String value = this.text != null ? this.text : "";
        float widest = 0f;
        for (String line : value.split("\n", -1)) {
            widest = Math.max(widest, Layout.getDesiredWidth(line, this.paint));
        }
        int layoutWidth = Math.max(1, (int) Math.ceil(widest));
        this.staticLayout = new StaticLayout(value, this.paint, layoutWidth, this.alignment,
                1.0f, this.lineSpacing, true);
        this.stickerWidth = layoutWidth;
        this.stickerHeight = Math.max(1, this.staticLayout.getHeight());
        // The box (the transparent rectangle) fits the words, as a reload sizes it.
        if (this.drawable instanceof ShapeDrawable) {
            ((ShapeDrawable) this.drawable).setIntrinsicWidth(this.stickerWidth);
            ((ShapeDrawable) this.drawable).setIntrinsicHeight(this.stickerHeight);
            setDrawable(this.drawable);
        }
    }

    /**
     * New words, or the words in a new font: the box fits them, and they stay where the text's
     * alignment holds them (a centred text keeps its centre, a left-aligned one its left edge).
     */
    public void setText(String text) {
        float width = getWidth();
        float height = getHeight();
        this.text = text;
        resizeText();
        float share = this.alignment == Layout.Alignment.ALIGN_NORMAL ? 0f : this.alignment == Layout.Alignment.ALIGN_CENTER ? 0.5f : 1f;
        this.matrix.preTranslate((width - getWidth()) * share, (height - getHeight()) / 2f);
    }

    public void updateBounds() {
        resizeText();
    }

    public void updateLayout() {
        resizeText();
    }

    @Override
    public int getWidth() {
        if (this.drawable != null) {
            return this.drawable.getIntrinsicWidth();
        }
        return this.stickerWidth;
    }

    @Override
    public int getHeight() {
        if (this.drawable != null) {
            return this.drawable.getIntrinsicHeight();
        }
        return this.stickerHeight;
    }

    public int getStickerWidth() {
        return getWidth();
    }

    public int getStickerHeight() {
        return getHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        if (!this.visible) {
            return;
        }
        if (this.staticLayout == null) {
            resizeText();
        }
        canvas.save();
        canvas.concat(this.matrix);
        if (this.drawable != null) {
            this.drawable.setBounds(this.bounds);
            this.drawable.draw(canvas);
        }
        float top = (getHeight() - this.staticLayout.getHeight()) / 2f;
        canvas.translate(0f, Math.max(0f, top));
        this.staticLayout.draw(canvas);
        canvas.restore();
    }

    /**
     * The text's state as template JSON. Placement is kept as the matrix values.
     */
    public TextJson toTextJson() {
        TextJson json = new TextJson();
        json.setId(this.id);
        float[] values = new float[9];
        this.matrix.getValues(values);
        json.setValues(values);
        json.setAngle((double) getMatrixAngle(this.matrix));
        json.setText(this.text);
        json.setFontName(this.fontName);
        json.setSize(this.textSize);
        json.setColor(toHex(this.textColor));
        json.setOpacity(this.opacity);
        json.setShadowColor(toHex(this.shadowColor));
        json.setShadowDistance(this.shadowDistance);
        json.setLatter_spacing(this.letterSpacing);
        json.setLine_spacing(this.lineSpacing);
        json.setTextAlign(this.textAlign);
        json.setTextStyle(this.textStyle);
        json.setUnderline(this.underline);
        json.setStickerVisible(this.visible);
        return json;
    }

    public TextJson getTextJson() {
        return toTextJson();
    }

    private static String toHex(int color) {
        return String.format(Locale.US, "#%06X", 0xFFFFFF & color);
    }
}
