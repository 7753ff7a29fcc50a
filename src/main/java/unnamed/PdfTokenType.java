package unnamed;

/**
 * The kinds of token that the PDF tokenizer reads.
 */
public enum PdfTokenType {
    NUMBER,
    STRING,
    NAME,
    COMMENT,
    START_ARRAY,
    END_ARRAY,
    START_DIC,
    END_DIC,
    REF,
    OTHER,
    ENDOFFILE
}
