package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class DelegatingCallback extends SpeechLauncher {

    public final AtomicReference mCallback;

    public DelegatingCallback(AtomicReference callback) {
        mCallback = callback;
    }

    @Override
    public final void onResult(Object aVoid) {
        // The delegate is read at call time, so it may be set after construction.
        SpeechLauncher contract = (SpeechLauncher) mCallback.get();
        if (contract != null) {
            contract.onResult(aVoid);
        } else {
            // A null delegate means the call came before registration was complete.
            throw new IllegalStateException("Operation cannot be started before fragment is"
                    + " in created state");
        }
    }
}
