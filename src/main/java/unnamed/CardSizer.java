package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Sizes a card of a two-column grid from the screen width: each card takes half of it.
 */
public final class CardSizer {
    public final View view;

    public CardSizer(View view) {
        this.view = view;
    }

    public void setup(Activity activity, int screenWidth) {
        if (view == null || activity == null || screenWidth <= 0) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(screenWidth / 2, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            params.width = screenWidth / 2;
        }
        view.setLayoutParams(params);
    }
}
