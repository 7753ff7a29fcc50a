package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Templates screen hosted by the home pager.
 */
public class TemplatesFragment extends Fragment {
}
