package unnamed;

/**
 * Subclasses handle only the index of the selected position.
 */
public abstract class IndexedPageSelectionListener extends BaseListenerHolder implements DataBundle, Ys {
    public abstract void onPositionSelected(int position);
}
