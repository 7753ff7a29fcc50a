package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * A list screen whose retry button shows its progress view and loads the list again.
 */
public abstract class ItemListPage extends Fragment {
    public View progressView;

    public abstract void loadList();
}
