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
 * tapped (ClickDispatcher kind 4).
 */
public class ObFontHowToUseSwiftFragment extends BaseFragment2 {
    public static final String URL = "https://support.swiftkey.com/hc/en-us/articles/201764661-Can-I-use-Microsoft-SwiftKey-with-more-than-one-language-";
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
        errorView.setOnClickListener(new ClickDispatcher(this, 4));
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
