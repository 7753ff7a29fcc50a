package unnamed;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * State of the PDF tokenizer that PdfParserAdapter.nextToken drives: the byte source, the type
 * and text of the last token, and whether a string token was written in hex.
 */
public class PdfLexer {
    /**
     * Indexed with the character code + 1, so that end of input (-1) is index 0: true for end of
     * input, white space and the PDF delimiters ( ) < > [ ] { } / %.
     */
    public static final boolean[] delimiters = new boolean[257];

    static {
        delimiters[0] = true;
        for (int ch : new int[]{0, 9, 10, 12, 13, 32, '(', ')', '<', '>', '[', ']', '{', '}', '/', '%'}) {
            delimiters[ch + 1] = true;
        }
    }

    public Object reader;
    public Object type;
    public Object outBuf = new StringBuilder();
    public Object stringValue = "";
    public boolean hexString;

    public PdfLexer(ByteReader reader) {
        this.reader = reader;
    }

    /**
     * PDF white space: NUL, tab, line feed, form feed, carriage return and space.
     */
    public static boolean isWhitespace(int ch) {
        return ch == 0 || ch == 9 || ch == 10 || ch == 12 || ch == 13 || ch == 32;
    }

    /**
     * The value of a hex digit, or -1 for any other character.
     */
    public static int getHex(int ch) {
        if (ch >= '0' && ch <= '9') {
            return ch - '0';
        }
        if (ch >= 'A' && ch <= 'F') {
            return ch - 'A' + 10;
        }
        if (ch >= 'a' && ch <= 'f') {
            return ch - 'a' + 10;
        }
        return -1;
    }

    /**
     * Always throws: the input is not valid PDF.
     */
    public void throwError(String message) {
        throw new UncheckedIOException(new IOException(message));
    }

    /**
     * Gives the character back to the reader so that the next token starts with it. End of input
     * (-1) is not given back.
     */
    public void backOnePosition(int ch) {
        if (ch != -1) {
            ((ByteReader) this.reader).pushBack((byte) ch);
        }
    }
}
