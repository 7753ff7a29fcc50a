package unnamed;

/**
 * The same item click and check events as {@link ItemClickListener}, under the name that the
 * home screen and the photo picker holder implement.
 */
public interface ItemActionListener extends ItemClickListener {
}
