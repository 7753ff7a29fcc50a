package unnamed;

import java.util.List;

/**
 * Receives the result of choosing or recording a video: the picked videos (possibly none), or
 * the error message when picking failed.
 */
public interface VideoPickerCallback {
    void onVideosPicked(List list);

    void onPickError(String message);
}
