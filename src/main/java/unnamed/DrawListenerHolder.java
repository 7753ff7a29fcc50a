package unnamed;

import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * A view that is watched for its first draw, and the shared state of that watch: the listeners to
 * tell and whether the watch is over (BackgroundTask2 type 18 ends it).
 */
public final class DrawListenerHolder {
    public final View view;
    public final DrawState state;

    public DrawListenerHolder(View view, DrawState state) {
        this.view = view;
        this.state = state;
    }

    public static final class DrawState {
        public boolean cleared;
        public final Set<Runnable> drawListeners = new HashSet<>();
    }
}
