package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Stock video screen; its info dialog opens the stock video source page.
 */
public class StockVideoFragment extends Fragment {
    public static int sharedValue = 0;
}
