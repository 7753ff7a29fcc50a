package unnamed;

/**
 * The audio picker's session holder, made once at start; kind tells which set-up it carries.
 */
public final class AudioSessionManager {
    public static AudioSessionManager instance;

    public final int kind;

    public AudioSessionManager(int kind) {
        this.kind = kind;
    }
}
