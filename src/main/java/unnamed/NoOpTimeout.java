package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * Timeout that never expires: both setters return this unchanged, and throwIfReached never throws.
 */
public final class NoOpTimeout extends Timeout {
    @Override // unnamed.Timeout
    public final Timeout timeout(long j) {
        return this;
    }

    @Override // unnamed.Timeout
    public final void throwIfReached() {
    }

    @Override // unnamed.Timeout
    public final Timeout timeoutAt(long j, TimeUnit timeUnit) {
        return this;
    }
}
