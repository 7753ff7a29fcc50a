package unnamed;

/**
 * Asks several sources of message descriptions in order; the first that knows a class answers.
 */
public final class CompositeInfoFactory implements InfoFactory {
    public InfoFactory[] factories;
}
