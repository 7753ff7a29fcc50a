package unnamed;

import android.app.Activity;
import android.util.Log;
import android.view.View;

/**
 * Tag clicks of the stock-video preview screens: the tags there are shown for information, a
 * click is only logged.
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
    }
}
