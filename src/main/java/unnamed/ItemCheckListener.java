package unnamed;

/**
 * The same item click and check events as {@link ItemClickListener}, under the name that the
 * multi-purpose adapter implements.
 */
public interface ItemCheckListener extends ItemClickListener {
}
