package unnamed;

/**
 * A screen handed to MediaInfoReader (kind 0: the trim screen) or started by the splash screen
 * (kind 2) as its listener; it holds the screen and the kind.
 */
public final class MediaCallback {
    public final Object target;
    public final int kind;

    public MediaCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public void execute() {
    }
}
