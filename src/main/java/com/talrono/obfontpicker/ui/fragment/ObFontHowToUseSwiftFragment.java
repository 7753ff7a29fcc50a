package com.talrono.obfontpicker.ui.fragment;

/**
 * Font picker help page: How to use fonts with SwiftKey (ClickDispatcher kind 4 retries it).
 */
public class ObFontHowToUseSwiftFragment extends ObFontWebPageFragment {
    public static final String URL = "https://support.swiftkey.com/hc/en-us/articles/201764661-Can-I-use-Microsoft-SwiftKey-with-more-than-one-language-";

    public ObFontHowToUseSwiftFragment() {
        super(URL, 4);
    }
}
