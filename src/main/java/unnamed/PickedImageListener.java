package unnamed;

import java.util.List;

/**
 * Receives the images chosen through the picker's second route (camera or another app).
 */
public interface PickedImageListener {
    void onImagesPickedAlt(List images);
}
