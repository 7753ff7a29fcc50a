/*
 * Routes callbacks from many unrelated listener interfaces through one object, whose `kind` picks
 * the branch and whose untyped `target` is cast to whatever the method needs. Depending on the
 * method, `target` is a RecyclerView layout manager for bounds queries, a fragment or activity for
 * dialog, picker, feedback and result events, a recording database for the recording queries, a
 * web-message listener for WebView messages, or a Resources object for a Glide loader. Callers
 * must pair the constructor's `target` with the interface they later invoke, since each method
 * casts without checking. Two static methods create and verify the WorkManager Room schema through
 * a ResourceWrapper and share no state with the instances.
 */
package unnamed;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import androidx.appcompat.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arthenica.mobileffmpeg.LogCallback;
import com.arthenica.mobileffmpeg.LogMessage;
import com.videoflyermaker.R;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity;
import com.talrono.stockvideo.ui.activity.ObStockVidListLandscapeActivity;
import com.talrono.stockvideo.ui.activity.ObStockVidListPortraitActivity;
import com.talrono.stockvideo.ui.activity.ObStockVidPreviewLandscapeActivity;
import com.talrono.stockvideo.ui.activity.ObStockVidPreviewPortraitActivity;
import com.ui.activity.PreviewActivity;
import com.ui.activity.ShareImgActivity;
import com.ui.filtervideo.activity.TrimVideoActivity;
import com.ui.videcrop.VideoCropActivity;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.InvocationHandler;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Objects;

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

/**
 * A single object implements every interface, so any method can be called on any instance. Only
 * the method that matches the runtime type of `target` (and, where it switches, the matching
 * `kind`) works; the others throw ClassCastException on their first cast.
 */
public class MultiCallback2  implements ResultCallback3, WebViewFactory, StockVideoClickListener, TextTagListener, ClickListener2, ViewBoundsCallback, OnDialogClickListener, ModelLoaderFactory, FeedbackListener, TaskCallback, LogCallback, PermissionRequestErrorListener, WebMessageListenerBoundaryInterface {
    /**
     * The message side of the boundary that carries a payload; the served WebMessageBoundaryInterface
     * predates getMessagePayload, and the WebView answers it by name.
     */
    public interface PayloadMessage {
        InvocationHandler getMessagePayload();
    }

    /**
     * Selects the branch in the switching methods: 1, 2 and 3 in onResult; 10, 11 and 25 in
     * onButtonClick; 12 in the feedback methods; 19 in toString. The constructors also set 13 and
     * 16. Any other value falls to each switch's default branch.
     */
    public final int kind;
    /**
     * Its runtime type must match the cast in whichever method is called. removeListener and the
     * recording queries read it as the set or database that their constructors create.
     */
    public Object target;
    /**
     * General constructor: `target` is stored as given, and `kind` picks the branch in the methods
     * that switch on it.
     */
    public MultiCallback2(Object target, int kind){
        this.kind = kind;
        this.target = target;
    }

    /**
     * `target` stays null, so only methods that never touch `target`, or that test it for null
     * first like hideKeyboard and showKeyboard, run without a NullPointerException.
     */
    public MultiCallback2(int kind){
        this.kind = kind;
    }

    /**
     * Kind 16 holds an insertion-ordered set of ChangeListener, and removeListener edits that set.
     */
    public MultiCallback2(){
        this.kind = 16;
        LinkedHashSet<ChangeListener> target = new LinkedHashSet<ChangeListener>();
        this.target = target;
    }

    /**
     * Kind 13 wraps a RecordingDatabase built from the context, and deleteRecordings and
     * getAllRecordings open it for writing.
     */
    public MultiCallback2(Context context){
        this.kind = 13;
        this.target = new RecordingDatabase(context);
        new RecordingItem();
    }

    private final void doNothing() {}

    private final void ignoreEvent() {}

