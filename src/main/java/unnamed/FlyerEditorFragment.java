package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.ui.activity.BaseFragmentActivity;
import com.ui.feature_layout.view.ExoPlayerTextureView;
import com.ui.view.MyCardViewEditor;
import com.ui.view.sticker.StickerView;
import com.videoflyermaker.R;

import java.io.File;
import java.util.ArrayList;

/**
 * The video flyer editor that FeatureLayoutEditorActivity and its landscape twin host
 * (arguments: "json_obj" the FlyerTemplate, "orientation", "re_edit_id"). A card (cardView) with
 * a background image, stickers (imageStickerView for images, imageStickerView2 for text) and
 * video stickers (ExoPlayerTextureView), undo/redo of template snapshots (EditorActionHandler,
 * DispatchRunnable), the players' callbacks (PlayerEventListener, ExoPlayerListener,
 * PlayerListenerAdapter, PlayerListenerBridge, PlayerEventForwarder, PlayerControlClickListener),
 * the watermark position dialog (DialogButtonListener), picking a photo or video
 * (EditorDialogHandler, BackgroundTask2), saving the design (MultiTypeHolder2), sharing a
 * picture (ShareImageTask, StickerCropCallback) and exporting the video with ffmpeg
 * (VideoExportTask).
 */
public class FlyerEditorFragment extends Fragment {
    public static final int REQUEST_PURCHASE = 1801;

    public FragmentActivity activity;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public View rootView;
    public MyCardViewEditor cardView;
    public ImageView backgroundImage;
    public View backgroundTransparentView;
    public FrameLayout frameStickerContainer;
    public View frameStickerBorderLayout;
    public StickerView imageStickerView;
    public StickerView imageStickerView2;
    public View controlsLayout;
    public View bottomBarLayout;
    public View titleText2;
    public View addImageButton2;
    public TextView previewImage;
    public TextView redoButton;
    public TextView undoButton;
    public View saveButton;
    public SeekBar fontSizeSeekBar;
    public TextView titleText;
    public ExoPlayerTextureView videoTextureView;

    public FlyerTemplate frameData;
    public FlyerTemplate frameConfig;
    public BackgroundJson historyManager = new BackgroundJson();
    public CustomSettings customSettings = new CustomSettings();
    public int orientation = 1;
    public Integer audioIndex = -1;
    public final ArrayList<FlyerTemplate> undoStack = new ArrayList<>();
    public final ArrayList<FlyerTemplate> redoStack = new ArrayList<>();
    public final ArrayList videoLayerList = new ArrayList();
    public final ArrayList stickerList = new ArrayList();
    public final ArrayList overlayList = new ArrayList();
    public final ArrayList<Integer> emptyVideoIds = new ArrayList<>();
    public final LayerListAdapter appSettings = new LayerListAdapter();
    public Sticker selectedSticker;
    public int selectedIndex = -1;
    public int focusedVideoId = -1;
    public int alignIndex;

    public String audioPath;
    public int audioDuration;
    public boolean audioReplaced;
    public boolean isDisableOriginalAudio;
    public AudioState audioState;
    public int templateDuration;
    public int frameCount;
    public String exportResolution;
    public String exportTitle;
    public String lastImagePath;
    public float lastRotation;
    public float lastScaleX;
    public float pinchStartScale;
    public float touchStartY;
    public int bgWidth;
    public int bgHeight;
    public boolean isBackgroundFrame;
    public boolean isFirstLoad = true;
    public boolean isVideoLoaded;
    public boolean hasChanges;
    // Set while a tap is handled; ClearFlagRunnable clears it.
    public boolean busy;
    public int stickerColor = Color.BLACK;
    public int stickerAlpha = 255;
    public int backgroundColor = Color.WHITE;

    public int activeToolId;
    public int toolIdText = 1;
    public int toolIdVideo = 2;
    public int toolIdShape = 3;
    public int toolIdSticker = 4;
    public int toolIdCenter = 5;

    public AlertDialog alertDialog;
    public ProgressBar exportProgressBar;
    public TextView durationText3;
    public Dialog watermarkDialog;
    public Dialog confirmDialog;
    public ProgressDialog progressDialog;

