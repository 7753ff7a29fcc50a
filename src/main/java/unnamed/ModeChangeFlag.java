package unnamed;

/**
 * Tells that the multi-window mode changed: value is whether the activity is now in it.
 */
public final class ModeChangeFlag {
    public final boolean value;

    public ModeChangeFlag(boolean value) {
        this.value = value;
    }
}
