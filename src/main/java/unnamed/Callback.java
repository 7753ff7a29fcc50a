package unnamed;

/**
 * Told how loading a resource (an image, a drawable, a bitmap) ended: with the resource, or
 * without one (failed or cleared), after which the progress is hidden.
 */
public interface Callback {
    void onLoaded(Object resource);

    void hideProgress();
}