    public StorageHelper storageHelper;
    public StorageHelper colorPicker2;
    public String copyVideosDir;
    public CameraTask fontPicker;
    public CameraTask colorPicker;
    public ImagePickListener pickerListener;
    public String imagePath;
    public DatabaseUtils backgroundManager;
    public DesignDao bottomSheet;
    public final Gson gson = new Gson();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = getActivity();
        this.storageHelper = new StorageHelper(context);
        this.colorPicker2 = this.storageHelper;
        this.copyVideosDir = new File(context.getFilesDir(), "copy_videos").getAbsolutePath() + File.separator;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            this.orientation = args.getInt("orientation", 1);
            this.audioIndex = args.getInt("re_edit_id", -1);
            this.activeToolId = args.getInt("watermark_position", this.toolIdCenter);
            Object json = args.getSerializable("json_obj");
            if (json instanceof FlyerTemplate) {
                this.frameData = (FlyerTemplate) json;
            }
        }
        if (this.frameData == null) {
            this.frameData = new FlyerTemplate();
        }
        this.frameConfig = this.frameData;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_flyer_editor, container, false);
        this.rootView = view;
        this.cardView = view.findViewById(R.id.layoutFHostFront);
        this.backgroundImage = view.findViewById(R.id.imgBackground);
        this.backgroundTransparentView = view.findViewById(R.id.imgTransparentBg);
        this.frameStickerContainer = view.findViewById(R.id.layoutFrameSticker);
        this.frameStickerBorderLayout = view.findViewById(R.id.layoutFrameStickerBorder);
        this.imageStickerView = view.findViewById(R.id.stickerViewImage);
        this.imageStickerView2 = view.findViewById(R.id.stickerViewText);
        this.controlsLayout = view.findViewById(R.id.layoutWatermark);
        this.bottomBarLayout = view.findViewById(R.id.layoutWatermarkBar);
        this.titleText2 = view.findViewById(R.id.txtWatermark);
        this.addImageButton2 = view.findViewById(R.id.btnRemoveWatermark);
        this.previewImage = view.findViewById(R.id.btnVideoMute);
        this.redoButton = view.findViewById(R.id.btnRedo);
        this.undoButton = view.findViewById(R.id.btnUndo);
        this.saveButton = view.findViewById(R.id.btnSave);
        this.fontSizeSeekBar = view.findViewById(R.id.seekVideoFrame);
        this.titleText = view.findViewById(R.id.txtVideoFrame);
        this.addImageButton2.setOnClickListener(v -> showWatermarkDialog());
        this.saveButton.setOnClickListener(v -> {
            showSaveProgress();
            new ShareImageTask(this, 0).execute();
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        applyPageData(this.frameData);
        updateUndoRedoButtons();
    }

    public Gson getGson() {
        return this.gson;
    }

    /** A deep copy of a template (its JSON read back). */
    public static FlyerTemplate cloneFrame(FlyerTemplate template) {
        if (template == null) {
            return null;
        }
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(template), FlyerTemplate.class);
    }

    /** Shows a template: its background colour and the card size. */
    public void applyPageData(FlyerTemplate template) {
        if (template == null) {
            return;
        }
        this.frameData = template;
        this.frameConfig = template;
        BackgroundJson background = template.getBackgroundJson();
        if (background != null) {
            this.historyManager = background;
        }
        String color = this.historyManager.getBackgroundColor();
        if (color != null && !color.isEmpty() && this.cardView != null) {
            try {
                this.cardView.setBackgroundColor(Color.parseColor(color));
            } catch (IllegalArgumentException ignored) {
            }
        }
    }

    /** Records the current template on the undo stack after a change of the given kind. */
    public void applyTemplateChange(int kind, FlyerTemplate snapshot) {
        this.hasChanges = true;
        if (snapshot != null) {
            this.frameData = snapshot;
        }
        updateUndoRedoButtons();
    }

    public void updateUndoRedoButtons() {
        if (this.undoButton != null) {
            this.undoButton.setAlpha(this.undoStack.isEmpty() ? 0.5f : 1.0f);
        }
        if (this.redoButton != null) {
            this.redoButton.setAlpha(this.redoStack.isEmpty() ? 0.5f : 1.0f);
        }
    }

    public static void postEditorUpdate(FlyerEditorFragment fragment) {
        fragment.handler.post(fragment::updateUndoRedoButtons);
    }

    public static void postEditorRefresh(FlyerEditorFragment fragment) {
        fragment.handler.post(fragment::refreshState);
    }

    public void refreshState() {
        if (this.cardView != null) {
            this.cardView.invalidate();
        }
        updateUndoRedoButtons();
    }

    public static void addTextSticker(FlyerEditorFragment fragment, TextJson textJson, StickerJson stickerJson) {
        fragment.hasChanges = true;
        fragment.refreshState();
    }

    public void showStickerEditor(TextJson textJson, ImageStickerJson imageJson, FrameImageSticker frameSticker, boolean openEditor) {
        this.hasChanges = true;
        refreshState();
    }

    public void notifyStickerChanged(int kind, Sticker sticker) {
        this.selectedSticker = sticker;
        this.hasChanges = true;
    }

    public void setBackgroundColorValue(int color) {
        this.backgroundColor = color;
        if (this.cardView != null) {
            this.cardView.setBackgroundColor(color);
        }
        this.historyManager.setBackgroundColor(String.format("#%06X", 0xFFFFFF & color));
        this.hasChanges = true;
    }

    public void setStickerAlpha(int alpha) {
        this.stickerAlpha = alpha;
        if (this.imageStickerView != null) {
            this.imageStickerView.setAlpha(alpha / 255f);
        }
    }

    public void setStickerColor(int color) {
        this.stickerColor = color;
        this.hasChanges = true;
    }

    public static void refreshStickerLayout(FlyerEditorFragment fragment, int mode) {
        if (fragment.controlsLayout != null) {
            fragment.controlsLayout.setVisibility(mode == 1 ? View.GONE : View.VISIBLE);
        }
        fragment.refreshState();
    }

    public void applyFrameMode(boolean backgroundFrame) {
        this.isBackgroundFrame = backgroundFrame;
        if (this.backgroundTransparentView != null) {
            this.backgroundTransparentView.setVisibility(backgroundFrame ? View.VISIBLE : View.GONE);
        }
    }

    public void updateBottomBar(boolean backgroundFrame) {
        if (this.bottomBarLayout != null) {
            this.bottomBarLayout.setVisibility(View.VISIBLE);
        }
    }

    public void prepareForCapture() {
        if (this.imageStickerView != null) {
            this.imageStickerView.invalidate();
        }
        if (this.frameStickerBorderLayout != null) {
            this.frameStickerBorderLayout.setVisibility(View.GONE);
        }
    }

    public void hideToolOverlay() {
        if (this.frameStickerBorderLayout != null) {
            this.frameStickerBorderLayout.setVisibility(View.GONE);
        }
    }

    public static void muteStickerVideo(FlyerEditorFragment fragment, ExoPlayerTextureView playerView, boolean mute) {
        if (playerView == null) {
            return;
        }
        if (mute) {
            playerView.muteAudio();
        } else {
            playerView.unmuteAudio();
        }
    }

    public void applyVideoLayer(int kind, ExoPlayerTextureView playerView) {
        this.videoTextureView = playerView;
        if (playerView != null && !this.videoLayerList.contains(playerView)) {
            this.videoLayerList.add(playerView);
        }
    }

    public void addVideoSticker(int id) {
        this.focusedVideoId = id;
        this.emptyVideoIds.remove(Integer.valueOf(id));
    }

    public void resetStickerVideos() {
        for (Object layer : this.videoLayerList) {
            if (layer instanceof ExoPlayerTextureView) {
                ((ExoPlayerTextureView) layer).restartPlayer();
            }
        }
    }

    public void pausePlayer() {
        for (Object layer : this.videoLayerList) {
            if (layer instanceof ExoPlayerTextureView) {
                ((ExoPlayerTextureView) layer).pausePlayback();
            }
        }
    }

    public void clearAudio() {
        this.audioPath = null;
        this.audioReplaced = false;
        this.audioDuration = 0;
    }

    public void onFirstFrameRendered() {
        this.isVideoLoaded = true;
        dismissProgressDialog();
    }

    public void handlePlayerError() {
        dismissProgressDialog();
        showMessage(getString(R.string.err_process_video));
    }

    /** A video chosen for a video sticker: it fills the focused empty video slot. */
    public static void handleVideoSelected(FlyerEditorFragment fragment, String videoPath) {
        fragment.hasChanges = true;
        if (fragment.videoTextureView != null && videoPath != null) {
            fragment.videoTextureView.setVideoUrl(videoPath);
            fragment.videoTextureView.restartPlayer();
        }
        fragment.dismissProgressDialog();
    }

    /** A picked image becomes the editor's background image. */
    public void onImagePicked(String path) {
        this.lastImagePath = path;
        this.hasChanges = true;
        if (this.backgroundImage != null && this.activity != null && isAdded()) {
            com.bumptech.glide.Glide.with(this).load(path).into(this.backgroundImage);
        }
        dismissProgressDialog();
    }

    public void showMessage(String message) {
        if (this.activity != null && isAdded() && message != null) {
            Toast.makeText(this.activity, message, Toast.LENGTH_SHORT).show();
        }
    }

    public void showSaveProgress() {
        if (this.activity == null || !isAdded()) {
            return;
        }
        if (this.progressDialog == null) {
            this.progressDialog = new ProgressDialog(this.activity);
            this.progressDialog.setCancelable(false);
            this.progressDialog.setMessage(getString(R.string.please_wait));
        }
        this.progressDialog.show();
    }

    public static void setLoadingProgress(FlyerEditorFragment fragment, int progress) {
        if (fragment.exportProgressBar != null) {
            fragment.exportProgressBar.setProgress(progress);
        }
        if (fragment.durationText3 != null) {
            fragment.durationText3.setText(progress + "%");
        }
    }

    public void dismissProgressDialog() {
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        if (this.alertDialog != null && this.alertDialog.isShowing()) {
            this.alertDialog.dismiss();
        }
    }

    public static void dismissProgressDialog(FlyerEditorFragment fragment) {
        fragment.dismissProgressDialog();
    }

    public void hideDefaultProgressBar() {
        dismissProgressDialog();
    }

    /** Saves the design with its preview image into the designs table. */
    public void saveTemplate(String previewUri) {
        if (this.frameData == null) {
            return;
        }
        this.frameData.setSampleImg(previewUri);
        new MultiTypeHolder2(15, this.frameData, this).applyTemplateSettings();
    }

    /** Opens the share screen for the saved picture. */
    public void executeAsyncTask(String path) {
        if (this.activity == null || !isAdded()) {
            return;
        }
        Intent intent = new Intent(this.activity, com.ui.activity.ShareImgActivity.class);
        intent.putExtra("img_path", path);
        intent.putExtra("orientation", this.orientation);
        startActivity(intent);
    }

    public void gotoPurchaseScreen() {
        if (this.activity == null) {
            return;
        }
        Intent intent = new Intent(this.activity, BaseFragmentActivity.class);
        intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 4);
        intent.putExtra("bundle", new Bundle());
        startActivityForResult(intent, REQUEST_PURCHASE);
    }

    /** The watermark dialog: close (DialogButtonListener 0), remove it (1, premium), move it (2). */
    public void showWatermarkDialog() {
        if (this.activity == null || !isAdded()) {
            return;
        }
        LinearLayout layout = new LinearLayout(this.activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        String[] labels = {getString(R.string.no), getString(R.string.screens_remove_watermark), "Move"};
        for (int i = 0; i < labels.length; i++) {
            TextView option = new TextView(this.activity);
            option.setText(labels[i]);
            option.setPadding(32, 24, 32, 24);
            option.setOnClickListener(new DialogButtonListener(this, i));
            layout.addView(option);
        }
        this.watermarkDialog = new AlertDialog.Builder(this.activity).setView(layout).create();
        this.watermarkDialog.show();
    }

    /** The watermark position dialog: corners and centre (DialogButtonListener kinds 8 to 12). */
    public void showMoveWatermarkDialog() {
        if (this.activity == null || !isAdded()) {
            return;
        }
        LinearLayout layout = new LinearLayout(this.activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        String[] labels = {"Top left", "Top right", "Bottom left", "Bottom right", "Centre"};
        for (int i = 0; i < labels.length; i++) {
            TextView option = new TextView(this.activity);
            option.setText(labels[i]);
            option.setPadding(32, 24, 32, 24);
            option.setOnClickListener(new DialogButtonListener(this, 8 + i));
            layout.addView(option);
        }
        this.watermarkDialog = new AlertDialog.Builder(this.activity).setView(layout).create();
        this.watermarkDialog.show();
    }

    public void handleBackAction() {
        if (this.frameStickerBorderLayout != null && this.frameStickerBorderLayout.getVisibility() == View.VISIBLE) {
            hideToolOverlay();
            return;
        }
        handleBackNavigation();
    }

    /** Leaving the editor asks first when there are unsaved changes. */
    public void handleBackNavigation() {
        if (this.activity == null) {
            return;
        }
        if (!this.hasChanges) {
            this.activity.finish();
            return;
        }
        ConfirmDialog dialog = ConfirmDialog.newInstance(getString(R.string.dialog_confirm),
                getString(R.string.screens_leave_editor), getString(R.string.screens_yes), getString(R.string.no));
        dialog.dialogListener = (ClickListener2) (d, which) -> {
            d.dismiss();
            if (which == -1 && this.activity != null) {
                pausePlayer();
                this.activity.finish();
            }
        };
        this.confirmDialog = dialog.createDialog(this.activity);
        if (this.confirmDialog != null) {
            this.confirmDialog.show();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pausePlayer();
    }

    @Override
    public void onDestroyView() {
        for (Object layer : this.videoLayerList) {
            if (layer instanceof ExoPlayerTextureView) {
                ((ExoPlayerTextureView) layer).releasePlayer();
            }
        }
        this.videoLayerList.clear();
        dismissProgressDialog();
        super.onDestroyView();
    }
}
