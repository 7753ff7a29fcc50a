package unnamed;

/**
 * The seven parts a builder collects before it builds a PartsBundle; each stays open to change
 * until then.
 */
public final class BuilderParts {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public Object sixth;
    public Object seventh;
}
