package unnamed;

import java.io.Serializable;

/**
 * An immutable run of bytes. Subclasses may hold their bytes in other forms (a tree of pieces, a
 * single leaf) and override size.
 */
public class ByteString implements Serializable {
    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();
    public static final ByteString EMPTY = new ByteString(new byte[0]);

    private final byte[] data;

    protected ByteString() {
        this.data = new byte[0];
    }

    public ByteString(byte[] data) {
        this.data = data;
    }

    public int size() {
        return data.length;
    }

    /** A flat byte string is balanced: it is one leaf of any rope that holds it. */
    public boolean isBalanced() {
        return true;
    }

    public boolean isEmpty() {
        return size() == 0;
    }
}
