package unnamed;

import androidx.fragment.app.Fragment;

/**
 * A list of templates that loads its data again on request.
 */
public class TemplateListFragment extends Fragment {
    public Runnable reloadTask;

    public void reloadData() {
        if (this.reloadTask != null) {
            this.reloadTask.run();
        }
    }
}
