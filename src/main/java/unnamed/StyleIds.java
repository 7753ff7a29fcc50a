package unnamed;

import com.videoflyermaker.R;

/**
 * Style ids of the stock-video screens, the same values as the app's R.style.
 */
public final class StyleIds {
    public static final int obStockVidAppCompatAlertDialogStyle = R.style.obStockVidAppCompatAlertDialogStyle;
}
