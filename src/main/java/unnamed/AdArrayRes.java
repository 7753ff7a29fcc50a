package unnamed;

import com.videoflyermaker.R;

/**
 * Array resources of the ads library.
 */
public final class AdArrayRes {
    public static final int obadmob_test_device_ids_array = R.array.obadmob_test_device_ids_array;

    private AdArrayRes() {
    }
}
