package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

/**
 * Step hosted by BaseFragmentActivity (EXTRA_FRAGMENT_SIGNUP 11): one blog post of the app's
 * server, given by "blog_id" in its arguments (-1 when none); its retry view opens it again
 * (ClickDispatcher kind 21).
 */
public class SignupStepEightFragment extends Fragment {
    public int blogId = -1;
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.blogId = getArguments().getInt("blog_id", -1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.webView = new WebView(inflater.getContext());
        this.webView.setWebViewClient(new WebViewClient());
        this.webView.setOnClickListener(new ClickDispatcher(this, 21));
        return this.webView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (this.blogId != -1) {
            openBlog(this.blogId);
        }
    }

    public void openBlog(int id) {
        if (this.webView != null) {
            this.webView.loadUrl(ApiConstants.SERVER_URL + "blog/" + id);
        }
    }
}
