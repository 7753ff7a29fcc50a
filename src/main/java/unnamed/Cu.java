package unnamed;

/**
 * A fragment's pending IntentSender request: the fragment's id ({@link #a}) and its request code
 * ({@link #b}). Stands for FragmentManager's LaunchedFragmentInfo, which is not public.
 */
public final class Cu {
    public final String a;
    public final int b;

    public Cu(String who, int requestCode) {
        this.a = who;
        this.b = requestCode;
    }
}
