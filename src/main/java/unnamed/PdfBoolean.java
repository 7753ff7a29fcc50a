/*
 * Wraps one boolean, fixed by the constructor.
 */
package unnamed;

public final class PdfBoolean {
    public final boolean value;

    public PdfBoolean(boolean value) {
        this.value = value;
    }
}
