package unnamed;

import android.content.Intent;
import android.os.Bundle;

/**
 * Builds a TabIntent. extras and colorSchemeBundle (e.g. the toolbar colour) are added to the
 * intent's extras when it is built.
 */
public class TabIntentBuilder {
    public static final String EXTRA_SESSION = "android.support.customtabs.extra.SESSION";
    public static final String EXTRA_TITLE_VISIBILITY_STATE = "android.support.customtabs.extra.TITLE_VISIBILITY";
    public static final String EXTRA_ENABLE_URLBAR_HIDING = "android.support.customtabs.extra.ENABLE_URLBAR_HIDING";
    public static final int SHOW_PAGE_TITLE = 1;

    public final Intent intent = new Intent(Intent.ACTION_VIEW);
    public Bundle extras;
    public Bundle colorSchemeBundle;

    public TabIntentBuilder() {
        // No session: the extra must be present for the browser to treat this as a custom tab.
        Bundle bundle = new Bundle();
        bundle.putBinder(EXTRA_SESSION, null);
        this.intent.putExtras(bundle);
    }

    /**
     * The toolbar hides while the page scrolls down.
     */
    public TabIntentBuilder enableUrlBarHiding() {
        this.intent.putExtra(EXTRA_ENABLE_URLBAR_HIDING, true);
        return this;
    }

    public TabIntentBuilder setDefaults() {
        return enableUrlBarHiding();
    }

    /**
     * The page title is shown in the toolbar.
     */
    public TabIntentBuilder enableShowTitle() {
        this.intent.putExtra(EXTRA_TITLE_VISIBILITY_STATE, SHOW_PAGE_TITLE);
        return this;
    }

    public TabIntentBuilder setShowTitle() {
        return enableShowTitle();
    }

    public TabIntent build() {
        if (this.extras != null) {
            this.intent.putExtras(this.extras);
        }
        if (this.colorSchemeBundle != null) {
            this.intent.putExtras(this.colorSchemeBundle);
        }
        return new TabIntent(this.intent);
    }
}
