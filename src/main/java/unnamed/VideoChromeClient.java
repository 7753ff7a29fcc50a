package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;

import com.ui.fragment.TutorialVideoFragment;

/**
 * Lets a tutorial video play full screen: the video's view goes into the fragment's custom view
 * container in place of the page, and back again when it leaves full screen.
 */
public final class VideoChromeClient extends WebChromeClient {
    public final TutorialVideoFragment fragment;

    public VideoChromeClient(TutorialVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        if (fragment.customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        fragment.customView = view;
        fragment.customViewCallback = callback;
        fragment.webView.setVisibility(View.GONE);
        fragment.customViewContainer.setVisibility(View.VISIBLE);
        fragment.customViewContainer.addView(view);
    }

    @Override
    public void onHideCustomView() {
        if (fragment.customView == null) {
            return;
        }
        fragment.customViewContainer.removeView(fragment.customView);
        fragment.customViewContainer.setVisibility(View.GONE);
        fragment.webView.setVisibility(View.VISIBLE);
        if (fragment.customViewCallback != null) {
            fragment.customViewCallback.onCustomViewHidden();
        }
        fragment.customView = null;
        fragment.customViewCallback = null;
    }
}
