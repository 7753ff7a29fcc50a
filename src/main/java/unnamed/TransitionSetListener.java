/*
 * Kind 0 removes a cancelled child from the set, and once the set has no animators it sends cancel
 * and then end. Kind 1 starts the set on the first child start, counts pendingCount down as
 * children end, and ends the set at zero. Kind 2 runs the owner's animators when the watched
 * transition ends.
 */
package unnamed;

/**
 * Listener attached to transitions of a set; what each callback does
 * depends on {@code kind}.
 */
public final class TransitionSetListener extends TransitionListener {
    public final int kind;
    public Transition transition;

    /**
     * Defaults to kind 1 and leaves transition unset. transition must be assigned before a
     * callback fires, because kind 1 casts it to TransitionSet and reads its fields.
     */
    public TransitionSetListener() {
        this.kind = 1;
    }

    public TransitionSetListener(Transition owner, int kind) {
        this.kind = kind;
        this.transition = owner;
    }

    @Override
    public void onTransitionCancel(Transition run) {
        switch (this.kind) {
            case 0:
                TransitionSet set = (TransitionSet) transition;
                set.transitions.remove(run);
                if (!set.hasAnimators()) {
                    set.notifyListeners(TransitionEvent.ON_CANCEL, false);
                    set.mEnded = true;
                    set.notifyListeners(TransitionEvent.ON_END, false);
                }
            default:
        }
    }

    @Override
    public void onTransitionEnd(Transition transition2) {
        switch (this.kind) {
            case 1:
                final TransitionSet set = (TransitionSet) transition;
                // Each ending child decrements pendingCount; with 3 children, the set ends on the
                // third call. started is reset at that point, so a later child start can start the
                // set again.
                int n = set.pendingCount - 1;
                set.pendingCount = n;
                if (n == 0) {
                    set.started = false;
                    set.end();
                }
                // Removing itself from the finished child means a later end of that child does not
                // decrement the count again.
                transition2.removeListener(this);
                return;
            case 2:
                transition.runAnimators();
                transition2.removeListener(this);

                return;
            default:
                // Ignore
        }
    }

    @Override
    public void onTransitionStart(Transition transition) {
        switch (this.kind) {
            case 1:
                final TransitionSet set = (TransitionSet) this.transition;
                if (!set.started) {
                    set.start();
                    set.started = true;
                }
            default:
        }

    }
}
