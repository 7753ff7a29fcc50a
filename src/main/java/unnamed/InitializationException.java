/*
 * A runtime exception whose message, when a cause is given, names what was being initialized plus
 * the cause's text; getCause returns the stored cause.
 */
package unnamed;

public final class InitializationException extends RuntimeException {
    Throwable cause;

    public InitializationException(String str, Throwable th) {
        super(th != null ? new StringBuffer("Exception while initializing ").append(str).append(": ").append(th).toString() : str);
        this.cause = th;
    }

    @Override // java.lang.Throwable
    public final Throwable getCause() {
        return this.cause;
    }

    public InitializationException() {
    }
}
