package unnamed;

import android.os.Handler;
import android.os.Looper;
import androidx.fragment.app.Fragment;

/**
 * Slider of in-house ads that scrolls by itself; a tap on a slide stops the auto scroll.
 */
public class AdSliderFragment extends Fragment {
    public static int slideDelay = 3000;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Runnable autoScrollRunnable;

    @Override
    public void onDestroyView() {
        if (this.autoScrollRunnable != null) {
            this.handler.removeCallbacks(this.autoScrollRunnable);
        }
        super.onDestroyView();
    }
}
