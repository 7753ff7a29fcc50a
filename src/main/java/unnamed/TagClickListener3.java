package unnamed;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.talrono.stockvideo.ui.activity.ObStockVidPreviewLandscapeActivity;

/**
 * Tag clicks of the stock-video preview screens: the tapped tag goes to the screen's tag handler
 * (PdfParserAdapter for the portrait preview, MultiCallback2 for the landscape one), which hands
 * it back or opens the stock list searched by it.
 */
public final class TagClickListener3 implements ItemClickListener, TagClickListener2 {
    public final Activity activity;

    public TagClickListener3(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, Object item) {
        onSuggestionClick(String.valueOf(item));
    }

    @Override
    public void onItemClick(int position, String value) {
        onSuggestionClick(value);
    }

    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    public void onItemChecked(int position, Boolean checked) {
    }

    @Override
    public void onSuggestionClick(String category) {
        Log.i("TagClickListener", "onTagClick: " + category);
        TextTagListener listener = activity instanceof ObStockVidPreviewLandscapeActivity
                ? new MultiCallback2(activity, 0) : new PdfParserAdapter(activity, 0);
        listener.onTagSelected(category);
    }
}
