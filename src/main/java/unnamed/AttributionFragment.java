package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Attribution screen: its links are opened through startActivity.
 */
public class AttributionFragment extends Fragment {
}
