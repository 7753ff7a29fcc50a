package unnamed;

/**
 * A PDF string, written as (text) or, with hex writing, as <hex>.
 */
public class PdfString extends PdfObject {
    public final String value;
    public final String encoding;
    public boolean hexWriting;

    public PdfString(String value, String encoding) {
        super(STRING, value);
        this.value = value;
        this.encoding = encoding;
    }

    public PdfString setHexWriting(boolean hexWriting) {
        this.hexWriting = hexWriting;
        return this;
    }
}
