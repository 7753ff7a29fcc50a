/*
 * Callback contract with subscribe, next-item, error and completion methods, passing each item as
 * Object.
 */
package unnamed;

public interface ResultObserver {
    void onSubscribe(Disposable d);

    void onNext(Object t);

    void onError(Throwable e);

    void onComplete();
}
