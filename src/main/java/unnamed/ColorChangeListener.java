package unnamed;

/**
 * Hears the hue picked on a colour picker bar: while dragging (changing), when chosen (changed),
 * and when the user starts dragging.
 */
public interface ColorChangeListener {
    void onColorChanging(int hue);

    void onColorChanged(int hue);

    void onTrackingStarted();
}
