package unnamed;

/**
 * The escapes of a JSON string for the characters below U+0080: control characters as
 * backslash-u sequences (the short forms for tab, backspace, newline, carriage return and form
 * feed), the quote and the backslash. Other characters have no entry and are written as they are.
 */
public final class JsonEscapes {
    public static final String[] replacementChars = new String[128];

    static {
        for (int i = 0; i <= 0x1f; i++) {
            replacementChars[i] = String.format("\\u%04x", i);
        }
        replacementChars['"'] = "\\\"";
        replacementChars['\\'] = "\\\\";
        replacementChars['\t'] = "\\t";
        replacementChars['\b'] = "\\b";
        replacementChars['\n'] = "\\n";
        replacementChars['\r'] = "\\r";
        replacementChars['\f'] = "\\f";
    }

    private JsonEscapes() {
    }
}
