package unnamed;

import android.text.Spannable;

/**
 * Holds the text that emoji spans are added to; setSpan goes to the wrapped Spannable.
 */
public class SpannableWrapper {
    public final Spannable spannable;

    public SpannableWrapper(Spannable spannable) {
        this.spannable = spannable;
    }

    public void setSpan(Object what, int start, int end, int flags) {
        this.spannable.setSpan(what, start, end, flags);
    }

    @Override
    public String toString() {
        return this.spannable.toString();
    }
}
