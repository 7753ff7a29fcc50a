/*
 * Runs one of four actions on a DownloadRequest, chosen by the kind given at construction. Kind 0
 * cancels and detaches the request, 1 releases its controller, 2 pauses it, and any other value
 * finishes its compat callback. Each branch reads the request's fields only when run executes, so
 * it acts on whatever listeners are attached at that moment. A null field just skips that step.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class CleanupRunnable implements Runnable {

    public final int kind;
    public final DownloadRequest owner;

    public CleanupRunnable(DownloadRequest downloadRequest, int i) {
        this.kind = i;
        this.owner = downloadRequest;
    }

    @Override
    public final void run() {
        DownloadRequest downloadRequest;
        switch (this.kind) {
            // onCancel is called before the callbacks are cleared, because nulling resultCallback
            // first would lose the notification. The request is then removed from the dispatcher's
            // primary map, keyed by its boxed downloadId.
            case 0:
                downloadRequest = this.owner;
                ResultCallback resultCallback = downloadRequest.resultCallback;
                if (resultCallback != null) {
                    resultCallback.onCancel();
                }
                downloadRequest.dataListener = null;
                downloadRequest.resultCallback = null;
                downloadRequest.controller = null;
                downloadRequest.pausable = null;
                downloadRequest.compatCallback = null;
                ((ConcurrentHashMap) Dispatcher.getInstance().primary).remove(Integer.valueOf(downloadRequest.downloadId));
                break;
            case 1:
                DownloadStartListener controller = this.owner.controller;
                if (controller != null) {
                    controller.release();
                }
                break;
            case 2:
                PausableComponent pausableComponent = this.owner.pausable;
                if (pausableComponent != null) {
                    pausableComponent.onPause();
                    return;
                }
                break;
            default:
                downloadRequest = this.owner;
                CompatCallback deliverableCallback = downloadRequest.compatCallback;
                if (deliverableCallback != null) {
                    deliverableCallback.finish();
                }
        }
    }
}
