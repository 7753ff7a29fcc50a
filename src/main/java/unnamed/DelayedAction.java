package unnamed;

/**
 * Re-enables a tap of the My Music tab after its delay: kind 0 and 1 the import and permission
 * buttons (canClick), kind 2 the streaming of a picked song (streamAllowed).
 */
public final class DelayedAction implements Runnable {
    public final MyMusicAudioFragment fragment;
    public final int kind;

    public DelayedAction(MyMusicAudioFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            fragment.streamAllowed = true;
        } else {
            fragment.canClick = true;
        }
    }
}
