package unnamed;

import butterknife.internal.DebouncingOnClickListener;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import com.google.firebase.crashlytics.internal.CrashlyticsWorker;

/**
 * taskId 0 and 1 each run their own static call. Any other id falls through to the last one.
 */
public final class BackgroundTask implements Runnable {
    public final int taskId;

    public BackgroundTask(int i) {
        this.taskId = i;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                AlarmManagerSchedulerBroadcastReceiver.a();
                return;
            case 1:
                CrashlyticsWorker.f();
                return;
            default:
                DebouncingOnClickListener.a();
                return;
        }
    }
}
