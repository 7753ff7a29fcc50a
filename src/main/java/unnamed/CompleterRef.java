package unnamed;

/**
 * Completes a CompleterFuture once: attemptedSetting records that an outcome was offered, and the
 * references are dropped once the future took it.
 */
public final class CompleterRef {
    public boolean attemptedSetting;
    public Object tag;
    public CompleterFuture future;
    public Object cancellationFuture;
}
