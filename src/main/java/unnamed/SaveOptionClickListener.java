package unnamed;

import android.view.View;

/**
 * The "save as" choices of VideoToImageFragment: 0 closes the dialog, 1 saves a PNG, 2 a JPEG,
 * 3 a PDF; each choice closes the dialog and starts the capture of the card, or, for a user
 * who has not paid, opens the purchase screen.
 */
public final class SaveOptionClickListener implements View.OnClickListener {
    public final VideoToImageFragment fragment;
    public final int kind;

    public SaveOptionClickListener(VideoToImageFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (fragment.saveDialog != null && fragment.saveDialog.isShowing()) {
            fragment.saveDialog.dismiss();
        }
        if (kind != 0 && !AppPrefs.getInstance().isReady()) {
            VideoToImageFragment.openPurchaseScreen(fragment);
            return;
        }
        switch (kind) {
            case 1:
                fragment.SELECTED_FORMAT = 2;
                VideoToImageFragment.prepareFramesForImageSave(fragment);
                break;
            case 2:
                fragment.SELECTED_FORMAT = 1;
                VideoToImageFragment.prepareFramesForImageSave(fragment);
                break;
            case 3:
                VideoToImageFragment.prepareFramesForPdfSave(fragment);
                break;
            default:
                break;
        }
    }
}
