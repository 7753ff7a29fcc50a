package unnamed;

import java.util.concurrent.Executor;

/**
 * The same values as source, with the source run on the given background executor: the observer
 * is told of the subscription at once, then TaskRunnable kind 1 subscribes to source on the
 * executor's thread.
 */
public final class SubscribeOnSource extends ContextOperatorsKt {
    public final ContextOperatorsKt source;
    public final Executor scheduler;

    public SubscribeOnSource(ContextOperatorsKt source, Executor scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(ResultObserver observer) {
        ObserverDisposableWrapper parent = new ObserverDisposableWrapper(observer);
        observer.onSubscribe(parent);
        this.scheduler.execute(new TaskRunnable(1, this, parent));
    }
}
