package unnamed;

/**
 * A PDF object: its type (boolean 1, number 2, string 3, name 4, array 5, dictionary 6, stream 7,
 * null 8, indirect reference 10; parser keywords carry other codes) and its text in the file.
 */
public abstract class PdfObject {
    public static final int BOOLEAN = 1;
    public static final int NUMBER = 2;
    public static final int STRING = 3;
    public static final int NAME = 4;
    public static final int ARRAY = 5;
    public static final int DICTIONARY = 6;
    public static final int STREAM = 7;
    public static final int NULL = 8;
    public static final int INDIRECT = 10;

    protected int type;
    protected String content;

    protected PdfObject(int type) {
        this.type = type;
    }

    protected PdfObject(int type, String content) {
        this.type = type;
        this.content = content;
    }

    public int type() {
        return type;
    }

    @Override
    public String toString() {
        return content == null ? super.toString() : content;
    }
}
