package unnamed;

/**
 * An element that holds others: new children take its document and its attributes.
 */
public class ParentElement {
    public BaseElement.Document document;
    public PropertyMap dictionary = new PropertyMap();

    public ParentElement(BaseElement.Document document) {
        this.document = document;
    }
}
