/*
 * Loads tutorial content from a fixed URL in a WebView with an error overlay, a progress dialog
 * and a VideoChromeClient built with this fragment. onCreate sets the header title, onCreateView
 * binds the WebView, the custom view container and the overlay, and onViewCreated configures
 * settings, installs the clients and starts the load. isShowErrorView links the callbacks:
 * onReceivedError sets it and shows the overlay, onPageFinished hides the overlay only while it is
 * clear, and a tap on the overlay clears it and reloads. customView and customViewCallback are
 * public and are not assigned anywhere in this class.
 */
package com.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.videoflyermaker.R;

import unnamed.ApiConstants;
import unnamed.AppUtils;
import unnamed.BaseFragment3;
import unnamed.VideoChromeClient;

public class TutorialVideoFragment extends unnamed.BaseFragment3 {

    public WebView webView;
    public RelativeLayout errorView;

    public boolean isShowErrorView = false;

    public FrameLayout customViewContainer;

    public View customView;

    public WebChromeClient.CustomViewCallback customViewCallback;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // header is inherited; the title is set only when its title view exists, so a header
        // without one is left alone.
        if (header.title != null) {
            header.title.setText(R.string.drawer_tutorial_video);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tutorial_video, container, false);

        webView = (WebView) view.findViewById(R.id.webview);
        // Kept in a public field; nothing in this class adds views to it, and it is reachable by
        // the chrome client, which receives this fragment.
        customViewContainer = (FrameLayout) view.findViewById(R.id.customViewContainer);


        errorView = (RelativeLayout) view.findViewById(R.id.errorView);
        TextView labelError = (TextView) view.findViewById(R.id.labelError);
        labelError.setText(getString(R.string.err_process_webView));

        return view;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pauses the WebView with the fragment; onResume below resumes it, so both must change
        // together.
        webView.onPause();

    }

    @Override
    public final void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        // This client is installed only briefly: the anonymous client below replaces it before
        // loadUrl runs, so it never handles this fragment's load.
        myWebViewClient webClient = new myWebViewClient();
        webView.setWebViewClient(webClient);

        VideoChromeClient webChromeClient = new VideoChromeClient(this);
        webView.setWebChromeClient(webChromeClient);


        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // LOAD_DEFAULT uses cached content while it is valid and fetches from the network
        // otherwise.
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSaveFormData(true);


        // The inherited progressDialog is dismissed in onPageFinished, after both successful and
        // failed loads.
        showProgressBarWithoutHide();

        // Retry clears the error flag and reloads the URL. The overlay is hidden again only if
        // the reload records no error.
        errorView.setOnClickListener(v -> {
            isShowErrorView = false;
            webView.loadUrl(ApiConstants.tutorialVideoUrl);
        });


        try {
            // Replaces the client set above
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    // onPageFinished also runs after an error, so the overlay is hidden only when
                    // no error was recorded since the last load.
                    if (!isShowErrorView) {
                        errorView.setVisibility(View.GONE);
                    }
                    // The null check lets onPageFinished run even when no dialog exists.
                    if (progressDialog != null)
                        progressDialog.dismiss();
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String urlNewString) {
                    // Each link the page opens loads in this same WebView; returning true keeps
                    // the default handling from also running.
                    view.loadUrl(urlNewString);
                    return true;
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    // Setting the flag before showing the overlay keeps the onPageFinished that
                    // follows the failure from hiding it.
                    isShowErrorView = true;
                    errorView.setVisibility(View.VISIBLE);
                }
            });
            webView.loadUrl(ApiConstants.tutorialVideoUrl);
        } catch (Throwable e) {
            e.printStackTrace();
           AppUtils.logException(e);
        }

    }


    /**
     * Every URL decision goes to the base WebViewClient, so this class adds no behaviour of its
     * own.
     */
    public class myWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

    }


}
