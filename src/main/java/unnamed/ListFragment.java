package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

/**
 * A paged list: its adapter's "load more" index is posted on the handler (ListenerHolder ->
 * DispatchRunnable2 kind 8) and a finished request refreshes the data (CallbackHolder).
 */
public class ListFragment extends Fragment {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Runnable refreshTask;

    public void refreshData() {
        if (this.refreshTask != null) {
            this.refreshTask.run();
        }
    }
}
