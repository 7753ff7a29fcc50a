package unnamed;

/**
 * Adds nothing to BaseFilter, so all behavior is inherited.
 */
public final class DefaultFilter extends BaseFilter {
}
