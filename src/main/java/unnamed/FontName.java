package unnamed;

/**
 * The standard font families; UNDEFINED when a font could not be had.
 */
public enum FontName {
    COURIER,
    HELVETICA,
    TIMES_ROMAN,
    SYMBOL,
    ZAPFDINGBATS,
    UNDEFINED
}
