/*
 * Static wrapper passing a unit and a size to TextView.setLineHeight(int, float).
 */
package unnamed;

import android.widget.TextView;

public abstract class TextViewCompatHelper {
    public static void setLineHeight(TextView textView, int i, float f) {
        textView.setLineHeight(i, f);
    }
}
