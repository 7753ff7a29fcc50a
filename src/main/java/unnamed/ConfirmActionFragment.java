package unnamed;

import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * A screen that waits for a confirmation; the confirmed value goes back to its activity as the
 * result and the screen closes.
 */
public class ConfirmActionFragment extends Fragment {
    public FragmentActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = getActivity();
    }

    public void onConfirmed(String value, boolean confirmed) {
        if (this.activity != null && isAdded()) {
            Intent intent = new Intent();
            intent.putExtra("value", value);
            intent.putExtra("confirmed", confirmed);
            this.activity.setResult(confirmed ? -1 : 0, intent);
            this.activity.finish();
        }
    }
}
