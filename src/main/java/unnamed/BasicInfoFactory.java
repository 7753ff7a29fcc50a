package unnamed;

/**
 * A source of message descriptions for the generated message classes. INSTANCE is the one for
 * generated classes; kind 1 is the empty one that supports no class, used when no other source
 * can be loaded.
 */
public final class BasicInfoFactory implements InfoFactory {
    public static final BasicInfoFactory INSTANCE = new BasicInfoFactory(0);

    public final int kind;

    public BasicInfoFactory(int kind) {
        this.kind = kind;
    }
}
