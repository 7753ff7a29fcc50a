/*
 * Decides from three version codes whether an update is forced or suggested, then asks Play for
 * update info and starts the matching flow on the given activity. checkForAppUpdate must run
 * first: it creates the AppUpdateManager that resumeUpdate and onUpdateDownloaded use and, for
 * flexible updates, registers an InstallStateListener built around this shared instance. The
 * version codes, listener and message are public fields read at that point.
 */
package unnamed;

import android.app.Activity;
import android.content.IntentSender;
import android.util.Log;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

/**
 * In-app updates through Play: an installed version below the forced version code gets an
 * immediate update (type 1), one below the recommended version code a flexible update (type 0).
 */
public final class InAppUpdateManager {
    public static final int UPDATE_REQUEST_CODE = 1212;
    public static InAppUpdateManager instance;

    public AppUpdateManager appUpdateManager;
    public InstallStateListener installStateListener;
    public InAppUpdateListener updateListener;
    public Activity activity;
    /**
     * -1 means no type has been chosen yet; otherwise this holds AppUpdateType.IMMEDIATE (1) or
     * FLEXIBLE (0).
     */
    public int appUpdateType = -1;
    public int currentVersionCode;
    public int forceUpdateVersionCode;
    public int recommendedUpdateVersionCode;
    public String downloadedMessage;
    public int requestCode = UPDATE_REQUEST_CODE;

    public static InAppUpdateManager getInstance() {
        if (instance == null) {
            instance = new InAppUpdateManager();
        }
        return instance;
    }

    public void checkForAppUpdate(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
        // The forced check runs first, so a version below both codes gets the immediate flow. With
        // force 12 and recommended 15, current 10 gives IMMEDIATE, 13 gives FLEXIBLE, and 15
        // returns without contacting Play.
        if (currentVersionCode < forceUpdateVersionCode) {
            appUpdateType = AppUpdateType.IMMEDIATE;
        } else if (currentVersionCode < recommendedUpdateVersionCode) {
            appUpdateType = AppUpdateType.FLEXIBLE;
        } else {
            Log.e("ObInAppUpdateConfgMngr", "checkForAppUpdate: no update required");
            return;
        }
        if (appUpdateManager != null && installStateListener != null) {
            // The listener is removed from the old manager before a new manager replaces it, so a
            // repeated check leaves no registration on a discarded one.
            appUpdateManager.unregisterListener(installStateListener);
        }
        appUpdateManager = AppUpdateManagerFactory.create(activity);
        if (appUpdateType == AppUpdateType.FLEXIBLE) {
            if (installStateListener == null) {
                installStateListener = new InstallStateListener(this);
            }
            appUpdateManager.registerListener(installStateListener);
        }
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(info -> {
            // The flow starts only when Play reports an update and allows the chosen type;
            // otherwise the check ends silently.
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(appUpdateType)) {
                startUpdate(info);
            }
        });
    }

    private void startUpdate(AppUpdateInfo info) {
        // The info arrives asynchronously, so the activity may have finished in the meantime.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        try {
            appUpdateManager.startUpdateFlowForResult(info, appUpdateType, activity, requestCode);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    /** On return to the screen: installs a downloaded update, or resumes an immediate one. */
    public void resumeUpdate() {
        // Null until a check has got past the version test, so resuming before any check does
        // nothing.
        if (appUpdateManager == null) {
            return;
        }
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(info -> {
            if (info.installStatus() == InstallStatus.DOWNLOADED) {
                onUpdateDownloaded();
            } else if (appUpdateType == AppUpdateType.IMMEDIATE
                    && info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                startUpdate(info);
            }
        });
    }

    void onUpdateDownloaded() {
        if (updateListener != null && downloadedMessage != null) {
            updateListener.showMessage(downloadedMessage);
        }
        if (appUpdateManager != null) {
            // completeUpdate tells Play to install the downloaded update, which restarts the app.
            appUpdateManager.completeUpdate();
        }
    }
}
