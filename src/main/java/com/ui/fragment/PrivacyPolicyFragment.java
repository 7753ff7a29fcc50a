/*
 * Shows the privacy policy page, whose address comes from a string resource, in a WebView with an
 * error overlay and a progress indicator. onCreateView inflates the layout and sets the overlay's
 * message, then onViewCreated enables JavaScript, shows progress, installs a client and starts the
 * load. The client and the retry listener share isShowErrorWiew: an error sets it and shows the
 * overlay, a finished load hides the overlay only while it is false, and a tap on the overlay
 * clears it and loads again. onPause and onResume pass the fragment's lifecycle on to the WebView.
 */
package com.ui.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.videoflyermaker.R;

import unnamed.AppUtils;
import unnamed.BaseFragment2;

public class PrivacyPolicyFragment extends unnamed.BaseFragment2 {

    /**
     * Assigned in onCreateView; onPause, onResume and onViewCreated use it without a null check,
     * so they rely on the view having been created.
     */
    public WebView webView;
    private RelativeLayout errorView;
    private ProgressDialog progress;

    private final String TAG = "TutorialVideoFragment";

    /**
     * Set on a load error and cleared when the user retries, so a finished load after an error
     * leaves the overlay as it is.
     */
    public boolean isShowErrorWiew=false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tutorial_video, container, false);

        webView = (WebView) view.findViewById(R.id.webview);
        errorView= (RelativeLayout) view.findViewById(R.id.errorView);
        TextView labelError = (TextView) view.findViewById(R.id.labelError);
        labelError.setText(getString(R.string.err_process_webView));

        return view;
    }



    @Override
    public void onPause() {
        super.onPause();
        // Pauses the WebView along with the fragment; onResume below starts it again, so the two
        // must stay paired.
        webView.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // Progress is shown before any load starts; onPageFinished hides it whether the load
        // succeeded or failed.
        showProgressBarWithoutHide();

        // Retry clears the error flag and reloads the URL; the overlay's visibility is changed only
        // by the client callbacks below.
        errorView.setOnClickListener(v -> {
            isShowErrorWiew = false;
            webView.loadUrl(getString(R.string.privacy_policy_link));
        });


        try {
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    // A failed load still reaches onPageFinished, so the overlay is left up when
                    // onReceivedError ran since the last retry.
                    if (!isShowErrorWiew) {
                        errorView.setVisibility(View.GONE);
                    }
                    hideProgressBar();
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String urlNewString) {
                    // Every link the page opens is loaded in this same WebView, and returning true
                    // stops the default handling from also running.
                    view.loadUrl(urlNewString);
                    return true;
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    // The flag is set before the overlay is shown so the onPageFinished that
                    // follows the failure does not hide it again.
                    isShowErrorWiew = true;
                    errorView.setVisibility(View.VISIBLE);

                }
            });
            webView.loadUrl(getString(R.string.privacy_policy_link));

        } catch (Exception e) {
            // Any exception while installing the client or starting the load is printed and
            // logged, and the fragment keeps the view as it was created.
            e.printStackTrace();
           AppUtils.logException(e);
        }

    }

}
