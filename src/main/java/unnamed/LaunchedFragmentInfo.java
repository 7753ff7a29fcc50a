package unnamed;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayDeque;
import java.util.WeakHashMap;

/**
 * A fragment's pending request for a result: the fragment's id, its tag ({@link #a}), and its request code
 * ({@link #b}). Stands for FragmentManager's LaunchedFragmentInfo, which is not public.
 */
public final class LaunchedFragmentInfo {
    public final String a;
    public final int b;

    public LaunchedFragmentInfo(String who, int requestCode) {
        this.a = who;
        this.b = requestCode;
    }

    /** Requests started for a result through each fragment manager, oldest first; the manager's own queue is private. */
    private static final WeakHashMap<FragmentManager, ArrayDeque<LaunchedFragmentInfo>> LAUNCHED = new WeakHashMap<>();

    /** The pending requests of a fragment manager: a launch adds its fragment's tag and request code last, a result takes the first. */
    public static synchronized ArrayDeque<LaunchedFragmentInfo> launched(FragmentManager manager) {
        ArrayDeque<LaunchedFragmentInfo> queue = LAUNCHED.get(manager);
        if (queue == null) {
            queue = new ArrayDeque<>();
            LAUNCHED.put(manager, queue);
        }
        return queue;
    }
}
