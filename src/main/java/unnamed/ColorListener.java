package unnamed;

/**
 * Told of a colour the user picked.
 */
public interface ColorListener {
    void onColorChanged(int color);
}
