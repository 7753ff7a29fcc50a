package unnamed;

import android.os.Handler;

/**
 * Repeats a step while a button is held (TaskRunner kind 23): each tick takes the step in the
 * held direction (lastStep forward, 0 back) and posts itself again after repeatDelayMs; removing
 * repeatTask from the handler stops it.
 */
public abstract class PagerTimer {
    public int step = -1;
    public int lastStep = 1;
    public Handler handler;
    public TaskRunner repeatTask;
    public long repeatDelayMs = 200;

    /** One step forward. */
    public abstract void onLastStep();

    /** One step back. */
    public abstract void onFirstStep();
}
