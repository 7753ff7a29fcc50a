package unnamed;

/**
 * Content handed to a view to receive (pasted, dropped or typed in by a keyboard); its holder keeps
 * the platform ContentInfo.
 */
public final class ReceiveContentPayload {
    public final MultiTypeHolder holder;

    public ReceiveContentPayload(MultiTypeHolder holder) {
        this.holder = holder;
    }
}
