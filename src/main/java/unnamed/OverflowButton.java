package unnamed;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The overflow ("more") button of an action menu; taps and drags open its presenter's overflow
 * popup.
 */
public class OverflowButton extends AppCompatImageView {
    public MenuPopupHolder presenter;

    public OverflowButton(Context context, MenuPopupHolder presenter) {
        super(context);
        this.presenter = presenter;
    }
}
