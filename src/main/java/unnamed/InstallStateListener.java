package unnamed;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;

/**
 * Follows a flexible update's download; once downloaded the user is told and the update is
 * installed.
 */
public final class InstallStateListener implements InstallStateUpdatedListener {
    public final InAppUpdateManager manager;

    public InstallStateListener(InAppUpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public void onStateUpdate(InstallState state) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            manager.onUpdateDownloaded();
        }
    }
}
