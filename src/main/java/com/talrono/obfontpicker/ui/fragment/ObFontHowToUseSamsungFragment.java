package com.talrono.obfontpicker.ui.fragment;

/**
 * Font picker help page: How to use fonts with the Samsung keyboard (ClickDispatcher kind 3 retries it).
 */
public class ObFontHowToUseSamsungFragment extends ObFontWebPageFragment {
    public static final String URL = "https://www.samsung.com/au/support/mobile-devices/customise-keyboard-layout/";

    public ObFontHowToUseSamsungFragment() {
        super(URL, 3);
    }
}
