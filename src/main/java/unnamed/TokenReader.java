package unnamed;

/**
 * Reads a settings text like "'wght' 700, 'wdth' 150" piece by piece: quoted or bare words,
 * numbers and the comma between entries.
 */
public final class TokenReader {
    private final String text;
    private int pos;

    public TokenReader(String text) {
        this.text = text != null ? text : "";
    }

    public boolean isAtEnd() {
        return this.pos >= this.text.length();
    }

    public void skipWhitespace() {
        while (!isAtEnd() && Character.isWhitespace(this.text.charAt(this.pos))) {
            this.pos++;
        }
    }

    /**
     * True when the rest of the text is just the keyword (surrounding white space aside).
     */
    public boolean isKeyword(String keyword) {
        return this.text.substring(this.pos).trim().equals(keyword);
    }

    /**
     * A word in single or double quotes (without them), or a bare word up to white space or a
     * comma; null when there is none or a quote is not closed.
     */
    public String readWord() {
        if (isAtEnd()) {
            return null;
        }
        char first = this.text.charAt(this.pos);
        if (first == '\'' || first == '"') {
            int end = this.text.indexOf(first, this.pos + 1);
            if (end < 0) {
                return null;
            }
            String word = this.text.substring(this.pos + 1, end);
            this.pos = end + 1;
            return word;
        }
        int start = this.pos;
        while (!isAtEnd() && !Character.isWhitespace(this.text.charAt(this.pos)) && this.text.charAt(this.pos) != ',') {
            this.pos++;
        }
        return start == this.pos ? null : this.text.substring(start, this.pos);
    }

    /**
     * The number at the current place, or null when there is none.
     */
    public Float readFloat() {
        int start = this.pos;
        while (!isAtEnd() && "+-.0123456789eE".indexOf(this.text.charAt(this.pos)) >= 0) {
            this.pos++;
        }
        try {
            return Float.valueOf(this.text.substring(start, this.pos));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Skips white space and one comma after an entry.
     */
    public void skipSeparator() {
        skipWhitespace();
        if (!isAtEnd() && this.text.charAt(this.pos) == ',') {
            this.pos++;
        }
    }
}
