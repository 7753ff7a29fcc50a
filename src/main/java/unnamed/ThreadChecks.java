/*
 * Throws IllegalStateException when called on any thread other than the main looper's thread.
 */
package unnamed;

import android.os.Looper;

/**
 * Checks of the calling thread.
 */
public final class ThreadChecks {
    private ThreadChecks() {
    }

    public static void assertMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called on the main thread");
        }
    }
}
