/*
 * Runnable that, when run, sets busy to false on the editor reached through its
 * StopEditingListener target; mode 0 and every other mode take identical steps.
 */
package unnamed;

public final class ClearFlagRunnable implements Runnable {
    public final int mode;
    public final StopEditingListener target;

    public ClearFlagRunnable(StopEditingListener target, int i) {
        this.mode = i; this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.target.editor.busy = false;
                break;
            default:
                this.target.editor.busy = false;
                break;
        }
    }

}
