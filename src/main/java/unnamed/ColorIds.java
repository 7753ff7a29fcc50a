package unnamed;

import com.videoflyermaker.R;

/**
 * Colour ids of the audio picker screens, the same values as the app's R.color.
 */
public final class ColorIds {
    public static final int obaudiopicker_color_tts_counter = R.color.obaudiopicker_color_tts_counter;

    private ColorIds() {
    }
}
