/*
 * Collects the audio picker's string resource ids, with the app name and the no-app-found message,
 * as constants copied from the generated resource class; the class holds no state and has no
 * instances, so callers only read the fields.
 */
package unnamed;

import com.videoflyermaker.R;

/**
 * String resources of the audio picker and the shared messages.
 */
public final class StringRes {
    /**
     * This is the same id as the app_name constant of the stock-video string class, since both
     * read it from one resource.
     */
    public static final int app_name = R.string.app_name;
    public static final int err_no_app_found = R.string.err_no_app_found;
    public static final int obaudiopicker_cancel = R.string.obaudiopicker_cancel;
    public static final int obaudiopicker_download_more_music = R.string.obaudiopicker_download_more_music;
    public static final int obaudiopicker_downloaded = R.string.obaudiopicker_downloaded;
    public static final int obaudiopicker_err_audio_0_sec = R.string.obaudiopicker_err_audio_0_sec;
    public static final int obaudiopicker_err_fail_to_save = R.string.obaudiopicker_err_fail_to_save;
    public static final int obaudiopicker_err_save_audio = R.string.obaudiopicker_err_save_audio;
    public static final int obaudiopicker_err_select_file = R.string.obaudiopicker_err_select_file;
    public static final int obaudiopicker_go_to_setting = R.string.obaudiopicker_go_to_setting;
    public static final int obaudiopicker_info_audio_picker = R.string.obaudiopicker_info_audio_picker;
    public static final int obaudiopicker_loading_ad = R.string.obaudiopicker_loading_ad;
    public static final int obaudiopicker_need_permission = R.string.obaudiopicker_need_permission;
    public static final int obaudiopicker_permission_msg = R.string.obaudiopicker_permission_msg;
    public static final int obaudiopicker_please_try_again = R.string.obaudiopicker_please_try_again;

    /**
     * The constructor is private, so the class only holds constants and is never instantiated.
     */
    private StringRes() {
    }
}
