package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Import screen: its links are opened through startActivity.
 */
public class MUGImportUriFragment extends Fragment {
}
