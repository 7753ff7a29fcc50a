/*
 * Collects the R.string resource ids that the ads code uses under one class. There are eight unit
 * names: two banners, five interstitials and one rewarded video. Each has a test_ twin with the
 * same suffix. These fields hold resource ids, not the strings themselves, which have to be read
 * through a Context.
 */
package unnamed;

import com.videoflyermaker.R;

/**
 * String resources of the ads library: ad unit ids and messages.
 */
public final class AdStringIds {
    public static final int adv_cat_id = R.string.adv_cat_id;
    /**
     * The plain unit names start here, and each one is paired with a test_ entry further down.
     */
    public static final int banner_ad1 = R.string.banner_ad1;
    public static final int banner_ad2_exit_dialog = R.string.banner_ad2_exit_dialog;
    public static final int interstitial_ad1_card_click = R.string.interstitial_ad1_card_click;
    public static final int interstitial_ad2_save = R.string.interstitial_ad2_save;
    public static final int interstitial_ad3_inside_editor = R.string.interstitial_ad3_inside_editor;
    public static final int interstitial_ad4 = R.string.interstitial_ad4;
    public static final int interstitial_ad5 = R.string.interstitial_ad5;
    /**
     * These two ids name messages rather than ad units, and they have no test_ twins.
     */
    public static final int obadmob_rewarded_ad_failt_to_load = R.string.obadmob_rewarded_ad_failt_to_load;
    public static final int obadmob_rewarded_ad_failt_to_show = R.string.obadmob_rewarded_ad_failt_to_show;
    public static final int rewarded_video_ad1 = R.string.rewarded_video_ad1;
    /**
     * The test_ group follows the plain unit names one for one, in the same order.
     */
    public static final int test_banner_ad1 = R.string.test_banner_ad1;
    public static final int test_banner_ad2_exit_dialog = R.string.test_banner_ad2_exit_dialog;
    public static final int test_interstitial_ad1_card_click = R.string.test_interstitial_ad1_card_click;
    public static final int test_interstitial_ad2_save = R.string.test_interstitial_ad2_save;
    public static final int test_interstitial_ad3_inside_editor = R.string.test_interstitial_ad3_inside_editor;
    public static final int test_interstitial_ad4 = R.string.test_interstitial_ad4;
    public static final int test_interstitial_ad5 = R.string.test_interstitial_ad5;
    public static final int test_rewarded_video_ad1 = R.string.test_rewarded_video_ad1;

    /**
     * The private constructor keeps any instance from being made outside this class.
     */
    private AdStringIds() {
    }
}
