package unnamed;

import android.view.View;

/**
 * Buttons of the preview's export dialog: 0 closes it, 1 exports the HD video (PRO only, others
 * go to the purchase screen), 2 the SD video, 3 opens the save-as-image screen (screen 17) on the
 * same design.
 */
public final class ExportOptionClickListener implements View.OnClickListener {
    public final EditorPreviewFragment fragment;
    public final int kind;

    public ExportOptionClickListener(EditorPreviewFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (fragment.saveDialog != null && fragment.saveDialog.isShowing()) {
            fragment.saveDialog.dismiss();
        }
        if (!ActivityUtils.isContextAlive(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        switch (kind) {
            case 1:
                if (AppPrefs.getInstance().isReady()) {
                    startExport(1);
                } else {
                    fragment.gotoPurchaseScreen();
                }
                break;
            case 2:
                startExport(0);
                break;
            case 3:
                EditorPreviewFragment.openDesignScreen(fragment);
                break;
            default:
                break;
        }
    }

    private void startExport(int exportType) {
        if (fragment.isSaveProcessStart) {
            return;
        }
        fragment.isSaveProcessStart = true;
        EditorPreviewFragment.exportVideo(fragment, exportType);
    }
}
