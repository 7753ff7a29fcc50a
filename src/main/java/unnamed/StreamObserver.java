package unnamed;

/**
 * Observer of a background job that only ends, without values: it gets the handle that can
 * stop the job, then either onComplete or onError.
 */
public interface StreamObserver {
    void onSubscribe(Disposable disposable);

    void onComplete();

    void onError(Throwable e);
}
