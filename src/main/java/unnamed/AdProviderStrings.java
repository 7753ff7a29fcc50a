package unnamed;

import com.videoflyermaker.R;

/**
 * String resources that name the in-house ads' preference and database files.
 */
public final class AdProviderStrings {
    public static final int app_content_provider = R.string.app_content_provider;
    public static final int ob_ads_content_provider = R.string.ob_ads_content_provider;

    private AdProviderStrings() {
    }
}
