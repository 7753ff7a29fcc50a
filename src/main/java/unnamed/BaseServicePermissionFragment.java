package unnamed;

import android.widget.EditText;

import androidx.fragment.app.Fragment;

/**
 * A category screen with a search box; pulling to refresh hides the cursor of the search box and
 * loads the live categories again (MultiPurposeHolder kind 16).
 */
public class BaseServicePermissionFragment extends Fragment {
    public EditText searchEditText;
    public Runnable categoryLoader;

    public void getAllLiveCategory(boolean showProgress) {
        if (this.categoryLoader != null) {
            this.categoryLoader.run();
        }
    }
}
