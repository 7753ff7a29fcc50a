package unnamed;

import android.view.View;

/**
 * Buttons of the preview's export dialog: 0 closes it, 1 exports the HD video (PRO only, others
 * go to the purchase screen), 2 the SD video, 3 saves the card as it shows now as an image and
 * opens the share screen with it.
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
                saveImage();
                break;
            default:
                break;
        }
    }

    private void saveImage() {
        View card = fragment.layoutFHostFront;
        if (card == null || card.getWidth() == 0 || card.getHeight() == 0) {
            return;
        }
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(card.getWidth(), card.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        card.draw(new android.graphics.Canvas(bitmap));
        String path = MediaFileUtils.saveBitmapToFile(fragment.activity, bitmap,
                com.ui.BusinessCardApplication.appName, "preview_" + System.currentTimeMillis(), android.graphics.Bitmap.CompressFormat.PNG);
        if (path == null) {
            android.widget.Toast.makeText(fragment.activity, "Failed to save the image. Please try again.", android.widget.Toast.LENGTH_SHORT).show();
            return;
        }
        android.content.Intent intent = new android.content.Intent(fragment.activity, com.ui.activity.ShareImgActivity.class);
        intent.putExtra("img_path", path);
        intent.putExtra("orientation", fragment.getResources().getConfiguration().orientation);
        fragment.startActivity(intent);
    }

    private void startExport(int exportType) {
        if (fragment.isSaveProcessStart) {
            return;
        }
        fragment.isSaveProcessStart = true;
        EditorPreviewFragment.exportVideo(fragment, exportType);
    }
}
