/*
 * Unchecked exception with the three usual RuntimeException constructors, each passing its
 * arguments straight to the superclass.
 */
package unnamed;

public final class AppRuntimeException extends RuntimeException {
    public AppRuntimeException(String str) {
        super(str);
    }

    public AppRuntimeException(Throwable th) {
        super(th);
    }

    public AppRuntimeException(String str, Throwable th) {
        super(str, th);
    }
}
