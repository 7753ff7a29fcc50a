package unnamed;

import com.videoflyermaker.R;

/**
 * String resources of the font picker.
 */
public final class FontStringRes {
    public static final int ob_font_content_provider = R.string.ob_font_content_provider;

    private FontStringRes() {
    }
}
