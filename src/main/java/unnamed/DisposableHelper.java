package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Helpers for a Disposable held in an AtomicReference: DISPOSED marks a reference whose
 * Disposable was disposed; setOnce sets a reference only once, disposing anything set later.
 */
public enum DisposableHelper implements Disposable {
    DISPOSED;

    public static boolean isDisposed(Disposable disposable) {
        return disposable == DISPOSED;
    }

    /** Sets the reference if it is empty; otherwise disposes the new one and returns false. */
    public static boolean setOnce(AtomicReference<Disposable> field, Disposable disposable) {
        if (disposable == null) {
            throw new NullPointerException("disposable is null");
        }
        if (!field.compareAndSet(null, disposable)) {
            disposable.dispose();
            return false;
        }
        return true;
    }

    /** Disposes what the reference holds, once, and marks it DISPOSED. */
    public static boolean dispose(AtomicReference<Disposable> field) {
        Disposable current = field.get();
        if (current != DISPOSED) {
            current = field.getAndSet(DISPOSED);
            if (current != DISPOSED) {
                if (current != null) {
                    current.dispose();
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void dispose() {
    }

    @Override
    public boolean isDisposed() {
        return true;
    }
}
