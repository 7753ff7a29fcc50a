/*
 * Runs one of three jobs on a VideoToImageFragment, chosen by mode. Mode 0 draws the front card
 * layout into a bitmap twice the card's size and starts SaveBitmapTask on it. Mode 1 draws the
 * layout at card size, also draws it onto a one-page PDF, and starts SavePdfTask with both. Any
 * other mode refreshes the play-time text from the seek bar. All state lives on the fragment: this
 * class reads the fragment's views and card size and writes the bitmap and task fields back to it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.view.View;

import com.videoflyermaker.R;

public final class CardExportRunnable implements Runnable {
    public final int mode;
    public final VideoToImageFragment host;

    public CardExportRunnable(VideoToImageFragment host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void run() {
        VideoToImageFragment mediaEngine = this.host;
        switch (mode) {
            case 0:
                try {
                    // With SELECTED_FORMAT 1, the background helper applies only for this capture.
                    // Each exit of this mode, the catch included, calls
                    // restoreTransparentBackground afterwards.
                    if (mediaEngine.SELECTED_FORMAT == 1) {
                        VideoToImageFragment.applyWhiteBackgroundIfTransparent(mediaEngine);
                    }
                    mediaEngine.hideTextFragment();
                    mediaEngine.layoutFHostFront.setDrawingCacheEnabled(true);
                    mediaEngine.layoutFHostFront.buildDrawingCache(true);
                    // The drawing cache acts only as a readiness check, because the bitmap is
                    // drawn fresh below. A null or recycled cache skips straight to cleanup.
                    if (mediaEngine.layoutFHostFront.getDrawingCache() != null &&
                            !mediaEngine.layoutFHostFront.getDrawingCache().isRecycled()) {
                        View view = mediaEngine.layoutFHostFront;
                        Canvas canvas = new Canvas();
                        // Render at twice the card size
                        canvas.setBitmap(mediaEngine.bitmapSaveCard = Bitmap.createBitmap((int) mediaEngine.jsonListObj.getWidth() * 2, (int) mediaEngine.jsonListObj.getHeight() * 2, Bitmap.Config.ARGB_8888));
                        // Scales view pixels to bitmap pixels. For example, a 1080-wide card shown
                        // in a 540-wide view gives 1080/540*2 = 4, so the view fills the 2160-wide
                        // bitmap.
                        canvas.scale((mediaEngine.jsonListObj.getWidth() / ((float) view.getWidth())) * 2.0f, (mediaEngine.jsonListObj.getHeight() / ((float) view.getHeight())) * 2.0f);
                        view.draw(canvas);
                        mediaEngine.jsonListObj.getHeight();
                        mediaEngine.jsonListObj.getWidth();
                        view.getHeight();
                        view.getWidth();
                        mediaEngine.bitmapSaveCard.getHeight();
                        mediaEngine.bitmapSaveCard.getWidth();
                        mediaEngine.showProgressBarWithoutHide(mediaEngine.getString(R.string.please_wait));
                        mediaEngine.saveBitmapTask = new SaveBitmapTask(mediaEngine);
                        mediaEngine.saveBitmapTask.execute(new Bitmap[]{mediaEngine.bitmapSaveCard});
                        if (mediaEngine.SELECTED_FORMAT == 1) {
                            VideoToImageFragment.restoreTransparentBackground(mediaEngine);
                        }
                        // Every exit path releases the cache built above.
                        mediaEngine.layoutFHostFront.destroyDrawingCache();
                        return;
                    }
                    if (mediaEngine.SELECTED_FORMAT == 1) {
                        VideoToImageFragment.restoreTransparentBackground(mediaEngine);
                    }
                    mediaEngine.layoutFHostFront.destroyDrawingCache();
                    return;
                } catch (Throwable th) {
                    if (mediaEngine.SELECTED_FORMAT == 1) {
                        VideoToImageFragment.restoreTransparentBackground(mediaEngine);
                    }
                    // This null check is needed because a null layout is itself one of the
                    // failures that can reach this catch.
                    if (mediaEngine.layoutFHostFront != null) {
                        mediaEngine.layoutFHostFront.destroyDrawingCache();
                    }
                    // Failures are only printed and are otherwise swallowed.
                    th.printStackTrace();
                    return;
                }
            case 1:
                try {
                    VideoToImageFragment.setSoftwareLayer(mediaEngine, false);
                    mediaEngine.hideTextFragment();
                    // The controls of all four containers are hidden before anything is drawn, so
                    // the capture is taken in that state.
                    mediaEngine.stickerContainer.hideControls(true);
                    mediaEngine.logoContainer.hideControls(true);
                    mediaEngine.textContainer.hideControls(true);
                    mediaEngine.frameStickerContainer.hideControls(true);
                    mediaEngine.layoutFHostFront.setDrawingCacheEnabled(true);
                    mediaEngine.layoutFHostFront.buildDrawingCache(true);
                    if (mediaEngine.layoutFHostFront.getDrawingCache() != null &&
                            !mediaEngine.layoutFHostFront.getDrawingCache().isRecycled()) {
                        View view = mediaEngine.layoutFHostFront;
                        Canvas canvas = new Canvas();
                        // The bitmap is card-sized here, so the scale below is the plain
                        // view-to-card ratio, without mode 0's doubling.
                        mediaEngine.bitmapSaveCard = Bitmap.createBitmap((int) mediaEngine.jsonListObj.getWidth(), (int) mediaEngine.jsonListObj.getHeight(), Bitmap.Config.ARGB_8888);
                        canvas.setBitmap(mediaEngine.bitmapSaveCard);
                        canvas.scale(mediaEngine.jsonListObj.getWidth() / ((float) view.getWidth()), mediaEngine.jsonListObj.getHeight() / ((float) view.getHeight()));
                        view.draw(canvas);
                        mediaEngine.showProgressBarWithoutHide(mediaEngine.getString(R.string.please_wait));
                        PdfDocument pdfDocument = new PdfDocument();
                        float width = mediaEngine.jsonListObj.getWidth();
                        float height = mediaEngine.jsonListObj.getHeight();
                        // Convert pixels at 300 dpi to PDF points (72 per inch)
                        float f = (float) 300;
                        // For example, a 2480 x 3508 px card becomes 2480/300*72 = 595.2 by
                        // 3508/300*72 = 841.92 points. The page built below truncates this to 595
                        // x 841.
                        float f2 = width / f;
                        float f4 = (float) 72;
                        f2 *= f4;
                        height = (height / f) * f4;
                        // f5 and f6 keep the untruncated point sizes for the drawing matrix.
                        float f5 = height;
                        float f6 = f2;
                        // A height spec of 0 is UNSPECIFIED.
                        view.measure(View.MeasureSpec.makeMeasureSpec((int) f2, View.MeasureSpec.EXACTLY), 0);
                        PdfDocument.PageInfo create = new PdfDocument.PageInfo.Builder((int) f2, (int) height, 1).create();
                        PdfDocument.Page startPage = pdfDocument.startPage(create);
                        // When no page is returned, nothing is drawn or saved, and only the
                        // cleanup below runs.
                        if (startPage != null) {
                            Canvas canvas2 = startPage.getCanvas();
                            Paint paint = new Paint();
                            paint.setColor(Color.parseColor("#ffffff"));
                            // The page is filled white first, so transparent parts of the view
                            // come out on white.
                            canvas2.drawPaint(paint);
                            float width2 = f6 / ((float) view.getWidth());
                            float height2 = f5 / ((float) view.getHeight());
                            Matrix matrix = new Matrix();
                            // Maps view pixels to points, pivoting at the origin. For example,
                            // 595.2 points over a 1080-wide view scales by about 0.551.
                            matrix.setScale(width2, height2, 0.0f, 0.0f);
                            canvas2.setMatrix(matrix);
                            view.draw(canvas2);
                            pdfDocument.finishPage(startPage);
                            // The view is invalidated and laid out again because the measure call
                            // above replaced its measured size with the PDF width.
                            view.invalidate();
                            view.requestLayout();
                            mediaEngine.savePdfTask = new SavePdfTask(mediaEngine, pdfDocument);
                            // The page is already finished when the task receives the document
                            // along with the card bitmap.
                            mediaEngine.savePdfTask.execute(new Bitmap[]{mediaEngine.bitmapSaveCard});
                        }
                        mediaEngine.layoutFHostFront.destroyDrawingCache();
                        if (mediaEngine.bgTransparentView != null) {
                            mediaEngine.bgTransparentView.setVisibility(View.VISIBLE);
                        }
                        return;
                    }
                    return;
                } catch (Throwable th2) {
                    if (mediaEngine.bgTransparentView != null) {
                        mediaEngine.bgTransparentView.setVisibility(View.VISIBLE);
                    }
                    th2.printStackTrace();
                    return;
                }
            default:
                // Divides the seek bar progress by 1000 with integer division, so 12750 gives 12.
                VideoToImageFragment.updatePlayTimeText(mediaEngine, mediaEngine.sbPlayTime.getProgress() / 1000);
                return;
        }
    }
}
