package unnamed;

import com.google.common.util.concurrent.SettableFuture;

/**
 * The future that a completer completes; delegate takes the value, the failure or the cancel.
 */
public final class CompleterFuture {
    public final SettableFuture<Object> delegate = SettableFuture.create();
}
