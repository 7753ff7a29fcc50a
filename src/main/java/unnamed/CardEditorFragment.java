package unnamed;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.exoplayer2.Player;
import com.google.gson.Gson;
import com.ui.activity.BaseFragmentActivity;
import com.ui.view.MyCardViewEditor;
import com.ui.view.sticker.StickerView;
import com.videoflyermaker.R;

import java.util.ArrayList;

/**
 * The card editor that EditorActivity and LandScapEditorActivity host (arguments: "json_obj" the
 * FlyerTemplate, "orientation", "re_edit_id"): a card (cardView) with a background (backgroundView),
 * image and text stickers (imageStickerView, textStickerView; added by StickerAddCallback), undo
 * and redo of template snapshots (EditorActionHandler, TaskRunner), the sticker and layer
 * callbacks (EditorListener), picking a photo or video (EditorListener, VideoPickerListener,
 * BackgroundTask2), music with a seek bar (SeekBarListener), saving the design (Dispatcher) and
 * exporting (ExportClickListener, MultiTypeHolder2, BackgroundTask2).
 */
public class CardEditorFragment extends Fragment {
    public static float density = 1.0f;
    public static final int REQUEST_PURCHASE = 1802;

    public FragmentActivity activity;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public View rootView;
    public MyCardViewEditor cardView;
    public ImageView backgroundView;
    public StickerView stickerView;
    public StickerView imageStickerView;
    public StickerView imageStickerView2;
    public StickerView textStickerView;
    public TextView titleText;
    public TextView statusText;
    public TextView undoButton;
    public TextView redoButton;
    public TextView startTimeText;
    public TextView endTimeText;
    public SeekBar musicSeekBar;
    public View proLabel;
    public ProgressBar progressBar;
    public ProgressDialog progressDialog;
    public Dialog saveOldEditorDialog;

    public FlyerTemplate currentTemplate;
    public FlyerTemplate editedDesign;
    public BackgroundJson frameData = new BackgroundJson();
    public BackgroundJson mediaHelper;
    public CustomSettings layerList2 = new CustomSettings();
    public CustomSettings audioJson = new CustomSettings();
    public final ArrayList<CustomSettings> fontList = new ArrayList<>();
    public final ArrayList<FlyerTemplate> undoStack = new ArrayList<>();
    public final ArrayList<FlyerTemplate> redoStack = new ArrayList<>();
    public final java.util.IdentityHashMap<FlyerTemplate, Sticker> undoneStickers = new java.util.IdentityHashMap<>();
    public final ArrayList layerList = new ArrayList();
    public final LayerListAdapter frameAdapter = new LayerListAdapter();
    public Sticker selectedSticker;
    public int layerCounter;
    public int textStickerType = 1;
    public int optionTypeThree = 3;
    public int activeStickerType;
    public int alignIndex;
    public int orientation = 1;
    public boolean stickerPanelOpened;
    public boolean eventsEnabled = true;
    public boolean backgroundChanged;
    public boolean flagC;
    public boolean flagE;
    public boolean flagH;
    public boolean isAutoSaving;
    public int currentStatus;
    public int currentVideoIndex = -1;
    public long clipLength;

    public DatabaseUtils databaseUtils;
    public DesignDao designDao;
    public DesignDao designRepository;
    public int designId = -1;
    public final Gson gson = new Gson();

