package unnamed;

import android.content.Context;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Account screen: after a sign-in or sign-out dialog closes, the dispatcher asks it to show the
 * current account state again.
 */
public class AccountFragment extends Fragment {
    public static int INIT_FLAG = 0;
    public FragmentActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = getActivity();
    }

    public void refreshViews() {
        View view = getView();
        if (view != null) {
            view.invalidate();
        }
    }
}
