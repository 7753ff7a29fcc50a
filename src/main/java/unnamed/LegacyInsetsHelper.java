package unnamed;

import android.view.View;

/**
 * Controls the system bars of a window through the flags of its view (before API 30).
 */
public class LegacyInsetsHelper {
    public final View view;
    public final int kind;

    public LegacyInsetsHelper(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }
}
