package unnamed;

import android.content.Context;

/**
 * Loads a resource of the context's own package through an opener (e.g. as a Drawable, with the
 * context's theme).
 */
public final class ContextResourceLoader implements DataLoader {
    public final Context context;
    public final ResourceDataOpener opener;

    public ContextResourceLoader(Context context, ResourceDataOpener opener) {
        this.context = context;
        this.opener = opener;
    }

    @Override
    public Object load(int resourceId) {
        return opener.open(context.getResources(), resourceId, context.getTheme());
    }
}
