/*
 * Sends the end of a download to the screen that asked for it, and reads image type, orientation
 * and bitmaps from a byte buffer or a file descriptor. Each constructor fixes kind and fills the
 * five Object fields, which every method then casts back by kind. A kind that does not match the
 * constructor used makes those casts throw a ClassCastException. onCancel and onResult are the two
 * ends of a download request, and the image methods can be called in any order because each read
 * starts again from the first byte.
 */
package unnamed;

import android.content.ClipDescription;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.util.ByteBufferUtil;
import com.talrono.stockvideo.ui.activity.ObStockVidPreviewLandscapeActivity;
import com.ui.activity.EditActivity;
import com.ui.activity.PreviewActivity;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * One holder type whose fields mean different things depending on the constructor and kind.
 * <ul>
 * <li>Download callbacks (the request's ResultCallback): a file download into folder/fileName
 * is complete (onCancel) or failed (onResult). Kind 10 reports to the editor's template download count, 23 adds a downloaded font
 * to the font list screen, 29 plays a downloaded preview video, 30 hands a downloaded stock
 * video (path in folder) back to the caller.</li>
 * <li>Kind 19: keyboard content (content URI, description, link) below API 25.</li>
 * <li>Kinds 15 and 16: image readers over a ByteBuffer or a ParcelFileDescriptor for bitmap
 * decoding: type, EXIF orientation and the decoded bitmap.</li>
 * </ul>
 */
public final class DownloadCallback implements ResultCallback {

    /**
     * Chooses the branch in onCancel, onResult and the image methods; it is final, so what the
     * Object fields hold never changes after construction.
     */
    public final int kind;
    public final Object target;
    public final Object folder;
    public final Object fileName;
    public final Object extra;
    public final boolean flag;

    /**
     * Used for kinds 10, 23 and 29; folder and fileName are later joined with "/", so
     * "/data/fonts" and "a.ttf" give "/data/fonts/a.ttf".
     */
    public DownloadCallback(Object target, String folder, String fileName, int kind, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.folder = folder;
        this.fileName = fileName;
        this.extra = null;
        this.flag = flag;
    }

    /**
     * Kind is always 30 here, and folder holds the whole saved path, which onCancel casts back to
     * a String.
     */
    public DownloadCallback(Object target, String savedFilePath) {
        this.kind = 30;
        this.target = target;
        this.folder = savedFilePath;
        this.fileName = null;
        this.extra = null;
        this.flag = false;
    }

    public DownloadCallback(Uri contentUri, int kind, ClipDescription description, Uri linkUri) {
        this.kind = kind;
        this.target = contentUri;
        this.folder = description;
        this.fileName = linkUri;
        this.extra = null;
        this.flag = false;
    }

    /**
     * Only kind 15 sends the image methods down the buffer branch; any other kind goes to the
     * descriptor branch and fails its cast of target.
     */
    public DownloadCallback(ByteBuffer buffer, int kind, List parsers, ArrayPool arrayPool) {
        this.kind = kind;
        this.target = buffer;
        this.folder = parsers;
        this.fileName = null;
        this.extra = arrayPool;
        this.flag = false;
    }

    public DownloadCallback(ParcelFileDescriptor descriptor, List parsers, ArrayPool arrayPool) {
        this.kind = 16;
        // Wrapping the descriptor lets each read seek back to the start of the file before it
        // reads.
        this.target = new ParcelFileDescriptorRewinder(descriptor);
        this.folder = parsers;
        this.fileName = null;
        this.extra = arrayPool;
        this.flag = false;
    }

    /**
     * The download is complete.
     */
    @Override
    public void onCancel() {
        switch (this.kind) {
            case 10:
                ((EditActivity) this.target).onDownloadFinished(true);
                break;
            case 23: {
                ErrorHandlingFragment fragment = (ErrorHandlingFragment) this.target;
                // Once the fragment is detached the callback changes nothing, so completedCount
                // counts only fonts actually added to localFonts.
                if (fragment.isAdded()) {
                    fragment.completedCount++;
                    fragment.localFonts.add(BitmapUtil.loadFontItem(this.folder + "/" + this.fileName));
                    // Progress is set to 100 before the list is marked loaded.
                    fragment.setProgress(100);
                    fragment.setLoaded(true);
                }
                break;
            }
            case 29: {
                PreviewActivity activity = (PreviewActivity) this.target;
                // Nothing on a closed activity is touched.
                if (!AppUtils.isContextAlive(activity)) {
                    break;
                }
                // The file URI is kept on the activity and then handed to playVideo below.
                activity.imgPath = MediaFileUtils.toFileUriString(this.folder + "/" + this.fileName);
                // The video layout replaces the preview image only when both views exist, and the
                // error views are hidden only inside that check.
                if (activity.layoutVideo != null && activity.imageViewPreview != null) {
                    activity.layoutVideo.setVisibility(View.VISIBLE);
                    activity.imageViewPreview.setVisibility(View.GONE);
                    if (activity.errorView != null) {
                        activity.errorView.setVisibility(View.GONE);
                    }
                    if (activity.errorProgressBar != null) {
                        activity.errorProgressBar.setVisibility(View.GONE);
                    }
                }
                if (activity.progressBar != null) {
                    activity.progressBar.setVisibility(View.GONE);
                }
                activity.playVideo(activity.imgPath);
                break;
            }
            case 30: {
                ObStockVidPreviewLandscapeActivity activity = (ObStockVidPreviewLandscapeActivity) this.target;
                activity.dismissProgress();
                // The path comes from the two-argument constructor.
                activity.finishWithImage((String) this.folder, -1);
                break;
            }
            default:
                break;
        }
    }

    /**
     * The download failed; the partial file has been removed.
     */
    @Override
    public void onResult(SessionEvent sessionEvent) {
        // The log line comes before any branch, so a failure is logged even when the target screen
        // is gone.
        Log.e("DownloadCallback", "Download failed (" + this.kind + "): " + sessionEvent);
        switch (this.kind) {
            case 10:
                ((EditActivity) this.target).onDownloadFinished(false);
                break;
            case 23: {
                ErrorHandlingFragment fragment = (ErrorHandlingFragment) this.target;
                // Unlike completedCount, this grows even after the fragment is detached. With
                // totalCount 3, three failures give 3 >= 3 and the error shows, but two failures
                // and one success do not.
                fragment.failedCount++;
                // Only when no font at all could be had is the list's load error shown.
                if (fragment.isAdded() && fragment.failedCount >= fragment.totalCount) {
                    fragment.showLoadError(true);
                }
                break;
            }
            case 29: {
                PreviewActivity activity = (PreviewActivity) this.target;
                if (!AppUtils.isContextAlive(activity)) {
                    break;
                }
                if (activity.progressBar != null) {
                    activity.progressBar.setVisibility(View.GONE);
                }
                if (activity.errorView != null) {
                    activity.errorView.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 30:
                ((ObStockVidPreviewLandscapeActivity) this.target).dismissProgress();
                break;
            default:
                break;
        }
    }

    /**
     * Each call decodes from the first byte because the buffer or the descriptor is rewound first,
     * so an earlier type or orientation read does not leave the position mid-stream.
     */
    public Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException {
        if (this.kind == 15) {
            return BitmapFactory.decodeStream(ByteBufferUtil.toStream(rewoundBuffer()), null, options);
        }
        return BitmapFactory.decodeFileDescriptor(((ParcelFileDescriptorRewinder) this.target).rewindAndGet().getFileDescriptor(), null, options);
    }

    public ImageHeaderParser.ImageType getImageType() throws IOException {
        if (this.kind == 15) {
            // The buffer branch hands the buffer itself to the parsers without the array pool,
            // while the orientation read below wraps it in a stream and uses the pool.
            return ImageHeaderParserUtils.getType((List<ImageHeaderParser>) this.folder, rewoundBuffer());
        }
        return ImageHeaderParserUtils.getType((List<ImageHeaderParser>) this.folder, (ParcelFileDescriptorRewinder) this.target, (ArrayPool) this.extra);
    }

    public int getImageOrientation() throws IOException {
        if (this.kind == 15) {
            return ImageHeaderParserUtils.getOrientation((List<ImageHeaderParser>) this.folder, ByteBufferUtil.toStream(rewoundBuffer()), (ArrayPool) this.extra);
        }
        return ImageHeaderParserUtils.getOrientation((List<ImageHeaderParser>) this.folder, (ParcelFileDescriptorRewinder) this.target, (ArrayPool) this.extra);
    }

    /**
     * Rewinding sets the shared buffer's position to zero and drops its mark, whatever an earlier
     * reader consumed.
     */
    private ByteBuffer rewoundBuffer() {
        ByteBuffer buffer = (ByteBuffer) this.target;
        buffer.rewind();
        return buffer;
    }

    /**
     * Nothing grows here: a buffer or a descriptor is read in place.
     */
    public void stopGrowingBuffers() {
    }
}
