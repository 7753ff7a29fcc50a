package unnamed;

import java.util.List;

/**
 * Receives the images chosen in the image picker (the first one is used).
 */
public interface ImagePickListener {
    void onImagesPicked(List images);
}
