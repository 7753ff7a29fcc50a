package unnamed;

/**
 * Builds the finished object from the parts collected so far.
 */
public interface ResultProvider {
    Object buildResult();
}
