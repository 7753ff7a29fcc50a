package unnamed;

import android.text.PrecomputedText;
import android.text.Spannable;

/**
 * A ResponseParser variant whose isPrecomputed check accepts only PrecomputedText spannables; the
 * int argument goes straight to the superclass.
 */
public final class PrecomputedSpanFilter extends ResponseParser {
    public PrecomputedSpanFilter(int i) {
        super(i);
    }

    @Override // unnamed.ResponseParser
    public final boolean isPrecomputed(Spannable spannable) {
        return spannable instanceof PrecomputedText;
    }
}
