/*
 * A Runnable that reads the shared ResolverFlags.value and the owner's ContentResolver inside a
 * try block and prints the stack trace of any Throwable. The mode picks between a zero branch and
 * a non-zero branch.
 */
package unnamed;

import android.content.ContentResolver;

public final class ContentResolverTask implements Runnable {

    public final int mode;
    public final ResolverHolder owner;

    /**
     * The AppInfo argument is accepted but not stored; only owner and mode are kept.
     */
    public ContentResolverTask(ResolverHolder owner, AppInfo appInfo, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        ResolverHolder holder = this.owner;
        if (this.mode != 0) {
            try {
                int flags = ResolverFlags.value;
                ContentResolver resolver = holder.contentResolver;
            } catch (Throwable tr) {
                tr.printStackTrace();
            }
        } else {
            try {
                int flags = ResolverFlags.value;
                ContentResolver resolver = holder.contentResolver;
            } catch (Throwable tr) {
                tr.printStackTrace();
            }
        }
    }
}
