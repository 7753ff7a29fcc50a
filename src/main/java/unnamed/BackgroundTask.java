package unnamed;

import butterknife.internal.DebouncingOnClickListener;

import com.google.firebase.crashlytics.internal.CrashlyticsWorker;

/**
 * taskId 0 and 1 each run their own static call. Any other id falls through to the last one.
 */
public final class BackgroundTask implements Runnable {
    public final int taskId;
    // Task 25: the font list to store.
    public final Object data;

    public BackgroundTask(int i) {
        this.taskId = i;
        this.data = null;
    }

    public BackgroundTask(Object data, int i) {
        this.taskId = i;
        this.data = data;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                // The alarm receiver's upload-done callback, empty in the library.
                return;
            case 1:
                CrashlyticsWorker.f();
                return;
            case 25:
                // Stores the updated font list as the saved font list JSON.
                MultiTypeHolder2.getDefault().saveFontListJson(JsonFactory.getInstance().getGson().toJson(data));
                return;
            default:
                // Clicks are enabled again (the library's ENABLE_AGAIN; its flag is package-private).
                try {
                    java.lang.reflect.Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
                    enabled.setAccessible(true);
                    enabled.setBoolean(null, true);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                return;
        }
    }
}
