/*
 * Extends ViewTransformable with one accessor returning an android.graphics.Path.
 */
package unnamed;

import android.graphics.Path;

public interface PathSource extends ViewTransformable {
    Path getPath();
}
