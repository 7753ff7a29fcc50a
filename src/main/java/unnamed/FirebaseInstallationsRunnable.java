/*
 * When run, calls getToken on a FirebaseInstallations instance with the stored flag. Both mode
 * branches make the same call, and the returned task is ignored.
 */
package unnamed;

import com.google.firebase.installations.FirebaseInstallations;

public final class FirebaseInstallationsRunnable implements Runnable {
    public final int mode;
    /**
     * Passed to getToken as its forceRefresh argument, so true asks for a fresh token instead of a
     * cached one.
     */
    public final boolean enabled;
    public final FirebaseInstallations installations;

    public FirebaseInstallationsRunnable(FirebaseInstallations installations, boolean enabled, int mode) {
        this.mode = mode;
        this.installations = installations;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        switch(this.mode) {
            case 0: {
                // The library's registration-or-refresh step (private) runs through getToken.
                this.installations.getToken(this.enabled);
                return;
            }
            default: {
                this.installations.getToken(this.enabled);
            }
        }
    }
}
