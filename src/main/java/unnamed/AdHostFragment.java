package unnamed;

import android.app.Activity;
import android.content.Context;
import androidx.fragment.app.Fragment;

/**
 * Holds the banner ad of a screen; ad results are run on its activity's UI thread.
 */
public class AdHostFragment extends Fragment {
    public Activity baseActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.baseActivity = getActivity();
    }
}
