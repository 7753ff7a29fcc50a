// Stand-in for loader.hook.ActivityProcessor (outside code that runs on the home screen before
// its onCreate; not available here): a plain stand-in that only records the activity it was
// given.
package loader.hook;

import android.app.Activity;

import java.lang.ref.WeakReference;

public final class ActivityProcessor {
    private static WeakReference<Activity> last;

    private ActivityProcessor() {
    }

    public static void process(Activity activity) {
        last = new WeakReference<>(activity);
    }

    public static Activity lastProcessed() {
        return last != null ? last.get() : null;
    }
}
