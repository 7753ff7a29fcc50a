package unnamed;

import android.content.Context;

/**
 * The app's own ads: their rows (through resolverHolder) and the loader that caches their banner
 * and logo images.
 */
public final class AdRepository {
    public Context context;
    public ResolverHolder resolverHolder;
    public ImageLoader imageLoader;
}
