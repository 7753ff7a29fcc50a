package unnamed;

/**
 * An element of a document's structure tree: it belongs to a document and an owner, keeps a
 * state, and a copy points back to the element it was made from.
 */
public abstract class BaseElement {
    /** The document that elements belong to; its styles hand out the references of new styles. */
    public static class Document {
        public final Styles styles = new Styles();
    }

    /** Numbers the styles of a document. */
    public static class Styles {
        private int next = 1;

        public synchronized PdfRef newStyle() {
            return new PdfRef(next++, 0);
        }
    }

    public Document document;
    public Object owner;
    public int state;
    public BaseElement origin;

    public BaseElement(ParentElement parent) {
        if (parent != null) {
            this.document = parent.document;
            this.owner = parent;
        }
    }

    public abstract BaseElement duplicate();

    public abstract ShapeGroup getShapeGroup();

    /** True when the element may be written as it is. */
    public boolean validate() {
        return document != null;
    }
}
