package unnamed;

import android.net.Uri;
import android.os.Bundle;

/**
 * Builds a ContentInfoCompat: core 1.7's ContentInfoCompat.BuilderCompat ({@link #a} sets the
 * link URI), which the served core 1.6.0 lacks.
 */
public interface ContentInfoBuilder {
    void a(Uri linkUri);

    void setExtras(Bundle extras);

    void setFlags(int flags);

    androidx.core.view.ContentInfoCompat build();
}
