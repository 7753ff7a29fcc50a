package unnamed;

import android.content.Context;
import android.view.View;

/**
 * A view whose drawable state is refreshed a moment after a change was asked for: pendingState
 * holds the asked-for state until DispatchRunnable kind 18 clears it and refreshes the drawables.
 */
public class StateDrawable extends View {
    public int[] pendingState;

    public StateDrawable(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
