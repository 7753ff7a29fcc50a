package unnamed;

import androidx.fragment.app.DialogFragment;

/**
 * Confirms a trim; holds the trim task that runs once confirmed.
 */
public class TrimConfirmDialog extends DialogFragment {
    public TrimTask task;
}
