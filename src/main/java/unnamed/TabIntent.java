package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * A view intent carrying the Custom Tabs extras, so that a browser that knows them opens the page
 * in a custom tab (others just show it).
 */
public class TabIntent {
    public final Intent intent;

    public TabIntent(Intent intent) {
        this.intent = intent;
    }

    public void launchUrl(Context context, Uri url) {
        this.intent.setData(url);
        context.startActivity(this.intent);
    }
}
