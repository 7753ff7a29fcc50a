/*
 * Runnable that, when run, sets isTriggered on the given FlagHolder.
 */
package unnamed;

public final class FlagSetterRunnable implements Runnable {
    public final FlagHolder target;
    public final int mode;

    public FlagSetterRunnable(FlagHolder target, int part) {
        this.mode = part;
        this.target = target;
    }

    @Override
    public final void run() {
        // Every value of mode, including values other than 0 and 1, sets the same flag, so the
        // result does not depend on mode.
        switch (mode) {
            case 0:
                target.isTriggered = true;
                break;
            case 1:
                target.isTriggered = true;
                break;
            default:
                target.isTriggered = true;
                break;
        }
    }
}
