package unnamed;

/**
 * The PDF names that the document writer uses as dictionary keys and values.
 */
public class AttributeName extends PdfName {
    public static final AttributeName LENGTH = new AttributeName("Length");
    public static final AttributeName SUBTYPE = new AttributeName("Subtype");
    public static final AttributeName FILTER = new AttributeName("Filter");
    public static final AttributeName FLATEDECODE = new AttributeName("FlateDecode");
    public static final AttributeName FIGURE = new AttributeName("Figure");

    public AttributeName(String name) {
        super(name, true);
    }
}
