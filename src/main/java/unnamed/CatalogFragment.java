package unnamed;

import android.widget.ProgressBar;

/**
 * A catalog screen that needs a session token from the catalog server before it can load:
 * BackgroundFragment and StickerCategoryFragment. When the token arrives it is told so and loads;
 * its retry view shows the loading indicator and loads the catalog again.
 */
public abstract class CatalogFragment extends BaseFragment4 {
    public ProgressBar loadingView;

    public abstract void loadCatalog();

    public abstract void onSessionTokenUpdated();
}
