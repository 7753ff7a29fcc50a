/*
 * Immutable holder for one int, fontWeightAdjustment. Equality, hashing and the text form depend
 * on that field alone, so two instances with the same adjustment compare equal and hash alike.
 */
package unnamed;

public final class AndroidFontResolveInterceptor {
    public final int fontWeightAdjustment;

    public AndroidFontResolveInterceptor(int fontWeightAdjustment) {
        this.fontWeightAdjustment = fontWeightAdjustment;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is also false for null, so equals(null) returns false without a separate null
        // check.
        if (!(other instanceof AndroidFontResolveInterceptor)) {
            return false;
        }

        AndroidFontResolveInterceptor otherTyped = (AndroidFontResolveInterceptor) other;

        return fontWeightAdjustment == otherTyped.fontWeightAdjustment;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(fontWeightAdjustment);
    }

    @Override
    public final String toString() {
        return "AndroidFontResolveInterceptor(" +
                "fontWeightAdjustment=" +
                fontWeightAdjustment +
                ')';
    }
}
