/*
 * Each constant is read from the generated resource class, so code using these names gets the same
 * id that the layouts and resources use, and a string dropped from the resources stops this class
 * from compiling.
 */
package unnamed;

import com.videoflyermaker.R;

/**
 * String ids of the stock-video screens, the same values as the app's R.string.
 */
public final class StringIds {
    public static final int app_name = R.string.app_name;
    public static final int ob_cs_err_no_internet = R.string.ob_cs_err_no_internet;
    public static final int obstockvideo_cancel = R.string.obstockvideo_cancel;
    public static final int obstockvideo_err_error_video_not_play = R.string.obstockvideo_err_error_video_not_play;
    public static final int obstockvideo_goto_settings = R.string.obstockvideo_goto_settings;
    public static final int obstockvideo_need_permissions = R.string.obstockvideo_need_permissions;
    public static final int obstockvideo_permissions_msg = R.string.obstockvideo_permissions_msg;
}
