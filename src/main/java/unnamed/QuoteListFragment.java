package unnamed;

import androidx.fragment.app.Fragment;

/**
 * List of quotes; a click hands the quote back to the calling activity and closes it.
 */
public class QuoteListFragment extends Fragment {
}
