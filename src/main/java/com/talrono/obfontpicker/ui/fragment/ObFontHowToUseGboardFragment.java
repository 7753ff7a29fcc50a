package com.talrono.obfontpicker.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.videoflyermaker.R;

import unnamed.BaseFragment2;
import unnamed.ClickDispatcher;

/**
 * Font picker help page shown in a WebView, with an error overlay that retries the load when
 * tapped (ClickDispatcher kind 2).
 */
public class ObFontHowToUseGboardFragment extends BaseFragment2 {
    public static final String URL = "https://support.google.com/gboard/answer/7068494?co=GENIE.Platform%3DAndroid&hl=en";
    public WebView webView;
    public RelativeLayout errorView;
    public boolean isShowErrorWiew = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ob_font_web_view, container, false);
        webView = (WebView) view.findViewById(R.id.webview);
        errorView = (RelativeLayout) view.findViewById(R.id.errorView);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        webView.getSettings().setJavaScriptEnabled(true);
        showProgressBarWithoutHide();
        errorView.setOnClickListener(new ClickDispatcher(this, 2));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (!isShowErrorWiew) {
                    errorView.setVisibility(View.GONE);
                }
                hideProgressBar();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                isShowErrorWiew = true;
                errorView.setVisibility(View.VISIBLE);
            }
        });
        webView.loadUrl(URL);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }
}
