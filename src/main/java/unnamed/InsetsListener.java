package unnamed;

/**
 * The same window insets listener as {@link InsetsCallback}, under the name that the
 * multi-purpose holder implements.
 */
public interface InsetsListener extends InsetsCallback {
}
