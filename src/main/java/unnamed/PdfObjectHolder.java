/*
 * Contract for types that expose both a PdfObject and its PdfRef.
 */
package unnamed;

public interface PdfObjectHolder {
    public PdfObject getPdfObject();

    public PdfRef getRef();
}
