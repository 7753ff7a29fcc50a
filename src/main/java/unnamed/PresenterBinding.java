package unnamed;

import android.view.View;

/**
 * Ties a presenter to the view it draws into.
 */
public class PresenterBinding {
    public View boundView;

    public PresenterBinding(View boundView) {
        this.boundView = boundView;
    }
}
