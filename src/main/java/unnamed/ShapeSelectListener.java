package unnamed;

/**
 * Told which shape of the shape list the user picked, by its position in the list.
 */
public interface ShapeSelectListener {
    void onShapeSelected(int position);
}