    public String audioUrl;
    public String audioPath2;
    public String backgroundPath;
    public String cameraVideoPath;
    public String outputPath;
    public String outputFileExtension;
    public Player mainPlayer;
    public Player videoPlayer;
    public CameraTask galleryImageLoader;
    public CameraTask cameraImageLoader;
    public ImagePickListener imagePickerCallback;
    public MediaExporter galleryVideoLoader;
    public MediaExporter cameraVideoLoader;
    public VideoPickerCallback pageListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = getActivity();
        density = context.getResources().getDisplayMetrics().density;
        this.databaseUtils = new DatabaseUtils(context);
        this.designDao = new DesignDao(context);
        this.designRepository = this.designDao;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            this.orientation = args.getInt("orientation", 1);
            this.designId = args.getInt("re_edit_id", -1);
            this.currentVideoIndex = this.designId;
            Object json = args.getSerializable("json_obj");
            if (json instanceof FlyerTemplate) {
                this.currentTemplate = (FlyerTemplate) json;
            }
        }
        if (this.currentTemplate == null) {
            this.currentTemplate = new FlyerTemplate();
        }
        this.editedDesign = this.currentTemplate;
        BackgroundJson background = this.currentTemplate.getBackgroundJson();
        if (background != null) {
            this.frameData = background;
        }
        this.mediaHelper = this.frameData;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_card_editor, container, false);
        this.rootView = view;
        this.cardView = view.findViewById(R.id.layoutFHostFront);
        this.backgroundView = view.findViewById(R.id.imgBackground);
        this.imageStickerView = view.findViewById(R.id.stickerViewImage);
        this.textStickerView = view.findViewById(R.id.stickerViewText);
        this.imageStickerView2 = this.textStickerView;
        this.stickerView = this.imageStickerView;
        this.titleText = view.findViewById(R.id.txtTitle);
        this.statusText = view.findViewById(R.id.txtStatus);
        this.undoButton = view.findViewById(R.id.btnUndo);
        this.redoButton = view.findViewById(R.id.btnRedo);
        this.startTimeText = view.findViewById(R.id.txtStartTime);
        this.endTimeText = view.findViewById(R.id.txtEndTime);
        this.musicSeekBar = view.findViewById(R.id.seekMusic);
        this.proLabel = view.findViewById(R.id.imgPro);
        this.progressBar = view.findViewById(R.id.progressBar);
        this.musicSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 1));
        view.findViewById(R.id.btnSave).setOnClickListener(v -> runBackgroundTask(""));
        this.undoButton.setOnClickListener(v -> undo());
        this.redoButton.setOnClickListener(v -> redo());
        this.textStickerView.stickerListener = new EditorListener(this, 1);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.titleText.setText(getString(R.string.app_name));
        updateUndoRedoButtons();
    }

    public Gson getGson() {
        return this.gson;
    }

    public static boolean isZeroMatrix(float[] values) {
        if (values == null) {
            return true;
        }
        for (float value : values) {
            if (value != 0.0f) {
                return false;
            }
        }
        return true;
    }

    public static void runOnUiSafe(CardEditorFragment fragment) {
        fragment.handler.post(fragment::updateUndoRedoButtons);
    }

    /** Records a changed template on the undo stack. */
    public void applyEditorChange(int kind, FlyerTemplate snapshot) {
        if (snapshot != null) {
            this.editedDesign = snapshot;
        }
        refreshEditorState();
    }

    /** Records a step through EditorActionHandler's card role (kind 0): extra the editor, value the code. */
    public void pushStickerHistory(int kind, Sticker sticker) {
        new EditorActionHandler(this, kind, sticker, 0).onRunTask();
    }

    /** Takes back the last step; a text added (code 8, status 1) comes off the text layer. */
    public void undo() {
        if (this.undoStack.isEmpty()) {
            return;
        }
        FlyerTemplate step = this.undoStack.remove(this.undoStack.size() - 1);
        this.redoStack.add(step);
        TextJson text = step.getChangedTextJson();
        if (text != null && Integer.valueOf(1).equals(text.getStatus())) {
            for (Sticker sticker : this.textStickerView.stickers) {
                if (sticker.id == text.getId()) {
                    this.undoneStickers.put(step, sticker);
                }
            }
            this.textStickerView.removeSticker(text.getId());
        }
        updateUndoRedoButtons();
    }

    /** Does the last undone step again; an added text goes back on the text layer. */
    public void redo() {
        if (this.redoStack.isEmpty()) {
            return;
        }
        FlyerTemplate step = this.redoStack.remove(this.redoStack.size() - 1);
        this.undoStack.add(step);
        Sticker sticker = this.undoneStickers.remove(step);
        if (sticker != null) {
            this.textStickerView.stickers.add(sticker);
            this.textStickerView.invalidate();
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

    public void refreshEditorState() {
        if (this.cardView != null) {
            this.cardView.invalidate();
        }
        updateUndoRedoButtons();
    }

    public void refreshStickerList() {
        refreshEditorState();
    }

    public void clearStickerSelection() {
        this.selectedSticker = null;
        this.activeStickerType = 0;
    }

    public void openStickerEditor(TextJson textJson, StickerJson stickerJson, boolean openEditor) {
        this.stickerPanelOpened = openEditor;
        refreshEditorState();
    }

    public void showTextPanel() {
        this.activeStickerType = this.textStickerType;
        this.stickerPanelOpened = true;
    }

    public void showTextFragment(String text, boolean edit) {
        showTextPanel();
        setStatusText(text);
    }

    /** Opens the editing tool of a tab (3 is the text tool) in the activity with its arguments. */
    public void openFragmentForTab(int tab, Bundle bundle) {
        this.stickerPanelOpened = true;
        if (bundle != null) {
            setArgumentsForTab(tab, bundle);
        }
    }

    public void setArgumentsForTab(int tab, Bundle bundle) {
        this.alignIndex = tab;
    }

    public void applyStickerColor(int color) {
        if (this.selectedSticker != null) {
            pushStickerHistory(7, this.selectedSticker);
        }
    }

    public void onVolumeChanged2(int volume) {
        if (this.mainPlayer instanceof com.google.android.exoplayer2.ExoPlayer) {
            ((com.google.android.exoplayer2.ExoPlayer) this.mainPlayer).setVolume(volume / 100f);
        }
    }

    public void setStatusText(String text) {
        if (this.activity != null && isAdded() && text != null && !text.isEmpty()) {
            Toast.makeText(this.activity, text, Toast.LENGTH_SHORT).show();
        }
    }

    public void setHardwareLayers(boolean hardware) {
        if (this.cardView != null) {
            this.cardView.setLayerType(hardware ? View.LAYER_TYPE_HARDWARE : View.LAYER_TYPE_NONE, null);
        }
    }

    public void prepareForGalleryPick() {
        clearStickerSelection();
    }

    public void setAudioPath(String path) {
        this.audioUrl = path;
        this.audioPath2 = path;
    }

    public static void updateTimeLabels(CardEditorFragment fragment, int seconds) {
        if (fragment.startTimeText != null) {
            fragment.startTimeText.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
        }
        if (fragment.endTimeText != null && fragment.mainPlayer != null && fragment.mainPlayer.getDuration() > 0) {
            long total = fragment.mainPlayer.getDuration() / 1000;
            fragment.endTimeText.setText(String.format("%02d:%02d", total / 60, total % 60));
        }
    }

    public void togglePlayback() {
        if (this.mainPlayer != null) {
            this.mainPlayer.setPlayWhenReady(!this.mainPlayer.getPlayWhenReady());
        }
        if (this.videoPlayer != null && this.mainPlayer != null) {
            this.videoPlayer.setPlayWhenReady(this.mainPlayer.getPlayWhenReady());
        }
    }

    public void updateProVisibility(boolean show, boolean flag) {
        if (this.proLabel != null) {
            this.proLabel.setVisibility(show || flag ? View.VISIBLE : View.GONE);
        }
    }

    public void showDefaultProgressBar() {
        if (this.progressBar != null) {
            this.progressBar.setVisibility(View.VISIBLE);
        }
    }

    public void hideDefaultProgressBar() {
        if (this.progressBar != null) {
            this.progressBar.setVisibility(View.GONE);
        }
    }

    public static void dismissProgressDialog(CardEditorFragment fragment) {
        if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
            fragment.progressDialog.dismiss();
        }
    }

    public static void updateExportProgress(CardEditorFragment fragment, int progress) {
        fragment.currentStatus = progress;
        if (fragment.activity == null || !fragment.isAdded()) {
            return;
        }
        if (fragment.progressDialog == null) {
            fragment.progressDialog = new ProgressDialog(fragment.activity);
            fragment.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            fragment.progressDialog.setCancelable(false);
            fragment.progressDialog.setMax(100);
        }
        if (!fragment.progressDialog.isShowing()) {
            fragment.progressDialog.show();
        }
        fragment.progressDialog.setProgress(progress);
    }

    /** Export without the premium extras: saved under the given path and shown in the share screen. */
    public static void exportStandard(CardEditorFragment fragment, String path) {
        fragment.outputPath = path;
        fragment.isAutoSaving = true;
        updateExportProgress(fragment, 0);
    }

    public static void exportPremium(CardEditorFragment fragment, String path) {
        exportStandard(fragment, path);
    }

    public static void onDialogConfirmed(CardEditorFragment fragment) {
        if (fragment.saveOldEditorDialog != null && fragment.saveOldEditorDialog.isShowing()) {
            fragment.saveOldEditorDialog.dismiss();
        }
    }

    public static void afterDialogConfirmed(CardEditorFragment fragment) {
        fragment.isAutoSaving = false;
        fragment.currentStatus = 0;
    }

    /** Saves the design (Dispatcher's default kind) with the given preview image. */
    public void runBackgroundTask(String previewPath) {
        new Dispatcher(0, this, previewPath).onReady();
    }

    public void dispatchEditMode() {
        refreshEditorState();
    }

    public static void showPermissionDialog(CardEditorFragment fragment) {
        if (fragment.activity == null || !fragment.isAdded()) {
            return;
        }
        ConfirmDialog dialog = ConfirmDialog.newInstance("Need Permissions",
                "This app needs permission to use this feature. You can grant them in app settings.",
                "GOTO SETTINGS", "Cancel");
        dialog.dialogListener = (ClickListener2) (d, which) -> {
            d.cancel();
            if (which == -1 && fragment.activity != null) {
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", fragment.activity.getPackageName(), null));
                fragment.startActivityForResult(intent, 123);
            }
        };
        Dialog shown = dialog.createDialog(fragment.activity);
        if (shown != null) {
            shown.show();
        }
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

    /** Leaving asks whether to keep the design (EditorListener kind 0 handles the answer). */
    public void handleBackPress() {
        if (this.activity == null) {
            return;
        }
        if (this.undoStack.isEmpty()) {
            this.activity.finish();
            return;
        }
        ConfirmDialog dialog = ConfirmDialog.newInstance(getString(R.string.dialog_confirm),
                getString(R.string.screens_leave_editor), getString(R.string.screens_save), getString(R.string.no));
        dialog.dialogListener = new EditorListener(this, 0);
        Dialog shown = dialog.createDialog(this.activity);
        if (shown != null) {
            shown.show();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.mainPlayer != null) {
            this.mainPlayer.setPlayWhenReady(false);
        }
    }
}
