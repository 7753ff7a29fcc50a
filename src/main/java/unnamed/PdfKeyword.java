package unnamed;

/**
 * A bare word or delimiter read from a PDF file, kept with the type code the parser gave it.
 */
public class PdfKeyword extends PdfObject {
    public PdfKeyword(int type, String text) {
        super(type, text);
    }
}
