/*
 * Inflates the second guide page's layout and returns it unattached, leaving the fragment manager
 * to add it to the container.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.videoflyermaker.R;

/**
 * Page 2 of the user guide.
 */
public class GuidePageTwoFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_guide_page_two, container, false);
    }
}
