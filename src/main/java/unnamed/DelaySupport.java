package unnamed;

/**
 * Marks a dispatcher whose executor can also run delayed blocks.
 */
public interface DelaySupport {
}
