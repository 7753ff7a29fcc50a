/*
 * Final subclass of ItemViewHolder that only passes its view to the parent constructor.
 */
package unnamed;

public final class ItemViewHolderWrapper extends ItemViewHolder {
    public ItemViewHolderWrapper(android.view.View view) {
        super(view);
    }
}
