package unnamed;

/**
 * Told by the layer list while the user drags a layer: each step of the move, then once when
 * the drag ends.
 */
public interface ReorderListener {
    void onLayerMoved(int fromPosition, int toPosition);

    void onLayerOrderChanged();

    /** The layer was deleted from the panel. */
    default void onLayerDeleted(Layer layer) {
    }
}