    /**
     * Kind 19 needs a String target and wraps it in angle brackets. For example, "abc" gives
     * "<abc>". Every other kind uses Object's class-name-and-hash form.
     */
    @Override
    public String toString() {
        switch(this.kind) {
            case 19:
                StringBuilder sb = new StringBuilder();
                sb.append("<");
                String aString = (String) target;
                sb.append(aString);
                sb.append(">");
                return sb.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Decorated top minus the top margin gives the outer edge of the child, margin included. For
     * example, a decorated top of 120 with an 8 margin returns 112. The cast throws if the child's
     * params are not RecyclerView.LayoutParams.
     */
    @Override
    public int getTopDecorationOffset(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        return ((RecyclerView.LayoutManager) target).getDecoratedTop(view) - layoutParams.topMargin;
    }

    /**
     * Where usable space starts at the top of the layout manager's area.
     */
    @Override
    public int getTopPadding() {
        return ((RecyclerView.LayoutManager) target).getPaddingTop();
    }

    /**
     * Last usable pixel row: height minus bottom padding. For example, 800 − 16 = 784.
     */
    @Override
    public int getBottomBoundary() {
        RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) target;
        return layoutManager.getHeight() - layoutManager.getPaddingBottom();
    }

    @Override
    public View getChildAt(int index) {
        return ((RecyclerView.LayoutManager) target).getChildAt(index);
    }

    /**
     * Mirrors getTopDecorationOffset: decorated bottom plus the bottom margin. For example, 500 +
     * 8 = 508.
     */
    @Override
    public int getBottomDecorationOffset(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        return ((RecyclerView.LayoutManager) target).getDecoratedBottom(view) + layoutParams.bottomMargin;
    }

    /**
     * Locks on this instance. Target must be the set made by the no-argument constructor, and
     * removing a listener that isn't there changes nothing.
     */
    public synchronized void removeListener(ChangeListener listener) {
        ((LinkedHashSet<ChangeListener>)target).remove(listener);
    }

    /**
     * Clears the shared search tag before refreshing, so the fragment reloads without a tag
     * filter.
     */
    @Override
    public void onTagCleared() {
        AdsConfigHolder.getInstance().setSearchTag("");
        int requestCode = BackgroundPickFragment.REQUEST_STOCK_PREVIEW;
        ((BackgroundPickFragment) target).refreshVideos();
    }

    /**
     * `which` is either the option index of a list dialog (kind 10) or a DialogInterface button
     * constant, where −1 is positive and −2 is negative.
     */
    @Override
    public void onButtonClick(DialogInterface dialog, int which) {
        switch(this.kind) {
            // Option 0 opens the camera and option 1 the gallery. Any other index, or a dead
            // activity, does nothing.
            case 10:
                ImagePickerFragment imagePickerFragment = (ImagePickerFragment) target;
                if (which != 0) {
                    if (which == 1 && AppUtils.isContextAlive(imagePickerFragment.activity)) {
                        // The callback and both flags are set before pickImage starts, so the
                        // picked image reaches the fragment's pickerCallback without metadata or
                        // thumbnail work.
                        CameraTask galleryHelper = new CameraTask(imagePickerFragment.activity, 1);
                        imagePickerFragment.galleryTask = galleryHelper;
                        galleryHelper.callback = imagePickerFragment.pickerCallback;
                        galleryHelper.generateMetadata = false;
                        galleryHelper.generateThumbnails = false;
                        galleryHelper.pickImage();
                    }
                } else if (AppUtils.isContextAlive(imagePickerFragment.activity)) {
                    // Without any camera the user only sees a snackbar anchored to the fragment's
                    // views, and no task is created.
                    if (!imagePickerFragment.activity.getPackageManager().hasSystemFeature(android.content.pm.PackageManager.FEATURE_CAMERA_ANY)) {
                        AppUtils.showSnackbarWithAnchor(imagePickerFragment.activity, imagePickerFragment.rootView,
                                imagePickerFragment.anchorView, "Your device doesn't support camera");
                    } else {
                        CameraTask cameraHelper = new CameraTask(imagePickerFragment.activity, 0);
                        imagePickerFragment.cameraTask = cameraHelper;
                        cameraHelper.callback = imagePickerFragment.pickerCallback;
                        cameraHelper.generateMetadata = false;
                        cameraHelper.generateThumbnails = false;
                        // The path returned by takePicture is kept on the fragment so the captured
                        // file can be found when the camera result comes back.
                        imagePickerFragment.capturedPath = cameraHelper.takePicture();
                    }
                }
                break;
            case 11:
                // Positive starts cropping and negative uses the video uncropped. Any other button
                // does nothing.
                PreviewActivity previewActivity = (PreviewActivity) target;
                if (which == -1) {
                    // A null or empty path skips cropping entirely, and the dialog is left as the
                    // framework handles it.
                    if (previewActivity.imgPath != null && !previewActivity.imgPath.isEmpty()) {
                        Intent iCrop = VideoCropActivity.createIntent(previewActivity, previewActivity.imgPath,
                                previewActivity.cropVideoPath,
                                previewActivity.ratioHeight, previewActivity.ratioWidth);
                        // The crop result returns to the preview activity under request code 200.
                        previewActivity.startActivityForResult(iCrop, 200);
                    }
                } else if (which == -2) {
                    // With a null dialog neither the dismiss nor the selection happens.
                    if (dialog != null) {
                        dialog.dismiss();
                        previewActivity.selectVideo(previewActivity.imgPath);
                    }
                }
                break;
            case 25:
                // Yes removes the chosen song and gives the video its own sound back; No keeps it.
                if (which == -1) {
                    ((VideoToolsFragment) target).clearSelectedAudio();
                    ((VideoToolsFragment) target).restoreVideoSound();
                }
                break;
            default:
                // Any kind without its own case treats target as a CardEditorFragment. Only the
                // positive button acts, running the confirm step before the after-confirm step.
                if (which == -1) {
                    CardEditorFragment videoEditorFragment = (CardEditorFragment) target;
                    CardEditorFragment.onDialogConfirmed(videoEditorFragment);
                    CardEditorFragment.afterDialogConfirmed(videoEditorFragment);
                }
                break;
        }
    }

    /**
     * Key 9 is MediaMetadataRetriever.METADATA_KEY_DURATION, a millisecond count returned as text.
     * Non-empty text goes through Long.valueOf, which throws NumberFormatException on non-numeric
     * text before anything is emitted. The raw string, possibly null or empty, is then emitted and
     * the stream completed.
     */
    @Override
    public void subscribe(StreamEmitter e) {
        String length = ((MediaMetadataRetriever) ((TrimVideoActivity) target).videoInfo.target).extractMetadata(9);
        if (!TextUtils.isEmpty(length))
        {
            Long.valueOf(length).longValue();
        }
        e.onNext(length);
        e.onComplete();
    }

    @Override
    public void onTagSelected(String tag) {
        // A null tag does nothing. So does any previewType other than 0 or 1.
        if (tag != null) {
            int previewType = ((ObStockVidPreviewLandscapeActivity) target).previewType;
            // Type 0 hands the tag back to the caller with result code 199 and closes the preview.
            if (previewType == 0) {
                int action = ObStockVidPreviewLandscapeActivity.REQUEST_CODE;
                DebugLog.log();
                Intent resultIntent = new Intent();
                resultIntent.putExtra("stockTag", tag);
                ((ObStockVidPreviewLandscapeActivity) target).setResult(199, resultIntent);
                ((ObStockVidPreviewLandscapeActivity) target).finish();
            } else if (previewType == 1) {
                int action = ObStockVidPreviewLandscapeActivity.REQUEST_CODE;
                DebugLog.log();
                Bundle bundle = new Bundle();
                int orientation = ((ObStockVidPreviewLandscapeActivity) target).orientation;
                bundle.putInt("orientation", orientation);
                bundle.putString("stockTag", tag);
                AdsConfigHolder.getInstance().setSearchTag(tag);
                Intent intent = (orientation == 1)
                        ? new Intent(((ObStockVidPreviewLandscapeActivity) target), ObStockVidListPortraitActivity.class)
                        : new Intent(((ObStockVidPreviewLandscapeActivity) target), ObStockVidListLandscapeActivity.class);
                intent.putExtra("bundle", bundle);
                ((ObStockVidPreviewLandscapeActivity) target).startActivity(intent);
                ((ObStockVidPreviewLandscapeActivity) target).finish();
            }
        }
    }

    @Override
    public void onFeedbackDismissed() {
        switch (this.kind) {
            case 12:
                break;
            default:
                int linkSelected = ShareImgActivity.STATE_NONE;
        }
    }

    @Override
    public void onFeedbackCanceled() {
        switch (this.kind) {
            case 12:
                break;
            default:
                int linkSelected = ShareImgActivity.STATE_NONE;
        }
    }

    @Override
    public String[] getSupportedFeatures() {
        String[] features = {"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
        return features;
    }

    @Override
    public void onVideoClick(boolean showInfo, MediaHit video) {
        // A plain click opens the stock preview for a result; an info click shows the details
        // dialog.
        if (!showInfo) {
            Bundle bundle = new Bundle();
            // The video travels serialized in a nested "bundle" extra with the orientation and a
            // flag set to 1. Orientation 1 chooses the portrait preview; any other value chooses
            // landscape. Both use REQUEST_STOCK_PREVIEW, so one result handler covers both.
            bundle.putSerializable("stockObj", video);
            int orientation = ((BackgroundPickFragment) target).orientation;
            bundle.putInt("orientation", orientation);
            bundle.putInt("is_from_five_img", 1);
            if (orientation == 1) {
                Intent intent = new Intent(((BackgroundPickFragment) target).activity, ObStockVidPreviewPortraitActivity.class);
                intent.putExtra("bundle", bundle);
                ((BackgroundPickFragment) target).startActivityForResult(intent, BackgroundPickFragment.REQUEST_STOCK_PREVIEW);
            } else {
                Intent intent = new Intent(((BackgroundPickFragment) target).activity, ObStockVidPreviewLandscapeActivity.class);
                intent.putExtra("bundle", bundle);
                ((BackgroundPickFragment) target).startActivityForResult(intent, BackgroundPickFragment.REQUEST_STOCK_PREVIEW);
            }
        } else {
            int requestCode = BackgroundPickFragment.REQUEST_STOCK_PREVIEW;
            BackgroundPickFragment dailog = ((BackgroundPickFragment) target);
            // A null video shows nothing.
            if (video != null) {
                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(dailog.activity, R.style.obStockVidCustomDialogStyle);
                    View view = dailog.getLayoutInflater().inflate(R.layout.ob_stock_vid_info_dialog, (ViewGroup) null);
                    builder.setView(view);
                    builder.setCancelable(false);
                    dailog.txtSource = (TextView) view.findViewById(R.id.txtSource);
                    dailog.txtBy = (TextView) view.findViewById(R.id.txtBy);
                    dailog.tagList = (RecyclerView) view.findViewById(R.id.txtTag);
                    View btnClose = (TextView) view.findViewById(R.id.btnClose);
                    // Splits on commas with any surrounding whitespace. For example, "sea ,
                    // beach,sun" becomes ["sea", "beach", "sun"]. The result is copied into a
                    // resizable list for the adapter.
                    ArrayList<String> dataSet = new ArrayList<>(Arrays.asList(video.getTags().split("\\s*,\\s*")));
                    // Orientation 0 is horizontal, not reversed, so the tags scroll sideways in
                    // one row.
                    dailog.tagList.setLayoutManager(new LinearLayoutManager(dailog.getActivity(), 0, false));
                    dailog.tagAdapter = new TextTagAdapter(dataSet,  1);
                    dailog.tagList.setAdapter(dailog.tagAdapter);
                    dailog.txtBy.setText(video.getUser());
                    dailog.txtSource.setText("Pixabay");
                    TextView textView1 = dailog.txtBy;
                    // Flag 8 is Paint.UNDERLINE_TEXT_FLAG. OR-ing it in underlines the author and
                    // source as links and keeps the existing paint flags.
                    textView1.setPaintFlags(textView1.getPaintFlags() | 8);
                    TextView textView2 = dailog.txtSource;
                    textView2.setPaintFlags(textView2.getPaintFlags() | 8);
                    // A one-element array lets the tag, author, source and close listeners created
                    // below share the dialog. The array is filled before any listener is attached.
                    AlertDialog[] y = new AlertDialog[1];
                    y[0] = builder.create();
                    y[0].show();
                    y[0].setCancelable(false);
                    dailog.tagAdapter.listener = new Dispatcher(26, dailog, y);
                    dailog.txtBy.setOnClickListener(new ClickDispatcher4(dailog, 17, video, y));
                    dailog.txtSource.setOnClickListener(new ClickDispatcher2(19, dailog, y));
                    btnClose.setOnClickListener(new DismissListener(y, 0));
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onDialogResult(int position, Object item) {
        int defaultAngle = RotateFragment.DEFAULT_ANGLE;
        RotateFragment rotateFragment = (RotateFragment) target;
        // Each position is a 45 degree step
        switch (position) {
            case 0:
                rotateFragment.selectedAngle = 0;
                break;
            case 1:
                rotateFragment.selectedAngle = 45;
                break;
            case 2:
                rotateFragment.selectedAngle = 90;
                break;
            case 3:
                rotateFragment.selectedAngle = 135;
                break;
            case 4:
                rotateFragment.selectedAngle = 180;
                break;
            case 5:
                rotateFragment.selectedAngle = 225;
                break;
            case 6:
                rotateFragment.selectedAngle = 270;
                break;
            case 7:
                rotateFragment.selectedAngle = 315;
                break;
            default:
                break;
        }
        // currentRotation holds 360 minus the shown angle, so the difference is the rotation still
        // needed. For example, from 90° (currentRotation 270) picking 180° rotates by 270 − 180 =
        // 90 and stores 180.
        RotateFragment.rotateBy(rotateFragment, rotateFragment.currentRotation - (360 - rotateFragment.selectedAngle));
        int angle = rotateFragment.selectedAngle;
        rotateFragment.currentRotation = 360 - angle;
        TextView angleText = rotateFragment.txtAngle;
        // A missing label skips the text update; the rotation above has already been applied.
        if (angleText != null) {
            angleText.setText(String.valueOf(angle) + "\u00b0");
        }
    }

    @Override
    public ModelLoader build(MultiModelLoaderFactory multiFactory) {
        ModelLoader uriLoader = multiFactory.build(Uri.class, InputStream.class);
        return new com.bumptech.glide.load.model.ResourceLoader((Resources) target, uriLoader);
    }

    @Override
    public void teardown() {
    }

    @Override
    public void sendFeedback(String emailId) {
        switch (this.kind) {
            case 12:
                FeedbackFragment  feedbackActivity = (FeedbackFragment) target;
                // Kind 12 skips sending when the fragment's activity is no longer alive.
                if (AppUtils.isContextAlive(feedbackActivity.activity))
                    AppUtils.sendSupportEmail(feedbackActivity.activity,
                            "FeedBack (" + feedbackActivity.activity.getResources().getString(R.string.app_name) + ")",
                            emailId);
                break;
            default:
                // Other kinds treat target as the share activity itself and send without that
                // check.
                int linkSelected = ShareImgActivity.STATE_NONE;
                ShareImgActivity shareImgActivity = (ShareImgActivity) target;
                AppUtils.sendSupportEmail(shareImgActivity, "FeedBack (" + shareImgActivity.getString(R.string.app_name) + ")", emailId);
        }
    }

    @Override
    public void onError(DexterError error) {
        BackgroundPickYourOwnFragment.showCameraPermissionDialog(((BackgroundPickYourOwnFragment) target));
    }

    @Override
    public void onPostMessage(WebView webView, InvocationHandler messageObj, Uri sourceOrigin, boolean isMainFrame, InvocationHandler replyProxyBoundaryInterface) {
        final WebMessageBoundaryInterface message = BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebMessageBoundaryInterface.class,
                messageObj);
        // Ports are wrapped one for one, in the same order, so index i on the listener side
        // matches index i from the WebView.
        final InvocationHandler[] ports = message.getPorts();
        final androidx.webkit.WebMessagePortCompat[] portsArray;
        portsArray = new androidx.webkit.WebMessagePortCompat[ports.length];
        for (int i = 0; i < ports.length; ++i) {
            final InvocationHandler portBoundIface = ports[i];
            final androidx.webkit.internal.WebMessagePortImpl port = new androidx.webkit.internal.WebMessagePortImpl(portBoundIface);
            portsArray[i] = port;
        }
        WebMessageData compatMessage = null;
        // When the payload feature is available the typed payload is used: type 0 gives a string
        // and type 1 an array buffer. Any other type leaves compatMessage null. Without the
        // feature, the older getData string path is used.
        if (FeatureFlags.messagePayload.isSupported()) {
            final WebMessagePayloadBoundaryInterface messagePayloadBoundaryInterface =
                    BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebMessagePayloadBoundaryInterface.class,
                            BoundaryInterfaceReflectionUtil.castToSuppLibClass(PayloadMessage.class, messageObj).getMessagePayload());
            switch(messagePayloadBoundaryInterface.getType()) {
                case 0:
                    compatMessage = new WebMessageData(messagePayloadBoundaryInterface.getAsString(), portsArray);
                    break;
                case 1:
                    compatMessage = new WebMessageData(messagePayloadBoundaryInterface.getAsArrayBuffer(), portsArray);
                    break;
            }
        } else {
            compatMessage = new WebMessageData(message.getData(), portsArray);
        }
        if (compatMessage != null) { // don't notify the client if the message payload was not known.
            final IsomorphicObjectBoundaryInterface replyBoundary = 
                    BoundaryInterfaceReflectionUtil.castToSuppLibClass(JsReplyProxyBoundaryInterface.class, replyProxyBoundaryInterface);
            // getOrCreatePeer reuses a peer already attached to the boundary object and calls the
            // PeerCreator only when none exists, so repeated messages from one frame share a reply
            // proxy.
            final androidx.webkit.JavaScriptReplyProxy replyProxy = (androidx.webkit.JavaScriptReplyProxy) replyBoundary.getOrCreatePeer(new PeerCreator(replyBoundary, 1));
            ((WebMessageListener) target).onPostMessage(
                    webView, compatMessage, sourceOrigin, isMainFrame, replyProxy);
        }

    }

    @Override
    public void onResult(Object param) {
        switch(this.kind) {
            // Kind 1 refreshes the existing adapter first, when there is one, then rebuilds the
            // list.
            case 1:
                Boolean grantStatus = (Boolean) param;
                Analytics.dismissProgress();
                PreviewFragment lockFragment = (PreviewFragment) target;
                if (ActivityUtils.isActivityAlive(lockFragment.baseActivity)) {
                    if (lockFragment.adapter != null) {
                        lockFragment.adapter.notifyDataSetChanged();
                    }
                    lockFragment.refreshList();
                }
                break;
            // Kinds 2 and 3 reload data with the same false argument once the base activity is
            // confirmed alive.
            case 2:
                grantStatus = (Boolean) param;
                Analytics.dismissProgress();
                ShareFragment networkFragment = (ShareFragment) target;
                if (ActivityUtils.isActivityAlive(networkFragment.baseActivity)) {
                    networkFragment.loadData(false);
                }
                break;
            case 3:
                grantStatus = (Boolean) param ;
                Analytics.dismissProgress();
                ErrorHandlingFragment adFragment = (ErrorHandlingFragment) target;
                if (ActivityUtils.isActivityAlive(adFragment.baseActivity)) {
                    adFragment.loadData(false);
                }
                break;
            // Any other kind targets a FontFragment and checks its own activity rather than a base
            // activity.
            default:
                grantStatus = (Boolean) param;
                FontFragment.logTag();
                Analytics.dismissProgress();
                FontFragment photoPickerFragment = (FontFragment) target;
                if (ActivityUtils.isActivityAlive(photoPickerFragment.activity)) {
                    photoPickerFragment.loadData(false);
                }
        }
    }

    /**
     * IDs are joined into the IN list. For example, [3, 7] gives "… where ID IN (3, 7)". An empty
     * list gives "IN ()", which SQLite accepts and which matches no rows. The database is closed
     * afterwards.
     */
    public void deleteRecordings(ArrayList<Integer> arrIds) {
        DebugLog.v();
        String tempData = TextUtils.join(", ", arrIds);
        DebugLog.v();
        SQLiteDatabase db = ((RecordingDatabase)target).getWritableDatabase();
        db.execSQL("delete from Recording_table where ID IN (" + tempData + ")");
        db.close();
    }

    /**
     * Rows come back newest first by CREATE_TIME. Rows whose file is missing, or on Android 10 and
     * later lies under external storage, are left out and their rows deleted once the loop ends.
     */
    public ArrayList<RecordingItem> getAllRecordings() {
        ArrayList<RecordingItem> arrRecordings = new ArrayList<>();
        ArrayList<Integer> arrDeleteIds = new ArrayList<Integer>();
        Cursor cursor = null;
        String selectQuery = "SELECT  * FROM Recording_table ORDER BY CREATE_TIME DESC";
        SQLiteDatabase db = ((RecordingDatabase)target).getWritableDatabase();

        try {
            // A null database leaves the cursor null, and an empty list is returned.
            if (db != null) {
                cursor = db.rawQuery(selectQuery, null);
            }
            // looping through all rows and adding to list
            if (cursor != null && cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        RecordingItem recording = new RecordingItem();

                        // getColumnIndexOrThrow throws IllegalArgumentException for a missing
                        // column. The catch below then returns the rows gathered so far and skips
                        // the deletion.
                        String strFilePath = cursor.getString(cursor.getColumnIndexOrThrow("PATH"));
                        File fileRecording = new File(strFilePath);

                        if (!fileRecording.exists()) {
                            int deleteID = cursor.getInt(cursor.getColumnIndexOrThrow("ID"));
                            arrDeleteIds.add(deleteID);
                            // A continue inside do-while still evaluates moveToNext, so skipping a
                            // row does not stall the loop.
                            continue;
                        } else {
                            // The exists test here always holds, since this is the else branch of
                            // the missing-file check.
                            if (fileRecording.exists() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                String filePath = fileRecording.getAbsolutePath() ;
                                boolean isExternalStorage = false;
                                if(filePath != null && !filePath.isEmpty()) {
                                    File externalStorageDir = Environment.getExternalStorageDirectory();
                                    // Plain substring test. For example, with external storage at
                                    // "/storage/emulated/0", "/storage/emulated/0/Music/a.m4a"
                                    // matches and the row is dropped.
                                    isExternalStorage = filePath.contains(externalStorageDir.getAbsolutePath());
                                }
                                if(isExternalStorage){
                                    Log.i("RecordingDAO", "getAllAudio: It is from External Storage Path !!");

                                    int deleteID = cursor.getInt(cursor.getColumnIndexOrThrow("ID"));
                                    arrDeleteIds.add(deleteID);
                                    continue;
                                }
                            }
                        }
                        // Only rows that passed both checks reach here. PATH is read a second time
                        // into the item's data.
                        recording.setId(cursor.getInt(cursor.getColumnIndexOrThrow("ID")));
                        recording.setTitle(cursor.getString(cursor.getColumnIndexOrThrow("TITLE")));
                        recording.setData(cursor.getString(cursor.getColumnIndexOrThrow("PATH")));
                        recording.setDuration(cursor.getString(cursor.getColumnIndexOrThrow("DURATION")));
                        recording.setCreateTime(cursor.getString(cursor.getColumnIndexOrThrow("CREATE_TIME")));
                        // Adding recording to list
                        arrRecordings.add(recording);
                    } while (cursor.moveToNext());


                    // Remove rows whose audio files are missing or on external storage
                    deleteRecordings(arrDeleteIds);
                    // closing cursor
                    cursor.close();

                }
            }
            arrRecordings.toString();
            DebugLog.v();
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            // Runs on every path, including after the in-loop close and after a failure.
            if (cursor != null) {
                cursor.close();
            }
        }
        return arrRecordings;
    }

    /**
     * Each CREATE uses IF NOT EXISTS, so repeated calls leave existing tables and indices alone.
     * The master-table row is replaced each time. Every child table cascades updates and deletes
     * from WorkSpec.id.
     */
    public static void createTables(ResourceWrapper _db) {
        _db.execSql("CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`prerequisite_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSql("CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` ON `Dependency` (`work_spec_id`)");
        _db.execSql("CREATE INDEX IF NOT EXISTS `index_Dependency_prerequisite_id` ON `Dependency` (`prerequisite_id`)");
        _db.execSql("CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, `input_merger_class_name` TEXT, `input` BLOB NOT NULL, `output` BLOB NOT NULL, `initial_delay` INTEGER NOT NULL, `interval_duration` INTEGER NOT NULL, `flex_duration` INTEGER NOT NULL, `run_attempt_count` INTEGER NOT NULL, `backoff_policy` INTEGER NOT NULL, `backoff_delay_duration` INTEGER NOT NULL, `period_start_time` INTEGER NOT NULL, `minimum_retention_duration` INTEGER NOT NULL, `schedule_requested_at` INTEGER NOT NULL, `run_in_foreground` INTEGER NOT NULL, `out_of_quota_policy` INTEGER NOT NULL, `required_network_type` INTEGER, `requires_charging` INTEGER NOT NULL, `requires_device_idle` INTEGER NOT NULL, `requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, `trigger_content_update_delay` INTEGER NOT NULL, `trigger_max_content_delay` INTEGER NOT NULL, `content_uri_triggers` BLOB, PRIMARY KEY(`id`))");
        _db.execSql("CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` ON `WorkSpec` (`schedule_requested_at`)");
        _db.execSql("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `WorkSpec` (`period_start_time`)");
        _db.execSql("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSql("CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` (`work_spec_id`)");
        _db.execSql("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSql("CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSql("CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` ON `WorkName` (`work_spec_id`)");
        _db.execSql("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSql("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))");
        // Holds the schema identity hash that Room compares when the database opens.
        _db.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one row with id 42, overwriting any older hash.
        _db.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')");
    }

    /**
     * For each of the seven tables made by createTables, builds the expected TableInfo, reads the
     * live one and compares them. The first mismatch returns false with an Expected/Found message
     * naming the entity. Later tables are not checked.
     */
    public static androidx.room.RoomOpenHelper.ValidationResult validateSchema(ResourceWrapper _db) {
        final HashMap<String, ColumnInfo> _columnsDependency = new HashMap<>(2);
        // The leading int matches the column's place in that table's PRIMARY KEY in createTables:
        // 1 and 2 for Dependency's composite key, 0 for a non-key column. The boolean matches NOT
        // NULL.
        _columnsDependency.put("work_spec_id", new ColumnInfo(1, "work_spec_id", "TEXT", null, true, 1));
        _columnsDependency.put("prerequisite_id", new ColumnInfo(2, "prerequisite_id", "TEXT", null, true, 1));
        final HashSet<ForeignKey> _foreignKeysDependency = new HashSet<>(2);
        _foreignKeysDependency.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        _foreignKeysDependency.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("prerequisite_id"), Arrays.asList("id")));
        final HashSet<Index> _indicesDependency = new HashSet<>(2);
        _indicesDependency.add(new Index("index_Dependency_work_spec_id", Arrays.asList("work_spec_id"), false));
        _indicesDependency.add(new Index("index_Dependency_prerequisite_id", Arrays.asList("prerequisite_id"), false));
        final TableInfo _infoDependency = new TableInfo("Dependency", _columnsDependency, _foreignKeysDependency, _indicesDependency);
        final TableInfo _existingDependency = TableInfo.read(_db, "Dependency");
        // TableInfo equality must cover columns, foreign keys and indices. A missing table read
        // from the database fails here too.
        if (! _infoDependency.equals(_existingDependency)) {
            return new androidx.room.RoomOpenHelper.ValidationResult(false, "Dependency(androidx.work.impl.model.Dependency).\n"
                    + " Expected:\n" + _infoDependency + "\n"
                    + " Found:\n" + _existingDependency);
        }
        // Capacity 25 equals the 25 columns declared for WorkSpec in createTables.
        final HashMap<String, ColumnInfo> _columnsWorkSpec = new HashMap<>(25);
        _columnsWorkSpec.put("id", new ColumnInfo(1, "id", "TEXT", null, true, 1));
        _columnsWorkSpec.put("state", new ColumnInfo(0, "state", "INTEGER", null, true, 1));
        _columnsWorkSpec.put("worker_class_name", new ColumnInfo(0, "worker_class_name", "TEXT", null, true, 1));
        // Like required_network_type and content_uri_triggers, this column is nullable in
        // createTables, so its flag is false.
        _columnsWorkSpec.put("input_merger_class_name", new ColumnInfo(0, "input_merger_class_name", "TEXT", null, false, 1));
        _columnsWorkSpec.put("input", new ColumnInfo(0, "input", "BLOB", null, true, 1));
        _columnsWorkSpec.put("output", new ColumnInfo(0, "output", "BLOB", null, true, 1));
        _columnsWorkSpec.put("initial_delay", new ColumnInfo(0, "initial_delay", "INTEGER", null, true, 1));
        _columnsWorkSpec.put("interval_duration", new ColumnInfo(0, "interval_duration", "INTEGER", null, true, 1));
        _columnsWorkSpec.put("flex_duration", new ColumnInfo(0, "flex_duration", "INTEGER", null, true, 1));
        _columnsWorkSpec.put("run_attempt_count", new ColumnInfo(0, "run_attempt_count", "INTEGER", null, true, 1));
        _columnsWorkSpec.put("backoff_policy", new ColumnInfo(0, "backoff_policy", "INTEGER", null, true, 1));
        _columnsWorkSpec.put("backoff_delay_duration", new ColumnInfo(0, "backoff_delay_duration", "INTEGER", null, true, 1));
        _columnsWorkSpec.put("period_start_time", new ColumnInfo(0, "period_start_time", "INTEGER", null, true, 1));
        _columnsWorkSpec.put("minimum_retention_duration", new ColumnInfo(0, "minimum_retention_duration", "INTEGER", null, true, 1));
        _columnsWorkSpec.put("schedule_requested_at", new ColumnInfo(0, "schedule_requested_at", "INTEGER", null, true, 1));
        _columnsWorkSpec.put("run_in_foreground", new ColumnInfo(0, "run_in_foreground", "INTEGER", null, true, 1));
        _columnsWorkSpec.put("out_of_quota_policy", new ColumnInfo(0, "out_of_quota_policy", "INTEGER", null, true, 1));
        _columnsWorkSpec.put("required_network_type", new ColumnInfo(0, "required_network_type", "INTEGER", null, false, 1));
        _columnsWorkSpec.put("requires_charging", new ColumnInfo(0, "requires_charging", "INTEGER", null, true, 1));
        _columnsWorkSpec.put("requires_device_idle", new ColumnInfo(0, "requires_device_idle", "INTEGER", null, true, 1));
        _columnsWorkSpec.put("requires_battery_not_low", new ColumnInfo(0, "requires_battery_not_low", "INTEGER", null, true, 1));
        _columnsWorkSpec.put("requires_storage_not_low", new ColumnInfo(0, "requires_storage_not_low", "INTEGER", null, true, 1));
        _columnsWorkSpec.put("trigger_content_update_delay", new ColumnInfo(0, "trigger_content_update_delay", "INTEGER", null, true, 1));
        _columnsWorkSpec.put("trigger_max_content_delay", new ColumnInfo(0, "trigger_max_content_delay", "INTEGER", null, true, 1));
        _columnsWorkSpec.put("content_uri_triggers", new ColumnInfo(0, "content_uri_triggers", "BLOB", null, false, 1));
        // WorkSpec declares no foreign keys; the tables that point to it carry them.
        final HashSet<ForeignKey> _foreignKeysWorkSpec = new HashSet<>(0);
        final HashSet<Index> _indicesWorkSpec = new HashSet<>(2);
        _indicesWorkSpec.add(new Index("index_WorkSpec_schedule_requested_at", Arrays.asList("schedule_requested_at"), false));
        _indicesWorkSpec.add(new Index("index_WorkSpec_period_start_time", Arrays.asList("period_start_time"), false));
        final TableInfo _infoWorkSpec = new TableInfo("WorkSpec", _columnsWorkSpec, _foreignKeysWorkSpec, _indicesWorkSpec);
        final TableInfo _existingWorkSpec = TableInfo.read(_db, "WorkSpec");
        if (! _infoWorkSpec.equals(_existingWorkSpec)) {
            return new androidx.room.RoomOpenHelper.ValidationResult(false, "WorkSpec(androidx.work.impl.model.WorkSpec).\n"
                    + " Expected:\n" + _infoWorkSpec + "\n"
                    + " Found:\n" + _existingWorkSpec);
        }
        final HashMap<String, ColumnInfo> _columnsWorkTag = new HashMap<>(2);
        _columnsWorkTag.put("tag", new ColumnInfo(1, "tag", "TEXT", null, true, 1));
        _columnsWorkTag.put("work_spec_id", new ColumnInfo(2, "work_spec_id", "TEXT", null, true, 1));
        final HashSet<ForeignKey> _foreignKeysWorkTag = new HashSet<>(1);
        _foreignKeysWorkTag.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        final HashSet<Index> _indicesWorkTag = new HashSet<>(1);
        _indicesWorkTag.add(new Index("index_WorkTag_work_spec_id", Arrays.asList("work_spec_id"), false));
        final TableInfo _infoWorkTag = new TableInfo("WorkTag", _columnsWorkTag, _foreignKeysWorkTag, _indicesWorkTag);
        final TableInfo _existingWorkTag = TableInfo.read(_db, "WorkTag");
        if (! _infoWorkTag.equals(_existingWorkTag)) {
            return new androidx.room.RoomOpenHelper.ValidationResult(false, "WorkTag(androidx.work.impl.model.WorkTag).\n"
                    + " Expected:\n" + _infoWorkTag + "\n"
                    + " Found:\n" + _existingWorkTag);
        }
        final HashMap<String, ColumnInfo> _columnsSystemIdInfo = new HashMap<>(2);
        _columnsSystemIdInfo.put("work_spec_id", new ColumnInfo(1, "work_spec_id", "TEXT", null, true, 1));
        _columnsSystemIdInfo.put("system_id", new ColumnInfo(0, "system_id", "INTEGER", null, true, 1));
        final HashSet<ForeignKey> _foreignKeysSystemIdInfo = new HashSet<>(1);
        _foreignKeysSystemIdInfo.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        final HashSet<Index> _indicesSystemIdInfo = new HashSet<>(0);
        final TableInfo _infoSystemIdInfo = new TableInfo("SystemIdInfo", _columnsSystemIdInfo, _foreignKeysSystemIdInfo, _indicesSystemIdInfo);
        final TableInfo _existingSystemIdInfo = TableInfo.read(_db, "SystemIdInfo");
        if (! _infoSystemIdInfo.equals(_existingSystemIdInfo)) {
            return new androidx.room.RoomOpenHelper.ValidationResult(false, "SystemIdInfo(androidx.work.impl.model.SystemIdInfo).\n"
                    + " Expected:\n" + _infoSystemIdInfo + "\n"
                    + " Found:\n" + _existingSystemIdInfo);
        }
        final HashMap<String, ColumnInfo> _columnsWorkName = new HashMap<>(2);
        _columnsWorkName.put("name", new ColumnInfo(1, "name", "TEXT", null, true, 1));
        _columnsWorkName.put("work_spec_id", new ColumnInfo(2, "work_spec_id", "TEXT", null, true, 1));
        final HashSet<ForeignKey> _foreignKeysWorkName = new HashSet<>(1);
        _foreignKeysWorkName.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        final HashSet<Index> _indicesWorkName = new HashSet<>(1);
        _indicesWorkName.add(new Index("index_WorkName_work_spec_id", Arrays.asList("work_spec_id"), false));
        final TableInfo _infoWorkName = new TableInfo("WorkName", _columnsWorkName, _foreignKeysWorkName, _indicesWorkName);
        final TableInfo _existingWorkName = TableInfo.read(_db, "WorkName");
        if (! _infoWorkName.equals(_existingWorkName)) {
            return new androidx.room.RoomOpenHelper.ValidationResult(false, "WorkName(androidx.work.impl.model.WorkName).\n"
                    + " Expected:\n" + _infoWorkName + "\n"
                    + " Found:\n" + _existingWorkName);
        }
        final HashMap<String, ColumnInfo> _columnsWorkProgress = new HashMap<>(2);
        _columnsWorkProgress.put("work_spec_id", new ColumnInfo(1, "work_spec_id", "TEXT", null, true, 1));
        _columnsWorkProgress.put("progress", new ColumnInfo(0, "progress", "BLOB", null, true, 1));
        final HashSet<ForeignKey> _foreignKeysWorkProgress = new HashSet<>(1);
        _foreignKeysWorkProgress.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        final HashSet<Index> _indicesWorkProgress = new HashSet<>(0);
        final TableInfo _infoWorkProgress = new TableInfo("WorkProgress", _columnsWorkProgress, _foreignKeysWorkProgress, _indicesWorkProgress);
        final TableInfo _existingWorkProgress = TableInfo.read(_db, "WorkProgress");
        if (! _infoWorkProgress.equals(_existingWorkProgress)) {
            return new androidx.room.RoomOpenHelper.ValidationResult(false, "WorkProgress(androidx.work.impl.model.WorkProgress).\n"
                    + " Expected:\n" + _infoWorkProgress + "\n"
                    + " Found:\n" + _existingWorkProgress);
        }
        final HashMap<String, ColumnInfo> _columnsPreference = new HashMap<>(2);
        _columnsPreference.put("key", new ColumnInfo(1, "key", "TEXT", null, true, 1));
        _columnsPreference.put("long_value", new ColumnInfo(0, "long_value", "INTEGER", null, false, 1));
        final HashSet<ForeignKey> _foreignKeysPreference = new HashSet<>(0);
        final HashSet<Index> _indicesPreference = new HashSet<>(0);
        final TableInfo _infoPreference = new TableInfo("Preference", _columnsPreference, _foreignKeysPreference, _indicesPreference);
        final TableInfo _existingPreference = TableInfo.read(_db, "Preference");
        if (! _infoPreference.equals(_existingPreference)) {
            return new androidx.room.RoomOpenHelper.ValidationResult(false, "Preference(androidx.work.impl.model.Preference).\n"
                    + " Expected:\n" + _infoPreference + "\n"
                    + " Found:\n" + _existingPreference);
        }
        // Reached only when all seven tables match; no message is attached.
        return new androidx.room.RoomOpenHelper.ValidationResult(true, null);
    }

    /**
     * Stores the gradient globally, applies it through the shape activity and refreshes it, then
     * logs the click.
     */
    public void onGradientSelected(GradientColor gradient) {
        Analytics.selectedGradient = gradient;
        ObCShapeMainActivity shapeActivity = (ObCShapeMainActivity) target;
        shapeActivity.applyBackground(null, -11, gradient);
        ObCShapeMainActivity.refreshBackground(shapeActivity);
        AppConfig config = AppConfigHolder.getInstance().config;
        Analytics2.logEvent("gradient_color_click", "cropshape_menu_background_gradient");
    }

    public void hideKeyboard() {
        // Hide the soft keyboard for the target view
        View view = (View) target;
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)
                    view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    @Override
    public void apply(LogMessage event) {
        TaskRunnable task = new TaskRunnable(11, this, event);
        ((VideoCropActivity) target).runOnUiThread(task);
    }

    /**
     * Chooses which view should receive the keyboard: target itself when it is a text editor or in
     * edit mode, otherwise the root's focused view, falling back to the content view.
     */
    public void showKeyboard() {
        View drawer = ((View) target);
        if (drawer == null) {
            return;
        }
        View focused;
        if (!drawer.isInEditMode() && !drawer.onCheckIsTextEditor()) {
            focused = drawer.getRootView().findFocus();
        } else {
            drawer.requestFocus();
            focused = drawer;
        }
        if (focused == null) {
            focused = drawer.getRootView().findViewById(android.R.id.content);
        }
        // Posting only when the view holds window focus delays the FocusRunnable until after the
        // current frame; a view without focus gets nothing.
        if (focused != null && focused.hasWindowFocus()) {
            focused.post(new FocusRunnable(focused, 2));
        }
    }
}
