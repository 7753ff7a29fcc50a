/*
 * A PDF number object: the text form goes to PdfObject, while the numeric value is kept as a
 * double.
 */
package unnamed;

/**
 * A PDF number; whole numbers are written without a fraction.
 */
public class IntegerValue extends PdfObject {
    public final double value;

    /**
     * The text is trimmed first; text that is not a number makes parseDouble throw
     * NumberFormatException.
     */
    public IntegerValue(String content) {
        super(NUMBER, content.trim());
        this.value = Double.parseDouble(content.trim());
    }

    public IntegerValue(int value) {
        super(NUMBER, String.valueOf(value));
        this.value = value;
    }

    public IntegerValue(float value) {
        // 2.0f is written as "2", while 2.5f is written as "2.5".
        super(NUMBER, value == (int) value ? String.valueOf((int) value) : String.valueOf(value));
        this.value = value;
    }

    public int intValue() {
        // The cast truncates toward zero, so 2.9 gives 2 and -2.9 gives -2.
        return (int) value;
    }

    public float floatValue() {
        return (float) value;
    }
}
