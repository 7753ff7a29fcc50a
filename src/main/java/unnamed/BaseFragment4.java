package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Base of the catalog list screens (backgrounds, stickers, videos, home): keeps the host
 * activity from attach on, for the subclasses to build on in onCreate.
 */
public class BaseFragment4 extends Fragment {
    public FragmentActivity baseActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FragmentActivity) {
            this.baseActivity = (FragmentActivity) context;
        }
    }
}
