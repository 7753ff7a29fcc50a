package unnamed;

import com.videoflyermaker.R;

/**
 * String resources of the shape crop screens.
 */
public final class ShapeCropStringRes {
    public static final int ob_cs_please_wait = R.string.ob_cs_please_wait;

    private ShapeCropStringRes() {
    }
}
