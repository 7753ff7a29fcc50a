package com.talrono.obfontpicker.ui.fragment;

/**
 * Font picker help page: Font picker tutorial (ClickDispatcher kind 8 retries it).
 */
public class ObFontTutorialVideoFragment extends ObFontWebPageFragment {
    public static final String URL = "https://www.youtube.com/watch?v=a8ShdflDmIc";

    public ObFontTutorialVideoFragment() {
        super(URL, 8);
    }
}
