package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * A view leaving its container with an animation: DispatchRunnable kind 14 ends the container's
 * view transition for it, then tells completion that the effect is over.
 */
public class ViewTransitionTask {
    public interface Completion {
        void onComplete();
    }

    public final ViewGroup container;
    public final View view;
    public final Completion completion;

    public ViewTransitionTask(ViewGroup container, View view, Completion completion) {
        this.container = container;
        this.view = view;
        this.completion = completion;
    }
}
