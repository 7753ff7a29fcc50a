package unnamed;

import android.content.Context;
import android.net.Uri;

/**
 * Turns a resource id of the context's package into its android.resource:// Uri.
 */
public final class ContextModelLoader implements DataLoader {
    public final Context context;
    public final int kind;

    public ContextModelLoader(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object load(int resourceId) {
        return Uri.parse("android.resource://" + context.getPackageName() + "/" + resourceId);
    }
}
