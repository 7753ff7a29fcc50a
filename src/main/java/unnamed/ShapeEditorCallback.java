package unnamed;

/**
 * The host of the shape-crop editor's panels (the shape crop screen); the panels keep it and
 * call the screen itself.
 */
public interface ShapeEditorCallback {
}
