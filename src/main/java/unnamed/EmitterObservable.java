/*
 * Each subscription wraps the observer in a new emitter, gives it to the observer through
 * onSubscribe before the source runs, and sends anything the source throws to the emitter's
 * onError after throwIfFatal has seen it.
 */
package unnamed;

public final class EmitterObservable extends ContextOperatorsKt {
    public final TaskCallback source;

    public EmitterObservable(TaskCallback source) {
        this.source = source;
    }

    @Override
    public final void subscribeActual(ResultObserver observer) {
        SourceEmitter emitter = new SourceEmitter(observer);
        observer.onSubscribe(emitter);
        try {
            this.source.subscribe(emitter);
        } catch (Throwable error) {
            ErrorUtils.throwIfFatal(error);
            emitter.onError(error);
        }
    }
}
