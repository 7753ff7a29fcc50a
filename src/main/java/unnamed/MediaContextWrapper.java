package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * The context a media reader (MomentDecoder) works in; kind 0 is the app's own media.
 */
public final class MediaContextWrapper extends ContextWrapper {
    public final int kind;

    public MediaContextWrapper(Context base, int kind) {
        super(base);
        this.kind = kind;
    }
}
