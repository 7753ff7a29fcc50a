package unnamed;

import com.videoflyermaker.R;

/**
 * String ids of the font picker's custom-font import, the same values as the app's R.string.
 */
public final class OnboardingStrings {
    public static final int ob_font_custom_success = R.string.ob_font_custom_success;
    public static final int ob_font_err_valid_font = R.string.ob_font_err_valid_font;
    public static final int ob_font_err_exist = R.string.ob_font_err_exist;
    public static final int ob_font_failed_choose_font = R.string.ob_font_failed_choose_font;

    private OnboardingStrings() {
    }
}
