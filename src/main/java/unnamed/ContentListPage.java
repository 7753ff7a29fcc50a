package unnamed;

import android.view.View;

/**
 * A page that lists content fetched from the server, with a progress view shown while it loads;
 * its error view's retry (ClickDispatcher3 kind 18) loads the list again.
 */
public class ContentListPage {
    public View progressView;
    // Fetches the list; set by the page's owner.
    public Runnable listLoader;

    public void loadList() {
        if (listLoader != null) {
            listLoader.run();
        }
    }
}
