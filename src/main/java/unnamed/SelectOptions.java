package unnamed;

/**
 * A fixed list of encoded names to match against, in the order given.
 */
public class SelectOptions {
    public final ByteString[] byteStrings;

    private SelectOptions(ByteString[] byteStrings) {
        this.byteStrings = byteStrings;
    }

    public static SelectOptions of(ByteString... byteStrings) {
        return new SelectOptions(byteStrings.clone());
    }
}
