package unnamed;

/**
 * Builds the finished object from the parts collected so far.
 */
public interface ResultProvider {
    Object buildResult();

    /** A result line of a load that ran in the background. */
    default void onResultLoaded(com.arthenica.mobileffmpeg.LogMessage result) {
    }
}
