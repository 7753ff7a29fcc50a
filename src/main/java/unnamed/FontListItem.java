package unnamed;

import android.graphics.Typeface;
import android.widget.TextView;

/**
 * A row of a font list: the font's name shown in the font itself once it is loaded.
 */
public final class FontListItem {
    public final TextView nameView;
    public String fontName;
    public Typeface typeface;

    public FontListItem(TextView nameView, String fontName) {
        this.nameView = nameView;
        this.fontName = fontName;
    }

    public void setFontValue(String name, Typeface typeface) {
        nameView.setText(name);
        if (typeface != null) {
            nameView.setTypeface(typeface);
        }
    }
}
