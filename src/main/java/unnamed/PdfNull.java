/*
 * The null value: passes 8 and "null" to PdfObject and prints as "null".
 */
package unnamed;

public final class PdfNull extends PdfObject {
    public static final PdfNull PDFNULL = new PdfNull();

    public PdfNull() {
        super(8, "null");
    }

    @Override
    public String toString() {
        return "null";
    }
}
