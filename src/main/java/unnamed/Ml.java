package unnamed;

import android.graphics.drawable.Drawable;

/**
 * A drawable that steps its own animation: appcompat's DrawableContainer, which is not public, so
 * code outside its package reaches it through this type. {@link #a} advances the animation
 * (DrawableContainer.animate); DispatchRunnable type 17 runs it and then redraws.
 */
public abstract class Ml extends Drawable {
    /** Advances the enter and exit fades by the time passed; schedules the next step if needed. */
    public abstract void a(boolean schedule);
}
