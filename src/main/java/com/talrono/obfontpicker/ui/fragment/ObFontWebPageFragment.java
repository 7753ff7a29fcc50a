/*
 * Loads one fixed help URL into a WebView with JavaScript enabled, keeping a progress bar up until
 * the page finishes. A load error shows a tappable overlay that is wired to the page's retry kind.
 * The WebView is paused and resumed together with the fragment.
 */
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
 * A font picker help page shown in a WebView, with an error overlay that
 * retries the load when tapped (the ClickDispatcher kind of the page).
 */
public abstract class ObFontWebPageFragment extends BaseFragment2 {
    public final String url;
    public final int retryKind;
    public WebView webView;
    public RelativeLayout errorView;
    /**
     * Only onReceivedError sets this, and nothing in this class clears it.
     */
    public boolean isShowErrorWiew = false;

    protected ObFontWebPageFragment(String url, int retryKind) {
        this.url = url;
        this.retryKind = retryKind;
    }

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
        // The progress bar stays up until onPageFinished hides it.
        showProgressBarWithoutHide();
        errorView.setOnClickListener(new ClickDispatcher(this, retryKind));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // onPageFinished also fires after a failed load, so the flag keeps the error
                // overlay visible in that case.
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
        // Loading starts only after the client is set, so the first load's errors reach the
        // overlay.
        webView.loadUrl(url);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The view may not exist yet, so the call is guarded.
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
