package unnamed;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

/**
 * Content (an image or GIF) that a keyboard commits into an editor, on API 25 and above: the
 * platform's InputContentInfo for the content URI, its description and an optional link.
 */
public final class ClipSource {
    public final InputContentInfo info;

    public ClipSource(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.info = new InputContentInfo(contentUri, description, linkUri);
    }
}
