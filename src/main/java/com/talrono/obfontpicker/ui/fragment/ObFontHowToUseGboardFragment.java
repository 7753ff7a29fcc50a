package com.talrono.obfontpicker.ui.fragment;

/**
 * Font picker help page: How to use fonts with Gboard (ClickDispatcher kind 2 retries it).
 */
public class ObFontHowToUseGboardFragment extends ObFontWebPageFragment {
    public static final String URL = "https://support.google.com/gboard/answer/7068494?co=GENIE.Platform%3DAndroid&hl=en";

    public ObFontHowToUseGboardFragment() {
        super(URL, 2);
    }
}
