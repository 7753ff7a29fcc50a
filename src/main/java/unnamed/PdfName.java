package unnamed;

/**
 * A PDF name, such as /Length; names up to 127 characters when lengthCheck is set.
 */
public class PdfName extends PdfObject {
    public final String name;

    public PdfName(String name, boolean lengthCheck) {
        super(NAME, "/" + name);
        if (lengthCheck && name.length() > 127) {
            throw new IllegalArgumentException("The name '" + name + "' is too long (" + name.length() + " characters).");
        }
        this.name = name;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof PdfName && ((PdfName) obj).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
