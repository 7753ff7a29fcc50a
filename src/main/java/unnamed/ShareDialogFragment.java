package unnamed;

import androidx.fragment.app.DialogFragment;

/**
 * The dialog form of the font download screen: when the download is paused, resultCallback runs.
 */
public class ShareDialogFragment extends DialogFragment {
    public Runnable resultCallback;

    public void handleCallback() {
        if (this.resultCallback != null) {
            this.resultCallback.run();
        }
    }
}
