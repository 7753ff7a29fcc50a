package unnamed;

/**
 * The value of a figure attribute.
 */
public class AttributeValue {
    public final Object value;

    public AttributeValue(Object value) {
        this.value = value;
    }
}
