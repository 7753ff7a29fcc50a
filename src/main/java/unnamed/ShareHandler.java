package unnamed;

/**
 * The shape screen that a tapped shape of the list is handed to.
 */
public interface ShareHandler {
    void onShapeSelected(int position, ShapeListResponse.ShapeItem item);
}
