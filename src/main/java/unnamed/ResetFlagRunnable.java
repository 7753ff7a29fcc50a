/*
 * Runnable that clears the inProgress flag on the owner's fragment. Both branches of the kind
 * switch do the same thing, so kind does not change the result.
 */
package unnamed;

public final class ResetFlagRunnable  implements Runnable {
    public final int kind;
    public final FragmentOwner owner;

    public ResetFlagRunnable(FragmentOwner owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                this.owner.fragment.inProgress = false;
                return;
            default:
                this.owner.fragment.inProgress = false;
        }
    }
}
