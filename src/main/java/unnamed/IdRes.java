package unnamed;

import com.videoflyermaker.R;

/**
 * View ids of the stock-video screens, the same values as the app's R.id (compile-time constants,
 * so they may stand in switch labels).
 */
public final class IdRes {
    public static final int bannerAdView = R.id.bannerAdView;
    public static final int btnBack = R.id.btnBack;
    public static final int btnMoreApp = R.id.btnMoreApp;
    public static final int btnSetBackground = R.id.btnSetBackground;
    public static final int errorProgressBar = R.id.errorProgressBar;
    public static final int errorView = R.id.errorView;
    public static final int exo_player_view = R.id.exo_player_view;
    public static final int labelError = R.id.labelError;
    public static final int progressBar = R.id.progressBar;
    public static final int tagList = R.id.tagList;
    public static final int txtBy = R.id.txtBy;
    public static final int txtSource = R.id.txtSource;
}
