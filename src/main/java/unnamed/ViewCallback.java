package unnamed;

/**
 * Hears of the font picker's search list (set on FontSearchAdapter by its host).
 */
public interface ViewCallback {
}
