/*
 * Runnable that only ever sets a flag on owner to true, never clearing one: downloadDialogShown
 * for kind 0, permissionAsked for kind 1, and otherAppPending for every other kind.
 */
package unnamed;

public final class FlagSetter implements Runnable {
    public final int kind;

    public final MyDownloadAudioFragment owner;

    public FlagSetter(MyDownloadAudioFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                owner.downloadDialogShown = true;
                break;
            case 1:
                owner.permissionAsked = true;
                break;
            default:
                owner.otherAppPending = true;
                break;
        }
        return;
    }
}
