package unnamed;

/**
 * A recorded position in VariantHolder's position list; it moves when items are inserted or
 * removed before it.
 */
public final class PositionEntry {
    public int position;

    public PositionEntry(int position) {
        this.position = position;
    }
}
