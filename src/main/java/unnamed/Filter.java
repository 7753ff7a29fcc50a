package unnamed;

/**
 * A shape of the confetti particles (PrimaryFilter, SecondaryFilter), as the confetti config lists
 * them.
 */
public interface Filter {
}
