package unnamed;

import android.app.Activity;
import android.content.Context;
import androidx.fragment.app.Fragment;

/**
 * A screen that sends the user to the app's settings page when a permission was refused for good.
 */
public class PermissionSettingsFragment extends Fragment {
    public Activity hostActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.hostActivity = getActivity();
    }
}
