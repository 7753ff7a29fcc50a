package unnamed;

import java.io.Serializable;

/**
 * Value types of a field, each with its default value.
 */
public enum FieldType {
    INT(0),
    LONG(0L),
    FLOAT(Float.valueOf(0.0f)),
    DOUBLE(Double.valueOf(0.0d)),
    BOOLEAN(false),
    STRING(""),
    BYTE_STRING(ByteString.EMPTY),
    /**
     * ENUM and MESSAGE have no fixed default, so getDefaultDefault returns null for them.
     */
    ENUM(null),
    MESSAGE(null);

    private final Object defaultDefault;

    FieldType(Serializable defaultDefault) {
        this.defaultDefault = defaultDefault;
    }

    public Object getDefaultDefault() {
        return defaultDefault;
    }
}
