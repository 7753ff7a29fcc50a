package unnamed;

/**
 * Reads the extra tables of a kind 2 font source.
 */
public class SpecParser {
}
