package unnamed;

import android.content.Context;

/**
 * Owner of an in-house ads list; a tapped ad opens its store link from this context.
 */
public class AdClickHandler {
    public final Context context;

    public AdClickHandler(Context context) {
        this.context = context;
    }
}
