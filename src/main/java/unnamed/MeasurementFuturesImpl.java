/*
 * Exposes the measurement manager's calls as ListenableFutures for Java callers. Each supported
 * call checks its required arguments for null, launches a task on a background-dispatcher scope
 * that holds this object, and converts the running job into a ListenableFuture.
 */
package unnamed;

import android.net.Uri;
import android.view.InputEvent;

import com.google.common.util.concurrent.ListenableFuture;

/*
 * Measurement manager APIs to be invoked from Java clients.
 */
public final class MeasurementFuturesImpl extends MeasurementFutures {
    /**
     * Target of every task launched here; the tasks receive this wrapper to reach it.
     */
    public final MeasurementManager measurementManager;

    public MeasurementFuturesImpl(MeasurementManager measurementManager) {
        this.measurementManager = measurementManager;
    }

    @Override
    public ListenableFuture<Integer> getApiStatus() {
        // No argument is needed; the status is produced by MeasurementStatusTask on the background
        // scope.
        return ActivityUtils.toListenableFuture(Preconditions2.launchAsync(Logger2.createScope(DispatcherProvider.BACKGROUND),
                new MeasurementStatusTask(this, null)));
    }

    @Override
    public ListenableFuture<EmptyResult> registerSource(
            Uri attributionSource,
            InputEvent inputEvent) {
        // attributionSource must not be null; inputEvent is passed through unchecked.
        Preconditions2.checkNotNull(attributionSource, "attributionSource");
        return ActivityUtils.toListenableFuture(Preconditions2.launchAsync(Logger2.createScope(DispatcherProvider.BACKGROUND),
                new RegisterSourceTask(this, attributionSource, inputEvent,
                        null)));
    }

    public ListenableFuture<EmptyResult> deleteRegistrations(DeletionRequestParams deletionRequest) {
        Preconditions2.checkNotNull(deletionRequest, "deletionRequest");
        throw new NullPointerException();
    }

    @Override
    public ListenableFuture<EmptyResult> registerTrigger(Uri trigger) {
        // The trigger Uri is checked before the task is launched.
        Preconditions2.checkNotNull(trigger, "trigger");
        return ActivityUtils.toListenableFuture(Preconditions2.launchAsync(Logger2.createScope(DispatcherProvider.BACKGROUND),
                new RegisterTriggerTask(this, trigger, null)));
    }

    public ListenableFuture<EmptyResult> registerWebSource(WebSourceRequestParams request) {
        Preconditions2.checkNotNull(request, "request");
        throw new NullPointerException();
    }

    public ListenableFuture<EmptyResult> registerWebTrigger(WebTriggerRequestParams request) {
        Preconditions2.checkNotNull(request, "request");
        throw new NullPointerException();
    }
}
