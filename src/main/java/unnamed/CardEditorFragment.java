/*
 * Runs an editor for one card design: the FlyerTemplate from the arguments is drawn, once the card
 * has a size, onto a background (image, colour or looping video) and three sticker layers. Edits
 * are recorded as steps through pushStickerHistory, and undo and redo move a step between
 * undoStack and redoStack and put its item back on its layer through stickerById, layerIndex and
 * the copy in editedDesign. Ids come from the single layerCounter, so one id names one sticker
 * across all layers. Saving gathers the layers' states into currentTemplate for Dispatcher; export
 * draws the card to a PNG and builds an ffmpeg command from the background video, the music and
 * clipLength.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.ui.BusinessCardApplication;
import com.ui.activity.BaseFragmentActivity;
import com.ui.fragment.background.new_ui.BackgroundActivityLandscape;
import com.ui.fragment.background.new_ui.BackgroundActivityPortrait;
import com.ui.fragment.sticker.new_ui.StickerActivityLandscape;
import com.ui.fragment.sticker.new_ui.StickerActivityPortrait;
import com.ui.view.MyCardViewEditor;
import com.ui.view.sticker.StickerView;
import com.talrono.obfontpicker.ui.activity.ObFontMainActivity;
import com.videoflyermaker.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * The card editor that EditorActivity and LandScapEditorActivity host (arguments: "json_obj" the
 * FlyerTemplate, "orientation", "re_edit_id"): a card (cardView) sized to the design's ratio, with
 * its background (backgroundView), the template's image stickers (imageStickerView), stickers and
 * own photos (stickerView, told by VideoPickerListener; added by StickerAddCallback) and texts
 * (textStickerView, told by EditorListener). Its tools: text, sticker and background pickers, the
 * camera/gallery chooser (EditorListener, CameraTask), colours (ObjectTagHolder), layers
 * (ReorderAdapter, ListReorderCallback, EditorListener), zoom; undo and redo of the steps that
 * EditorActionHandler records; saving the design (Dispatcher) and exporting it as a video or GIF
 * (ExportClickListener, VideoPickerListener, MultiTypeHolder2, ToolHelper). A picker's result
 * comes through the host activity's onActivityResult. A video background plays in the card
 * (videoPlayer; mainPlayer is the music's player once there is music, else the same), and its
 * Music control opens VideoTimeDialogFragment, which hands back the length and the music.
 */
public class CardEditorFragment extends Fragment implements EditorCallbacks2 {
    /**
     * Set in onAttach from the display metrics; being static, it holds the value of whichever
     * editor attached last.
     */
    public static float density = 1.0f;
    /**
     * Passed to startActivityForResult by gotoPurchaseScreen.
     */
    public static final int REQUEST_PURCHASE = 1802;
    /**
     * Request codes of the pickers; onActivityResult compares them with the low 16 bits of the
     * code it gets.
     */
    public static final int REQUEST_STICKER = 1715;
    public static final int REQUEST_BACKGROUND = 3115;
    public static final int REQUEST_FONT = 3116;

    /**
     * Set in onAttach; many methods return early while it is null.
     */
    public FragmentActivity activity;
    /**
     * Bound to the main looper, so callers on other threads post undo-button refreshes and export
     * progress through it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public View rootView;
    /**
     * Sized to the design's ratio in onViewCreated; its pixel size is the size of the saved image
     * and of the standard export.
     */
    public MyCardViewEditor cardView;
    public ImageView backgroundView;
    public TextureView videoView;
    /**
     * The sticker layer for picked stickers and photos; imageStickerView2 is the same object, and
     * only this layer's order is shown and changed in the layer list.
     */
    public StickerView stickerView;
    /**
     * Holds the template's image stickers, drawn under the other two layers in saveCardImage's
     * order.
     */
    public StickerView imageStickerView;
    public StickerView imageStickerView2;
    /**
     * Holds the texts; its current sticker is the one the text, font and colour tools act on.
     */
    public StickerView textStickerView;
    public TextView titleText;
    public TextView statusText;
    public TextView undoButton;
    public TextView redoButton;
    public TextView startTimeText;
    public TextView endTimeText;
    /**
     * Its maximum is the design's length in whole seconds, set by updateTimeLabels.
     */
    public SeekBar musicSeekBar;
    public View proLabel;
    public ProgressBar progressBar;
    /**
     * Created on the first export progress and reused by later exports.
     */
    public ProgressDialog progressDialog;
    /**
     * The export options dialog that showExportDialog builds; onDialogConfirmed dismisses it.
     */
    public Dialog saveOldEditorDialog;
    public View textPanel;
    public EditText textInput;
    public View colorPanel;
    public RecyclerView layerListView;
    /**
     * Kept so the previous helper can be detached before showLayers attaches a new one.
     */
    public ItemTouchHelper layerTouchHelper;
    /**
     * Set by showColors; the colour swatches hand their colour to whichever listener was set last.
     */
    public ColorListener colorListener;

    /**
     * Comes from the arguments, or is an empty template; saving writes the layers' states back
     * into it.
     */
    public FlyerTemplate currentTemplate;
    /**
     * The same object as currentTemplate until the first undo replaces it with a copy; applyStep
     * changes it in place, so until then steps also change currentTemplate.
     */
    public FlyerTemplate editedDesign;
    /**
     * The background being edited; drawBackground reads it, and steps copy it so that later edits
     * do not reach them.
     */
    public BackgroundJson frameData = new BackgroundJson();
    /**
     * Reassigned wherever frameData is, so the two always name the same object.
     */
    public BackgroundJson mediaHelper;
    public CustomSettings layerList2 = new CustomSettings();
    /** The layer moves of the last drag, as EditorListener sums them up; step 14 reads them as layerList2. */
    public CustomSettings audioJson = layerList2;
    public final ArrayList<CustomSettings> fontList = new ArrayList<>();
    /**
     * The newest step is last; an empty stack also lets handleBackPress leave without asking.
     */
    public final ArrayList<FlyerTemplate> undoStack = new ArrayList<>();
    /**
     * Filled by undo and emptied from the end by redo.
     */
    public final ArrayList<FlyerTemplate> redoStack = new ArrayList<>();
    /** Every sticker that a step was recorded for, by id: undo and redo put it back on its view. */
    public final HashMap<Integer, Sticker> stickerById = new HashMap<>();
    /** Where each sticker lay in its layer when last seen: a deleted one goes back there. */
    public final HashMap<Integer, Integer> layerIndex = new HashMap<>();
    /**
     * The layer list's rows, top layer first, rebuilt on each showLayers.
     */
    public final ArrayList layerList = new ArrayList();
    /**
     * Holds the same rows as layerList.
     */
    public final LayerListAdapter frameAdapter = new LayerListAdapter();
    /**
     * When set, the colour and zoom tools act on it rather than on the sticker layer's current
     * sticker.
     */
    public Sticker selectedSticker;
    /**
     * Incremented before each use, so the first id is 1; all three layers share it, which keeps
     * stickerById and layerIndex keyed by unique ids.
     */
    public int layerCounter;
    /**
     * What showTextPanel puts into activeStickerType.
     */
    public int textStickerType = 1;
    public int optionTypeThree = 3;
    public int activeStickerType;
    /**
     * Set to the tab number by setArgumentsForTab.
     */
    public int alignIndex;
    /**
     * From the "orientation" argument; 1 opens the portrait pickers, any other value the landscape
     * ones.
     */
    public int orientation = 1;
    public boolean stickerPanelOpened;
    /**
     * Starts true; the code here only reads other flags.
     */
    public boolean eventsEnabled = true;
    /**
     * Set once a picked image has replaced the background.
     */
    public boolean backgroundChanged;
    /**
     * Guards the layout listener so loadDesign runs once.
     */
    public boolean designLoaded;
    public boolean flagC;
    public boolean flagE;
    public boolean flagH;
    /**
     * True while an export runs; afterDialogConfirmed clears it.
     */
    public boolean isAutoSaving;
    /**
     * The last export progress, 0 to 100, also kept when the editor is detached.
     */
    public int currentStatus;
    /**
     * Copied from designId in onCreate.
     */
    public int currentVideoIndex = -1;
    /** The length of the design as a video (ms): its background video's, or the length chosen for it. */
    public long clipLength = 5000L;

    public DatabaseUtils databaseUtils;
    public DesignDao designDao;
    /**
     * The same DesignDao as designDao.
     */
    public DesignDao designRepository;
    /**
     * The "re_edit_id" argument, or -1 when there is none.
     */
    public int designId = -1;
    public final Gson gson = new Gson();

    /**
     * Both audio fields are always set together by setAudioPath; export and m0 read audioUrl.
     */
    public String audioUrl;
    public String audioPath2;
    /**
     * The last picked background image.
     */
    public String backgroundPath;
    public String cameraVideoPath;
    /**
     * The file ffmpeg writes; export copies it from outputFileExtension, and a ".gif" ending makes
     * it a GIF export.
     */
    public String outputPath;
    /**
     * Must hold the output file before export runs, since export calls endsWith on the copy.
     */
    public String outputFileExtension;
    /**
     * The music's player once there is music, otherwise the same player as videoPlayer.
     */
    public Player mainPlayer;
    /**
     * Built on the first video background and kept for later ones; drawBackground stops it when
     * the background is no video.
     */
    public Player videoPlayer;
    /**
     * Fed by onActivityResult with the gallery result; the camera loader below gets the camera
     * result.
     */
    public CameraTask galleryImageLoader;
    public CameraTask cameraImageLoader;
    /**
     * Built in onCreate; only the first picked image is used.
     */
    public ImagePickListener imagePickerCallback;
    public MediaExporter galleryVideoLoader;
    public MediaExporter cameraVideoLoader;
    public VideoPickerCallback pageListener;
    /**
     * Created in onCreate, set as the sticker layer's listener, and held by Config.a while ffmpeg
     * runs.
     */
    public VideoPickerListener stickerListener;

    @Override
    public void onAttach(Context context) {
        // The activity, the display density and the data helpers are ready before onCreate reads
        // the arguments.
        super.onAttach(context);
        this.activity = getActivity();
        density = context.getResources().getDisplayMetrics().density;
        this.databaseUtils = new DatabaseUtils(context);
        this.designDao = new DesignDao(context);
        // Both DAO fields share one instance.
        this.designRepository = this.designDao;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // A missing "orientation" argument means portrait (1).
            this.orientation = args.getInt("orientation", 1);
            this.designId = args.getInt("re_edit_id", -1);
            // currentVideoIndex starts as the design's id, -1 for a new design.
            this.currentVideoIndex = this.designId;
            Object json = args.getSerializable("json_obj");
            // The instanceof check also covers a missing argument, which leaves currentTemplate
            // null and falls through to the empty template.
            if (json instanceof FlyerTemplate) {
                this.currentTemplate = (FlyerTemplate) json;
            }
        }
        if (this.currentTemplate == null) {
            this.currentTemplate = new FlyerTemplate();
        }
        // Shares the template object; see editedDesign.
        this.editedDesign = this.currentTemplate;
        BackgroundJson background = this.currentTemplate.getBackgroundJson();
        // A template without a background keeps the empty BackgroundJson the field started with.
        if (background != null) {
            // A copy: a step keeps the design's background as it was before it (step 12).
            this.frameData = copyOf(background);
        }
        // mediaHelper follows frameData.
        this.mediaHelper = this.frameData;
        // A new editing session: no music yet, the length is the design's own.
        VideoMusicSettings.instance = null;
        // Built before onCreateView, which attaches it to the sticker layer.
        this.stickerListener = new VideoPickerListener(this);
        // A picked photo becomes a sticker on the card.
        this.imagePickerCallback = images -> {
            // A null or empty pick is ignored, and so is one that arrives after the activity
            // reference is gone.
            if (images != null && !images.isEmpty() && this.activity != null) {
                String path = ((PickedImage) images.get(0)).path;
                // addSticker touches views and Glide, so it is run on the UI thread whatever
                // thread the picker calls back on.
                this.activity.runOnUiThread(() -> addSticker(path));
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_card_editor, container, false);
        this.rootView = view;
        this.cardView = view.findViewById(R.id.layoutFHostFront);
        this.backgroundView = view.findViewById(R.id.imgBackground);
        this.videoView = view.findViewById(R.id.videoBackground);
        this.imageStickerView = view.findViewById(R.id.stickerViewImage);
        this.stickerView = view.findViewById(R.id.stickerViewSticker);
        // The second image-sticker field is only another name for the sticker layer.
        this.imageStickerView2 = this.stickerView;
        this.textStickerView = view.findViewById(R.id.stickerViewText);
        this.titleText = view.findViewById(R.id.txtTitle);
        this.statusText = view.findViewById(R.id.txtStatus);
        this.undoButton = view.findViewById(R.id.btnUndo);
        this.redoButton = view.findViewById(R.id.btnRedo);
        this.startTimeText = view.findViewById(R.id.txtStartTime);
        this.endTimeText = view.findViewById(R.id.txtEndTime);
        this.musicSeekBar = view.findViewById(R.id.seekMusic);
        this.proLabel = view.findViewById(R.id.imgPro);
        this.progressBar = view.findViewById(R.id.progressBar);
        this.textPanel = view.findViewById(R.id.layTextPanel);
        this.textInput = view.findViewById(R.id.edtText);
        this.colorPanel = view.findViewById(R.id.layColorPanel);
        this.layerListView = view.findViewById(R.id.listLayers);
        // SeekBarListener kind 1 handles the music seek bar.
        this.musicSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 1));
        // Stickers and photos on this layer report to VideoPickerListener; the text layer gets its
        // EditorListener in loadDesign.
        this.stickerView.stickerListener = this.stickerListener;
        view.findViewById(R.id.btnSave).setOnClickListener(v -> {
            // The preview comes from saveCardImage, which returns "" while the card has no size;
            // runBackgroundTask is called with whatever it returns.
            runBackgroundTask(saveCardImage(BusinessCardApplication.appName, "card_" + System.currentTimeMillis()));
            // The toast is shown right after the save is handed to Dispatcher.
            setStatusText(getString(R.string.card_editor_saved));
        });
        view.findViewById(R.id.btnExport).setOnClickListener(v -> showExportDialog());
        view.findViewById(R.id.btnMusic).setOnClickListener(v -> openVideoTimeDialog());
        this.undoButton.setOnClickListener(v -> undo());
        this.redoButton.setOnClickListener(v -> redo());
        view.findViewById(R.id.btnAddText).setOnClickListener(v -> addText());
        view.findViewById(R.id.btnTextDone).setOnClickListener(v -> applyTextInput());
        // Started on the activity, so the chosen font reaches onActivityResult through the host
        // activity.
        view.findViewById(R.id.btnTextFont).setOnClickListener(v -> this.activity.startActivityForResult(
                new Intent(this.activity, ObFontMainActivity.class), REQUEST_FONT));
        view.findViewById(R.id.btnAddSticker).setOnClickListener(v -> openPicker(this.orientation == 1
                ? StickerActivityPortrait.class : StickerActivityLandscape.class, REQUEST_STICKER));
        view.findViewById(R.id.btnBackground).setOnClickListener(v -> openPicker(this.orientation == 1
                ? BackgroundActivityPortrait.class : BackgroundActivityLandscape.class, REQUEST_BACKGROUND));
        view.findViewById(R.id.btnAddImage).setOnClickListener(v -> requestCameraPermission());
        // ObjectTagHolder kind 0 takes the swatch colours for the background button, kind 2 for
        // the colour button.
        view.findViewById(R.id.btnBackgroundColor).setOnClickListener(v -> showColors(new ObjectTagHolder(0, 0, this)));
        view.findViewById(R.id.btnColor).setOnClickListener(v -> showColors(new ObjectTagHolder(2, 0, this)));
        // The Layers button toggles: it shows the list when hidden and hides it when shown.
        view.findViewById(R.id.btnLayers).setOnClickListener(v -> showLayers(this.layerListView.getVisibility() != View.VISIBLE));
        view.findViewById(R.id.btnZoomIn).setOnClickListener(v -> zoom(true));
        view.findViewById(R.id.btnZoomOut).setOnClickListener(v -> zoom(false));
        // The swatches are built once; each tap goes to the colorListener of the moment, and is
        // dropped before any colour tool is opened.
        addColorSwatches(view.findViewById(R.id.layColors), color -> {
            if (this.colorListener != null) {
                this.colorListener.onColorChanged(color);
            }
        });
        // The layer list needs a layout manager before showLayers gives it an adapter.
        this.layerListView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String name = this.currentTemplate.getName();
        // A template without a name shows the app's name.
        this.titleText.setText(name != null && !name.isEmpty() ? name : getString(R.string.app_name));
        float width = this.currentTemplate.getWidth();
        float height = this.currentTemplate.getHeight();
        // A template without a positive width and height leaves the card at its layout's own size.
        if (width > 0 && height > 0) {
            this.cardView.setAspectRatio(width / height, width, height);
        }
        // Every layer works in the design's units, 1080 by 1920 when the template gives none.
        for (StickerView layer : new StickerView[]{this.imageStickerView, this.stickerView, this.textStickerView}) {
            layer.setBaseSize(baseWidth(), baseHeight());
        }
        // The design is drawn once the card has its size, so its layers are placed at once.
        this.cardView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // A layout pass can come before the card is measured, so the width check waits for
                // a real size; designLoaded keeps a repeated call from loading twice.
                if (cardView.getWidth() > 0 && !designLoaded) {
                    designLoaded = true;
                    cardView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    loadDesign();
                }
            }
        });
        // At this point the stacks are empty, so both buttons show dimmed.
        updateUndoRedoButtons();
        // Shows 00:00 and the starting clipLength before any video has been read.
        updateTimeLabels(this, 0);
    }

    /**
     * The template's width in design units, or 1080 when it is not positive.
     */
    public float baseWidth() {
        return this.currentTemplate.getWidth() > 0 ? this.currentTemplate.getWidth() : 1080f;
    }

    /**
     * The template's height in design units, or 1920 when it is not positive.
     */
    public float baseHeight() {
        return this.currentTemplate.getHeight() > 0 ? this.currentTemplate.getHeight() : 1920f;
    }

    /** Draws the design: its background, texts, stickers and image stickers. */
    public void loadDesign() {
        // The background first, so the layers are drawn over it.
        drawBackground();
        float width = baseWidth();
        float height = baseHeight();
        // Texts are added at once and synchronously, so their ids follow the list order.
        if (this.editedDesign.getTextJson() != null) {
            for (TextJson json : this.editedDesign.getTextJson()) {
                TextSticker text = new TextSticker(this.activity);
                applyText(text, json);
                // The id is written into the json too, so a later step can find this text by id.
                json.setId(++this.layerCounter);
                // A missing angle is placed as 0.
                this.textStickerView.addSticker(text, this.layerCounter, orZero(json.getXPos()), orZero(json.getYPos()),
                        width, height, json.getAngle() != null ? json.getAngle() : 0);
            }
        }
        // Texts added from now on are the user's: EditorListener records them. The design opens with none selected.
        this.textStickerView.stickerListener = new EditorListener(this, 1);
        this.textStickerView.currentSticker = null;
        ArrayList<StickerJson> stickers = this.editedDesign.getStickerJson();
        if (stickers != null) {
            // The loop walks a copy, so it is not disturbed if a StickerAddCallback changes the
            // list it is handed; each load finishes later, in any order.
            for (StickerJson json : new ArrayList<>(stickers)) {
                loadDrawable(json.getStickerImage(), new StickerAddCallback(this, json, orZero(json.getWidth()),
                        orZero(json.getHeight()), stickers, orZero(json.getXPos()), orZero(json.getYPos()), width, height,
                        json.getAngle() != null ? json.getAngle() : 0));
            }
        }
        if (this.editedDesign.getImageStickerJson() != null) {
            for (ImageStickerJson json : this.editedDesign.getImageStickerJson()) {
                // The id is taken before the asynchronous load, so ids follow the list order
                // whatever order the images arrive in.
                int id = ++this.layerCounter;
                json.setId(id);
                loadDrawable(json.getImageStickerImage(), new Callback() {
                    @Override
                    public void onLoaded(Object resource) {
                        // Missing width or height become 0.
                        ImageSticker image = new ImageSticker((Drawable) resource, orZero(json.getWidth()), orZero(json.getHeight()));
                        image.stickerImage = json.getImageStickerImage();
                        image.setOpacity(json.getOpacity());
                        imageStickerView.addSticker(image, id, orZero(json.getXPos()), orZero(json.getYPos()), width, height,
                                100, json.getAngle() != null ? json.getAngle() : 0, true);
                    }

                    @Override
                    public void hideProgress() {
                    }
                });
            }
        }
    }

    /**
     * Turns a missing coordinate or size into 0.
     */
    private static float orZero(Float value) {
        return value != null ? value : 0f;
    }

    /** A design's file name is relative to the catalog server's files; others are used as they are. */
    public String fileUrl(String path) {
        // Kept as given: null or empty, an absolute path, anything with a URI scheme, and every
        // file of a template whose isOffline is not 0 (null included). For example "bg/1.jpg" of
        // an online template becomes imageBaseUrl + "bg/1.jpg", while "/storage/x.jpg" stays.
        if (path == null || path.isEmpty() || path.startsWith("/") || Uri.parse(path).getScheme() != null
                || !Integer.valueOf(0).equals(this.currentTemplate.getIsOffline())) {
            return path;
        }
        return ApiConstants.imageBaseUrl + path;
    }

    /** Loads an image as a drawable of its own (a sticker may be tinted) and hands it to the callback. */
    public void loadDrawable(String path, Callback callback) {
        // Nothing is loaded for an empty path or a detached fragment, and then the callback never
        // runs.
        if (path == null || path.isEmpty() || !isAdded()) {
            return;
        }
        Glide.with(this).load(ImageLoader.resolve(fileUrl(path))).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                // newDrawable().mutate() gives each sticker a drawable whose state it does not
                // share, so tinting or fading one sticker leaves others from the same cached image
                // unchanged.
                callback.onLoaded(resource.getConstantState() != null ? resource.getConstantState().newDrawable().mutate() : resource);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // On failure the callback only gets hideProgress; onLoaded is not called.
                callback.hideProgress();
            }

            // Nothing to undo here: the drawable has already been handed to the callback.
            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    public void drawBackground() {
        // Clearing the pending load keeps an older image from landing after a newer one.
        Glide.with(this).clear(this.backgroundView);
        this.backgroundView.setImageDrawable(null);
        String color = this.frameData.getBackgroundColor();
        // A missing or empty colour gives white; the colour is passed through withHashPrefix
        // before parsing.
        this.backgroundView.setBackgroundColor(color != null && !color.isEmpty()
                ? Color.parseColor(AppUtils.withHashPrefix(color)) : Color.WHITE);
        String image = this.frameData.getBackgroundImage();
        if (image != null && !image.isEmpty()) {
            // The image is loaded over the colour.
            Glide.with(this).load(ImageLoader.resolve(fileUrl(image))).into(this.backgroundView);
        }
        String video = videoBackground();
        // The video view shows only for a video background.
        this.videoView.setVisibility(video != null ? View.VISIBLE : View.GONE);
        if (video != null) {
            playVideo(video);
        } else if (this.videoPlayer != null) {
            // Stopped rather than released, so playVideo can reuse the player.
            this.videoPlayer.stop();
        }
    }

    /** The background's video file, or null when the background is no video. */
    public String videoBackground() {
        String image = this.frameData.getBackgroundImage();
        return MediaFileUtils.isVideoFile(image) ? Uri.parse(image).getPath() : null;
    }

    /** Plays the background video in the card, again and again; the design is as long as it. */
    public void playVideo(String path) {
        // One player serves every video background of this editor.
        if (this.videoPlayer == null) {
            ExoPlayer player = new ExoPlayer.Builder(this.activity).build();
            player.setVideoTextureView(this.videoView);
            player.setRepeatMode(Player.REPEAT_MODE_ALL);
            // The video starts silent when originalMusicOn is set; r0 changes this volume later.
            player.setVolume(VideoMusicSettings.getInstance().originalMusicOn ? 0f : 1f);
            this.videoPlayer = player;
        }
        // Without music the video player is also the main player, so togglePlayback has a player
        // to act on.
        if (this.mainPlayer == null) {
            this.mainPlayer = this.videoPlayer;
        }
        this.videoPlayer.setMediaItem(MediaItem.fromUri(Uri.fromFile(new File(path))));
        this.videoPlayer.prepare();
        this.videoPlayer.play();
        // The file's own length in milliseconds, as text; "12500" sets clipLength to 12500 and the
        // labels to 00:12. A null or empty value keeps the old length.
        String length = MediaFileUtils.readDurationMs(new File(path));
        if (length != null && !length.isEmpty()) {
            this.clipLength = Long.parseLong(length);
        }
        updateTimeLabels(this, 0);
    }

    /** The Music control: the length and the music of the design, in the video time sheet. */
    public void openVideoTimeDialog() {
        // The sheet works in seconds: 5000 ms becomes 5.0.
        VideoMusicSettings.getInstance().trimDuration = this.clipLength / 1000f;
        VideoTimeDialogFragment dialog = new VideoTimeDialogFragment();
        // The sheet answers through m0, P, r0 and x0 on this editor.
        dialog.callback = this;
        dialog.show(getChildFragmentManager(), VideoTimeDialogFragment.class.getName());
    }

    /** The sheet's Yes: the design takes its length and music; the music plays as the main player. */
    @Override
    public void m0() {
        VideoMusicSettings settings = VideoMusicSettings.getInstance();
        // Back to milliseconds, rounded: 7.25 s becomes 7250.
        this.clipLength = Math.round(settings.trimDuration * 1000);
        setAudioPath(settings.musicPath);
        if (this.audioUrl != null && !this.audioUrl.isEmpty()) {
            // A separate music player is built only while mainPlayer is missing or still the video
            // player; a music player that exists already takes the new file.
            if (this.mainPlayer == null || this.mainPlayer == this.videoPlayer) {
                this.mainPlayer = new ExoPlayer.Builder(this.activity).build();
                this.mainPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
            }
            // The music path is played as a local file.
            this.mainPlayer.setMediaItem(MediaItem.fromUri(Uri.fromFile(new File(this.audioUrl))));
            this.mainPlayer.prepare();
            this.mainPlayer.play();
        } else if (this.mainPlayer != null && this.mainPlayer != this.videoPlayer) {
            this.mainPlayer.release();
            this.mainPlayer = this.videoPlayer;
        }
        updateTimeLabels(this, 0);
    }

    /** The music's length changed: m0 has already set the music again. */
    @Override
    public void P() {
    }

    /** Which sound plays: the music (unless externalMuted) or the video's own (unless originalMuted). */
    @Override
    public void r0(boolean externalMuted, boolean originalMuted) {
        // The video's own sound follows originalMuted.
        if (this.videoPlayer != null) {
            this.videoPlayer.setVolume(originalMuted ? 0f : 1f);
        }
        // Only a separate music player is touched, so muting the music never silences the video
        // player.
        if (this.mainPlayer != null && this.mainPlayer != this.videoPlayer) {
            this.mainPlayer.setVolume(externalMuted ? 0f : 1f);
        }
    }

    /** The sheet's back: nothing changes. */
    @Override
    public void x0() {
    }

    /**
     * Only the fields the json has are applied, so a partial json keeps the text's other values;
     * the font is always set, even to a null name, and resizeText runs last so the box fits the
     * new size and font.
     */
    public static void applyText(TextSticker text, TextJson json) {
        if (json.getText() != null) {
            text.text = json.getText();
        }
        if (json.getSize() != null) {
            text.textSize = json.getSize();
            // The size is kept in the field and given to the paint, which measures and draws the
            // text.
            text.paint.setTextSize(json.getSize());
        }
        if (json.getColor() != null && !json.getColor().isEmpty()) {
            text.setTextColor(Color.parseColor(AppUtils.withHashPrefix(json.getColor())));
        }
        if (json.getOpacity() != null) {
            text.setOpacity(json.getOpacity());
        }
        if (json.getTextAlign() != null) {
            text.setTextAlign(json.getTextAlign());
        }
        if (json.getUnderline() != null) {
            text.setUnderline(json.getUnderline());
        }
        text.setFont(json.getFontName());
        text.resizeText();
    }

    /** A text's state in the design's units, as a saved design keeps it. */
    public TextJson textState(TextSticker text) {
        // FlyerEditorFragment.inDesignUnits turns the text's view state into design units with the
        // text layer.
        return FlyerEditorFragment.inDesignUnits(text.toTextJson(), text, this.textStickerView);
    }

    /** The card as it shows, without the selection's frame, as a PNG file; "" when it has no size yet. */
    public String saveCardImage(String folder, String name) {
        if (this.cardView == null || this.cardView.getWidth() == 0 || this.cardView.getHeight() == 0) {
            return "";
        }
        // Each layer's border state is remembered so it can be restored after drawing.
        StickerView[] layers = {this.imageStickerView, this.stickerView, this.textStickerView};
        boolean[] shown = new boolean[layers.length];
        for (int i = 0; i < layers.length; i++) {
            shown[i] = layers[i].showBorder;
            layers[i].hideControls(true);
        }
        // A bitmap as large as the card in pixels; export later scales it.
        Bitmap bitmap = Bitmap.createBitmap(this.cardView.getWidth(), this.cardView.getHeight(), Bitmap.Config.ARGB_8888);
        this.cardView.draw(new Canvas(bitmap));
        for (int i = 0; i < layers.length; i++) {
            // hideControls(!shown) puts back whatever each layer showed before.
            layers[i].hideControls(!shown[i]);
        }
        String path = MediaFileUtils.saveBitmapToFile(this.activity, bitmap, folder, name, Bitmap.CompressFormat.PNG);
        // A failed save also gives "".
        return path != null ? path : "";
    }

    public Gson getGson() {
        return this.gson;
    }

    /**
     * A null or all-zero array means no matrix was recorded; {0,…,0} gives true, while any
     * non-zero entry gives false.
     */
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
        // Posted to the main thread, so it may be called from any thread.
        fragment.handler.post(fragment::updateUndoRedoButtons);
    }

    /** A step was recorded: its item goes into the edited design as it is now. */
    public void applyEditorChange(int kind, FlyerTemplate snapshot) {
        // A null snapshot only refreshes the views and buttons.
        if (snapshot != null) {
            applyStep(this.editedDesign, snapshot);
        }
        refreshEditorState();
    }

    /** Records a step through EditorActionHandler's card role (kind 0): extra the editor, value the code. */
    public void pushStickerHistory(int kind, Sticker sticker) {
        if (sticker != null) {
            // Remembered by id, so undo and redo can find the sticker even after it has been taken
            // off its view.
            this.stickerById.put(sticker.id, sticker);
        }
        // The kinds used here: 4 a sticker added, 5 a sticker tinted, 9 a text changed, 12 the
        // background changed.
        new EditorActionHandler(this, kind, sticker, 0).onRunTask();
    }

    /**
     * Takes back the last step: each recorded step holds the design as it was before it, and the
     * item that it changed as it was after it.
     */
    public void undo() {
        if (this.undoStack.isEmpty()) {
            return;
        }
        // The step moves to the redo stack before anything else is done.
        FlyerTemplate step = this.undoStack.remove(this.undoStack.size() - 1);
        this.redoStack.add(step);
        // The step's own design lists hold the design before the step; copying it and clearing the
        // changed fields leaves just that design.
        FlyerTemplate before = copyOf(step);
        if (before == null) {
            return;
        }
        before.setChangedTextJson(null);
        before.setChangedStickerJson(null);
        before.setChangedImageStickerJson(null);
        before.setChangedBackgroundJson(null);
        before.setChangedLayerJson(null);
        // For example, after a text was moved, its step's text list still has the old position;
        // showStep finds that text by id and puts it back there.
        showStep(step, before);
        // From now on steps are merged into this copy, no longer into currentTemplate.
        this.editedDesign = before;
        // The buttons are refreshed through refreshStickerList.
        refreshStickerList();
    }

    /** Does the last undone step again. */
    public void redo() {
        if (this.redoStack.isEmpty()) {
            return;
        }
        FlyerTemplate step = this.redoStack.remove(this.redoStack.size() - 1);
        this.undoStack.add(step);
        // With no "before", each changed item is shown as the step left it.
        showStep(step, null);
        // The step's item is merged into the edited design again.
        applyStep(this.editedDesign, step);
        refreshStickerList();
    }

    /** Shows the step's item as the design "before" holds it, or as the step left it when before is null. */
    private void showStep(FlyerTemplate step, FlyerTemplate before) {
        if (step.getChangedTextJson() != null) {
            int id = step.getChangedTextJson().getId();
            // An item the design before the step did not have (one the step added) is not found,
            // so showItem takes it off.
            showItem(this.textStickerView, id, before == null ? step.getChangedTextJson() : find(before.getTextJson(), id));
        }
        if (step.getChangedStickerJson() != null) {
            int id = step.getChangedStickerJson().getId();
            showItem(this.stickerView, id, before == null ? step.getChangedStickerJson() : find(before.getStickerJson(), id));
        }
        if (step.getChangedImageStickerJson() != null) {
            int id = step.getChangedImageStickerJson().getId();
            showItem(this.imageStickerView, id, before == null ? step.getChangedImageStickerJson() : find(before.getImageStickerJson(), id));
        }
        if (step.getChangedBackgroundJson() != null) {
            // Undo restores the design's background before the step, redo the step's new one.
            BackgroundJson background = before == null ? step.getChangedBackgroundJson() : before.getBackgroundJson();
            // A copy, so later edits of frameData do not change the step; a missing background
            // becomes an empty one.
            this.frameData = background != null ? copyOf(background) : new BackgroundJson();
            this.mediaHelper = this.frameData;
            drawBackground();
        }
        CustomSettings layers = step.getChangedLayerJson();
        if (layers != null && layers.getLayerPositionList() != null) {
            ArrayList<CustomSettings> moves = layers.getLayerPositionList();
            for (int i = 0; i < moves.size(); i++) {
                // Redo replays the moves first to last and undo last to first, each with its own
                // from and to positions; for moves A then B, undo swaps B first.
                CustomSettings move = moves.get(before == null ? i : moves.size() - 1 - i);
                this.stickerView.swapLayers(move.getFromPosition(), move.getToPosition());
            }
        }
    }

    /** Puts the sticker in the state that json holds, or takes it off when there is none or it was deleted. */
    private void showItem(StickerView view, int id, Object json) {
        // A sticker for which no step was ever recorded is left as it is.
        Sticker sticker = this.stickerById.get(id);
        if (sticker == null) {
            return;
        }
        Integer status = json instanceof TextJson ? ((TextJson) json).getStatus()
                : json instanceof StickerJson ? ((StickerJson) json).getStatus()
                : json instanceof ImageStickerJson ? ((ImageStickerJson) json).getStatus() : null;
        // No state or status 3 (deleted) takes the sticker off its view.
        if (json == null || Integer.valueOf(3).equals(status)) {
            view.removeSticker(id);
            return;
        }
        if (!view.stickers.contains(sticker)) {
            Integer index = this.layerIndex.get(id);
            // It goes back to the index layerIndex last saw, or to the end when that is unknown or
            // beyond the list: index 2 in a list of one adds it at 1.
            view.stickers.add(index != null && index <= view.stickers.size() ? index : view.stickers.size(), sticker);
        }
        float[] values;
        if (json instanceof TextJson) {
            TextJson text = (TextJson) json;
            applyText((TextSticker) sticker, text);
            values = text.getValues();
            place(view, sticker, values, text.getXPos(), text.getYPos(), text.getAngle());
        } else if (json instanceof StickerJson) {
            StickerJson item = (StickerJson) json;
            String color = item.getColor();
            // A recorded colour is applied again; without one the tint is cleared and the colour
            // is set to NO_COLOR.
            if (color != null && !color.isEmpty()) {
                view.applyStickerColor(Color.parseColor(AppUtils.withHashPrefix(color)), sticker);
            } else if (sticker.getDrawable() != null) {
                sticker.color = Sticker.NO_COLOR;
                sticker.getDrawable().clearColorFilter();
            }
            ((ImageSticker) sticker).setOpacity(item.getOpacity());
            place(view, sticker, item.getValues(), item.getXPos(), item.getYPos(), item.getAngle());
        } else {
            ImageStickerJson item = (ImageStickerJson) json;
            place(view, sticker, item.getValues(), item.getXPos(), item.getYPos(), item.getAngle());
        }
        // The view is redrawn after the sticker has changed.
        view.invalidate();
    }

    /** The matrix as recorded, or placed from the design's position when none was recorded. */
    private static void place(StickerView view, Sticker sticker, float[] values, Float x, Float y, Double angle) {
        // A recorded matrix wins over the design's position and angle.
        if (!isZeroMatrix(values)) {
            sticker.matrix.setValues(values);
            return;
        }
        float scaleX = view.getScaleX();
        float scaleY = view.getScaleY();
        sticker.matrix.reset();
        // Rotated about its own centre, then scaled by the view's getScaleX and getScaleY.
        sticker.matrix.postRotate(angle != null ? angle.floatValue() : 0f, sticker.getWidth() / 2f, sticker.getHeight() / 2f);
        sticker.matrix.postScale(scaleX, scaleY);
        // The design position is scaled as well: x 100 with scale 0.5 moves the sticker 50 across.
        sticker.matrix.postTranslate(orZero(x) * scaleX, orZero(y) * scaleY);
    }

    /**
     * Finds the item with this id in a list of text, sticker or image-sticker jsons; a null list
     * or no match gives null.
     */
    private static Object find(ArrayList<?> list, int id) {
        if (list != null) {
            for (Object json : list) {
                Integer itemId = json instanceof TextJson ? ((TextJson) json).getId()
                        : json instanceof StickerJson ? ((StickerJson) json).getId() : ((ImageStickerJson) json).getId();
                // Items without an id are skipped; the Integer is unboxed, so ids compare by
                // value.
                if (itemId != null && itemId == id) {
                    return json;
                }
            }
        }
        return null;
    }

    /** Puts a step's item into the design's lists: added or changed in place, taken out when deleted (status 3). */
    public static void applyStep(FlyerTemplate design, FlyerTemplate step) {
        TextJson text = step.getChangedTextJson();
        if (text != null) {
            // FlyerEditorFragment.merge uses the item's status and id to add, replace or remove it
            // in the list.
            design.setTextJson(FlyerEditorFragment.merge(design.getTextJson(), text, text.getStatus(), TextJson::getId, text.getId()));
        }
        StickerJson sticker = step.getChangedStickerJson();
        if (sticker != null) {
            design.setStickerJson(FlyerEditorFragment.merge(design.getStickerJson(), sticker, sticker.getStatus(), StickerJson::getId, sticker.getId()));
        }
        ImageStickerJson image = step.getChangedImageStickerJson();
        if (image != null) {
            design.setImageStickerJson(FlyerEditorFragment.merge(design.getImageStickerJson(), image, image.getStatus(), ImageStickerJson::getId, image.getId()));
        }
        if (step.getChangedBackgroundJson() != null) {
            // A copy, so the design does not share the step's background object.
            design.setBackgroundJson(copyOf(step.getChangedBackgroundJson()));
        }
    }

    private static <T> T copyOf(T item) {
        try {
            // Anything that is not a FlyerTemplate is cloned as a BackgroundJson; a failed clone
            // gives null.
            if (item instanceof FlyerTemplate) {
                return (T) ((FlyerTemplate) item).clone();
            }
            return (T) ((BackgroundJson) item).clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void updateUndoRedoButtons() {
        if (this.undoButton != null) {
            // An empty stack dims its button to half; the button still takes taps, which undo and
            // redo ignore.
            this.undoButton.setAlpha(this.undoStack.isEmpty() ? 0.5f : 1.0f);
        }
        if (this.redoButton != null) {
            this.redoButton.setAlpha(this.redoStack.isEmpty() ? 0.5f : 1.0f);
        }
    }

    public void refreshEditorState() {
        if (this.cardView != null) {
            this.cardView.invalidate();
            // Records each sticker's index in its layer by id, which showItem uses to put a
            // deleted sticker back where it was.
            for (StickerView layer : new StickerView[]{this.imageStickerView, this.stickerView, this.textStickerView}) {
                for (int i = 0; i < layer.stickers.size(); i++) {
                    this.layerIndex.put(layer.stickers.get(i).id, i);
                }
            }
        }
        updateUndoRedoButtons();
    }

    /** The layer list (top layer first) follows the sticker layer. */
    public void refreshStickerList() {
        // The list is rebuilt only while it shows.
        if (this.layerListView != null && this.layerListView.getVisibility() == View.VISIBLE) {
            showLayers(true);
        }
        refreshEditorState();
    }

    public void showLayers(boolean show) {
        // hidePanels also hides the layer list, so a call with false just hides it.
        hidePanels();
        if (!show) {
            return;
        }
        this.layerList.clear();
        this.frameAdapter.layers.clear();
        // Walked from the end, so the topmost (last drawn) sticker is the first row.
        for (int i = this.stickerView.stickers.size() - 1; i >= 0; i--) {
            Sticker sticker = this.stickerView.stickers.get(i);
            this.layerList.add(new Layer(sticker.id, sticker.type, sticker));
        }
        this.frameAdapter.layers.addAll(this.layerList);
        ReorderAdapter adapter = new ReorderAdapter(this.layerList);
        adapter.listener = new EditorListener(this, 1);
        // The old helper is detached so only one helper handles drags on the list.
        if (this.layerTouchHelper != null) {
            this.layerTouchHelper.attachToRecyclerView(null);
        }
        this.layerTouchHelper = new ItemTouchHelper(new ListReorderCallback(adapter));
        // The adapter starts drags through the same helper that moves the rows.
        adapter.clickHandler = this.layerTouchHelper;
        this.layerListView.setAdapter(adapter);
        this.layerTouchHelper.attachToRecyclerView(this.layerListView);
        this.layerListView.setVisibility(View.VISIBLE);
    }

    /** The colour panel's swatches, the editors' colours (card_editor_colors): a tap hands on its colour. */
    public static void addColorSwatches(LinearLayout colors, ColorListener listener) {
        // Each swatch is 40 dp wide with 4 dp margins; at density 2 that is 80 px wide with 8 px
        // margins.
        float density = colors.getResources().getDisplayMetrics().density;
        for (String color : colors.getResources().getStringArray(R.array.card_editor_colors)) {
            View swatch = new View(colors.getContext());
            // Each entry of card_editor_colors must be a string Color.parseColor accepts.
            swatch.setBackgroundColor(Color.parseColor(color));
            swatch.setOnClickListener(v -> listener.onColorChanged(Color.parseColor(color)));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (40 * density), ViewGroup.LayoutParams.MATCH_PARENT);
            params.setMargins((int) (4 * density), (int) (4 * density), 0, (int) (4 * density));
            colors.addView(swatch, params);
        }
    }

    public void hidePanels() {
        this.textPanel.setVisibility(View.GONE);
        this.colorPanel.setVisibility(View.GONE);
        this.layerListView.setVisibility(View.GONE);
    }

    public void showColors(ColorListener listener) {
        hidePanels();
        // The listener is set before the panel shows, so the first tap already reaches it.
        this.colorListener = listener;
        this.colorPanel.setVisibility(View.VISIBLE);
    }

    public void clearStickerSelection() {
        // Cleared, the colour and zoom tools fall back to the sticker layer's current sticker.
        this.selectedSticker = null;
        this.activeStickerType = 0;
        refreshEditorState();
    }

    public void openStickerEditor(TextJson textJson, StickerJson stickerJson, boolean openEditor) {
        // Only the flag is kept and the views refreshed; neither json is used here.
        this.stickerPanelOpened = openEditor;
        refreshEditorState();
    }

    public void showTextPanel() {
        this.activeStickerType = this.textStickerType;
        this.stickerPanelOpened = true;
    }

    /** A tapped text opens the text tool on it. */
    public void showTextFragment(String text, boolean edit) {
        showTextPanel();
        // The text tools act on the text layer's current sticker.
        this.selectedSticker = this.textStickerView.currentSticker;
        refreshEditorState();
        // Other panels close first, since only one panel shows at a time.
        hidePanels();
        this.textInput.setText(text);
        this.textPanel.setVisibility(View.VISIBLE);
    }

    /** Opens the editing tool of a tab (3 is the text tool) with its arguments. */
    public void openFragmentForTab(int tab, Bundle bundle) {
        this.stickerPanelOpened = true;
        if (bundle != null) {
            setArgumentsForTab(tab, bundle);
        }
        // Only tab 3 with a TextJson under "text_sticker" opens the text panel; for the others
        // only the tab is stored, and only when there is a bundle.
        if (tab == 3 && bundle != null && bundle.getSerializable("text_sticker") instanceof TextJson) {
            showTextFragment(((TextJson) bundle.getSerializable("text_sticker")).getText(), true);
        }
    }

    public void setArgumentsForTab(int tab, Bundle bundle) {
        this.alignIndex = tab;
    }

    /** Adds a text in the middle of the card; EditorListener records it and opens the text tool on it. */
    public void addText() {
        TextSticker text = TextSticker.newText(this.activity, getString(R.string.card_editor_new_text), baseWidth());
        // Centred in design units: in a 1080-wide design a 400-wide text starts at x 340.
        this.textStickerView.addSticker(text, ++this.layerCounter, (baseWidth() - text.getWidth()) / 2f,
                (baseHeight() - text.getHeight()) / 2f, baseWidth(), baseHeight(), 0);
    }

    /** The text tool's Done: the selected text takes the typed text (step 9). */
    public void applyTextInput() {
        String value = this.textInput.getText().toString();
        Sticker sticker = this.textStickerView.currentSticker;
        // A step is recorded only for a selected text whose typed text is not blank and differs
        // from what it shows; the panel closes in every case.
        if (sticker instanceof TextSticker && !value.trim().isEmpty() && !value.equals(((TextSticker) sticker).text)) {
            ((TextSticker) sticker).setText(value);
            this.textStickerView.invalidate();
            pushStickerHistory(9, sticker);
        }
        hidePanels();
    }

    /** The picked sticker or photo goes on the sticker layer, a third of the card wide (step 4). */
    public void addSticker(String path) {
        loadDrawable(path, new Callback() {
            @Override
            public void onLoaded(Object resource) {
                Drawable drawable = (Drawable) resource;
                // A third of the design's width with the image's proportions: in a 1080-wide
                // design a 200×100 image becomes 360×180; an image without an intrinsic width is
                // placed square.
                float width = baseWidth() / 3f;
                float height = drawable.getIntrinsicWidth() > 0
                        ? width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth() : width;
                ImageSticker sticker = new ImageSticker(drawable, width, height);
                sticker.stickerImage = path;
                // Centred on the card in design units.
                stickerView.addSticker(sticker, ++layerCounter, (baseWidth() - width) / 2f, (baseHeight() - height) / 2f,
                        baseWidth(), baseHeight(), 100, 0, true);
                // Recorded after the sticker is on its view, so the step sees it there.
                pushStickerHistory(4, sticker);
                refreshStickerList();
            }

            @Override
            public void hideProgress() {
            }
        });
    }

    /** The picked image becomes the card's background (step 12). */
    public void changeBackground(String path) {
        // The image replaces any colour, so the background shows the image over drawBackground's
        // white fallback.
        this.backgroundChanged = true;
        this.backgroundPath = path;
        this.frameData.setBackgroundImage(path);
        this.frameData.setBackgroundColor("");
        drawBackground();
        // A background step has no sticker.
        pushStickerHistory(12, null);
    }

    /** Opens a picker of this orientation; its result comes back through the host activity. */
    public void openPicker(Class<? extends Activity> picker, int requestCode) {
        // The picker gets the orientation and the design's size.
        Bundle bundle = new Bundle();
        bundle.putInt("orientation", this.orientation);
        bundle.putFloat("image_ratio_width", baseWidth());
        bundle.putFloat("image_ratio_height", baseHeight());
        bundle.putInt("logo_sticker_type", 1);
        Intent intent = new Intent(this.activity, picker);
        intent.putExtra("bundle", bundle);
        this.activity.startActivityForResult(intent, requestCode);
    }

    /** The camera/gallery chooser opens once the camera may be used (PermissionResultListener kind 6). */
    public void requestCameraPermission() {
        // onSameThread lets Dexter call the listener on the calling thread.
        Dexter.withContext(this.activity)
                .withPermissions(android.Manifest.permission.CAMERA)
                .withListener(new PermissionResultListener(this, 6))
                .onSameThread()
                .check();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the low 16 bits are compared, where FragmentActivity keeps the request code of a
        // result started from a fragment; codes started on the activity pass unchanged.
        int code = requestCode & 0xFFFF;
        if (code == CameraTask.REQUEST_GALLERY || code == CameraTask.REQUEST_CAMERA) {
            CameraTask loader = code == CameraTask.REQUEST_GALLERY ? this.galleryImageLoader : this.cameraImageLoader;
            // Only a successful pick reaches a loader that has been set.
            if (resultCode == Activity.RESULT_OK && loader != null) {
                loader.submit(data);
            }
            // Camera and gallery results end here and never reach the img_path handling.
            return;
        }
        Sticker text = this.textStickerView.currentSticker;
        // Only a successful font pick for a selected text changes anything.
        if (code == REQUEST_FONT && resultCode == Activity.RESULT_OK && data != null && text instanceof TextSticker) {
            ((TextSticker) text).setFont(data.getStringExtra("font_path"));
            ((TextSticker) text).setText(((TextSticker) text).text); // the box fits the font where the alignment holds it
            this.textStickerView.invalidate();
            pushStickerHistory(9, text);
        }
        // A cancelled or empty result carries no path, and nothing is added.
        String path = resultCode == Activity.RESULT_OK && data != null ? data.getStringExtra("img_path") : null;
        if (path == null || path.isEmpty()) {
            return;
        }
        if (code == REQUEST_STICKER) {
            addSticker(path);
        } else if (code == REQUEST_BACKGROUND) {
            changeBackground(path);
        }
    }

    /** The selected text takes the colour (step 9), a colourable sticker its tint (step 5). */
    public void applyStickerColor(int color) {
        // A selected sticker wins over the sticker layer's current one.
        Sticker sticker = this.selectedSticker != null ? this.selectedSticker : this.stickerView.currentSticker;
        // The sticker must still be the current sticker of its own layer.
        if (sticker != (sticker instanceof TextSticker ? this.textStickerView : this.stickerView).currentSticker) {
            return; // no longer chosen: a tap on an empty spot chose none
        }
        if (sticker instanceof TextSticker) {
            ((TextSticker) sticker).setTextColor(color);
            this.textStickerView.invalidate();
            pushStickerHistory(9, sticker);
        } else if (sticker != null && sticker.colorChangeable) {
            this.stickerView.applyStickerColor(color, sticker);
            pushStickerHistory(5, sticker);
        }
    }

    /** Zooms the selected text or sticker a step; its view tells of the zoom as a pinch's end. */
    public void zoom(boolean in) {
        Sticker sticker = this.selectedSticker != null ? this.selectedSticker : this.stickerView.currentSticker;
        StickerView view = sticker instanceof TextSticker ? this.textStickerView : this.stickerView;
        // The sticker must still be on its layer.
        if (sticker == null || !view.stickers.contains(sticker)) {
            return;
        }
        // Made current, since scaleStep acts on the layer's current sticker.
        view.currentSticker = sticker;
        view.scaleStep(in);
        if (view.stickerListener != null) {
            // Telling the listener as at a pinch's end lets it record the zoom as it records a
            // pinch.
            view.stickerListener.onStickerZoomFinished(sticker);
        }
    }

    public void onVolumeChanged2(int volume) {
        // 0–100 becomes 0–1: 50 gives half volume. Only an ExoPlayer main player is changed.
        if (this.mainPlayer instanceof com.google.android.exoplayer2.ExoPlayer) {
            ((com.google.android.exoplayer2.ExoPlayer) this.mainPlayer).setVolume(volume / 100f);
        }
    }

    public void setStatusText(String text) {
        // Shown only while attached, and only for a non-empty text.
        if (this.activity != null && isAdded() && text != null && !text.isEmpty()) {
            Toast.makeText(this.activity, text, Toast.LENGTH_SHORT).show();
        }
    }

    public void setHardwareLayers(boolean hardware) {
        if (this.cardView != null) {
            // Switches the card between a hardware layer and none.
            this.cardView.setLayerType(hardware ? View.LAYER_TYPE_HARDWARE : View.LAYER_TYPE_NONE, null);
        }
    }

    public void prepareForGalleryPick() {
        clearStickerSelection();
    }

    public void setAudioPath(String path) {
        // Both audio fields always take the same path.
        this.audioUrl = path;
        this.audioPath2 = path;
    }

    /** The time row: the position (seconds) and the design's length, the seek bar's end. */
    public static void updateTimeLabels(CardEditorFragment fragment, int seconds) {
        // Whole seconds: 75000 ms gives 75, shown as 01:15; a position of 5 shows as 00:05.
        long total = fragment.clipLength / 1000;
        // The time views are found together in onCreateView, so checking one covers the others.
        if (fragment.startTimeText != null) {
            fragment.startTimeText.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
            fragment.endTimeText.setText(String.format("%02d:%02d", total / 60, total % 60));
            // The seek bar runs in seconds, to the design's length.
            fragment.musicSeekBar.setMax((int) total);
        }
    }

    public void togglePlayback() {
        if (this.mainPlayer != null) {
            // The main player's state decides for both players.
            setPlaying(!this.mainPlayer.getPlayWhenReady());
        }
    }

    /** The music and the background video play or wait together. */
    public void setPlaying(boolean playing) {
        // Either player may be missing; with no music both entries are the same player.
        for (Player player : new Player[]{this.mainPlayer, this.videoPlayer}) {
            if (player != null) {
                player.setPlayWhenReady(playing);
            }
        }
    }

    public void updateProVisibility(boolean show, boolean flag) {
        if (this.proLabel != null) {
            // Shown when either flag is set.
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
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // ffmpeg's progress comes on its own thread.
            fragment.handler.post(() -> updateExportProgress(fragment, progress));
            return;
        }
        // Kept even when the editor is detached.
        fragment.currentStatus = progress;
        if (fragment.activity == null || !fragment.isAdded()) {
            return;
        }
        // Built once, not cancellable, with a maximum of 100, so progress is a percentage.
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

    /**
     * Renders the card image (path), over the background video when there is one, as a video of
     * the design's length with its sound, or as a GIF, at outputFileExtension.
     */
    public static void exportStandard(CardEditorFragment fragment, String path) {
        // Integer halving then doubling gives even sizes, as yuv420p output needs: a 1081-pixel
        // card gives 1080.
        export(fragment, path, "scale=" + (2 * (fragment.cardView.getWidth() / 2)) + ":" + (2 * (fragment.cardView.getHeight() / 2)));
    }

    /** The same at the design's own size. */
    public static void exportPremium(CardEditorFragment fragment, String path) {
        // Rounded to the nearest even number instead: 1081 gives round(540.5) = 541, so 1082.
        export(fragment, path, "scale=" + (2 * Math.round(fragment.baseWidth() / 2)) + ":" + (2 * Math.round(fragment.baseHeight() / 2)));
    }

    private static void export(CardEditorFragment fragment, String path, String scale) {
        // The output is taken from outputFileExtension at each export.
        fragment.outputPath = fragment.outputFileExtension;
        fragment.isAutoSaving = true;
        // The progress dialog opens at 0 before ffmpeg starts.
        updateExportProgress(fragment, 0);
        ArrayList<String> args = new ArrayList<>();
        boolean gif = fragment.outputPath.endsWith(".gif");
        String video = fragment.videoBackground();
        if (video != null) {
            // The background video is input 0, looped without end; -t below cuts it.
            args.addAll(Arrays.asList("-stream_loop", "-1", "-i", video));
        }
        // -loop 1 makes the card image an endless stream; a GIF without a video leaves it off, so
        // the image is a single frame and no -t is added.
        if (!gif || video != null) {
            args.add("-loop");
            args.add("1");
        }
        args.add("-i");
        // The card image is input 1 over a video, input 0 otherwise.
        args.add(path);
        // The sound that the video time sheet left on: the music, or the video's own.
        VideoMusicSettings sound = VideoMusicSettings.getInstance();
        // Music is added only to a video export, only when there is a music file, and only while
        // externalMusicOn is off.
        boolean music = !gif && fragment.audioUrl != null && !fragment.audioUrl.isEmpty() && !sound.externalMusicOn;
        if (music) {
            args.add("-i");
            args.add(fragment.audioUrl);
        }
        if (video != null) {
            // Both inputs are scaled, the background's sample aspect ratio is set to 1, and the
            // card is laid over it. With music and a video, for example: -stream_loop -1 -i v.mp4
            // -loop 1 -i card.png -i m.mp3 -filter_complex … -map [v] -map 2:a -t 5.0 -pix_fmt
            // yuv420p -y out.mp4.
            args.addAll(Arrays.asList("-filter_complex", "[0:v]" + scale + ",setsar=1[bg];[1:v]" + scale + "[fg];[bg][fg]overlay[v]", "-map", "[v]"));
            if (music || !gif && !sound.originalMusicOn) {
                args.add("-map");
                // The music is input 2; otherwise the video's own sound, where "?" keeps a silent
                // video from failing the map.
                args.add(music ? "2:a" : "0:a?");
            }
        } else {
            // Without a video there is no -map, so ffmpeg's default stream choice takes the image
            // and, if present, the music.
            args.add("-vf");
            args.add(scale);
        }
        if (!gif || video != null) {
            args.add("-t");
            // In seconds: clipLength 7250 gives "7.25".
            args.add(String.valueOf(fragment.clipLength / 1000f));
        }
        if (!gif) {
            args.add("-pix_fmt");
            // yuv420p for video files only; a GIF keeps its own pixel format.
            args.add("yuv420p");
        }
        // -y overwrites an existing output file.
        args.add("-y");
        args.add(fragment.outputPath);
        // Config.a holds the sticker listener while ffmpeg runs and is cleared when the run ends.
        Config.a = fragment.stickerListener;
        Config.b();
        // The run is asynchronous; its return code goes to MultiTypeHolder2 kind 0 with the card
        // image's path.
        FFmpeg.executeAsync(args.toArray(new String[0]), (id, returnCode) -> {
            Config.a = null;
            new MultiTypeHolder2(0, path, fragment).onProgress(returnCode);
        });
    }

    /** Export: the card as an image, then the export options (ExportClickListener). */
    public void showExportDialog() {
        // Over a video, the picture is the layers alone; the playback waits (Close resumes it).
        boolean video = videoBackground() != null;
        Drawable card = this.cardView.getBackground();
        // The card's background and the image view are hidden only for the capture and put back
        // right after.
        this.backgroundView.setVisibility(video ? View.INVISIBLE : View.VISIBLE);
        this.cardView.setBackground(video ? null : card);
        String image = saveCardImage(BusinessCardApplication.tempDir, "card_" + System.currentTimeMillis());
        this.backgroundView.setVisibility(View.VISIBLE);
        this.cardView.setBackground(card);
        // A card without a size gives no image, and no dialog opens.
        if (image.isEmpty()) {
            return;
        }
        setPlaying(false);
        View view = LayoutInflater.from(this.activity).inflate(R.layout.dialog_card_export, null);
        // Each button has its own ExportClickListener kind, 0 to 4, all with the same card image.
        view.findViewById(R.id.btnExportClose).setOnClickListener(new ExportClickListener(this, image, 0));
        view.findViewById(R.id.btnExportVideo).setOnClickListener(new ExportClickListener(this, image, 1));
        view.findViewById(R.id.btnExportGif).setOnClickListener(new ExportClickListener(this, image, 2));
        view.findViewById(R.id.btnExportHdVideo).setOnClickListener(new ExportClickListener(this, image, 3));
        view.findViewById(R.id.btnExportHdGif).setOnClickListener(new ExportClickListener(this, image, 4));
        this.saveOldEditorDialog = new AlertDialog.Builder(this.activity).setView(view).create();
        this.saveOldEditorDialog.show();
    }

    public static void onDialogConfirmed(CardEditorFragment fragment) {
        // Dismissed only while it shows.
        if (fragment.saveOldEditorDialog != null && fragment.saveOldEditorDialog.isShowing()) {
            fragment.saveOldEditorDialog.dismiss();
        }
    }

    public static void afterDialogConfirmed(CardEditorFragment fragment) {
        // Clears the export state set by export.
        fragment.isAutoSaving = false;
        fragment.currentStatus = 0;
    }

    /** Saves the design (Dispatcher's default kind) with the given preview image. */
    public void runBackgroundTask(String previewPath) {
        // The design as the card shows it: its background, texts, stickers and image stickers.
        this.currentTemplate.setBackgroundJson(copyOf(this.frameData));
        // Each layer is walked in its drawing order, so the saved lists keep the layer order.
        ArrayList<TextJson> texts = new ArrayList<>();
        for (Sticker sticker : this.textStickerView.stickers) {
            // Texts are saved in design units through textState.
            texts.add(textState((TextSticker) sticker));
        }
        ArrayList<StickerJson> stickers = new ArrayList<>();
        for (Sticker sticker : this.stickerView.stickers) {
            stickers.add(this.stickerView.getStickerData(sticker));
        }
        ArrayList<ImageStickerJson> images = new ArrayList<>();
        for (Sticker sticker : this.imageStickerView.stickers) {
            images.add(this.imageStickerView.getStickerDataImageSticker(sticker));
        }
        this.currentTemplate.setTextJson(texts);
        this.currentTemplate.setStickerJson(stickers);
        this.currentTemplate.setImageStickerJson(images);
        // Dispatcher kind 0 saves the template with the preview path.
        new Dispatcher(0, this, previewPath).onReady();
    }

    /** The camera may be used: the user chooses the camera or the gallery (EditorListener kind 1). */
    public void dispatchEditMode() {
        if (this.activity == null || !isAdded()) {
            return;
        }
        // The chooser's item index, 0 for the camera and 1 for the gallery, goes to onButtonClick.
        EditorListener chooser = new EditorListener(this, 1);
        new AlertDialog.Builder(this.activity)
                .setItems(new String[]{getString(R.string.screens_pick_camera), getString(R.string.screens_pick_gallery)},
                        chooser::onButtonClick)
                .show();
    }

    public static void showPermissionDialog(CardEditorFragment fragment) {
        if (fragment.activity == null || !fragment.isAdded()) {
            return;
        }
        ConfirmDialog dialog = ConfirmDialog.newInstance("Need Permissions",
                "This app needs permission to use this feature. You can grant them in app settings.",
                "GOTO SETTINGS", "Cancel");
        // The dialog is cancelled on either button.
        dialog.dialogListener = (ClickListener2) (d, which) -> {
            d.cancel();
            // -1 is DialogInterface.BUTTON_POSITIVE, the settings button.
            if (which == -1 && fragment.activity != null) {
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // Opens this app's own page in the system settings.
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
        // BaseFragmentActivity gets the fragment number 4 and an empty bundle.
        intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 4);
        intent.putExtra("bundle", new Bundle());
        startActivityForResult(intent, REQUEST_PURCHASE);
    }

    /** Leaving asks whether to keep the design (EditorListener kind 0 handles the answer). */
    public void handleBackPress() {
        if (this.activity == null) {
            return;
        }
        // With nothing recorded the editor closes without asking.
        if (this.undoStack.isEmpty()) {
            this.activity.finish();
            return;
        }
        ConfirmDialog dialog = ConfirmDialog.newInstance(getString(R.string.dialog_confirm),
                getString(R.string.screens_leave_editor), getString(R.string.screens_save), getString(R.string.no));
        // EditorListener kind 0 gets the dialog's answer.
        dialog.dialogListener = new EditorListener(this, 0);
        Dialog shown = dialog.createDialog(this.activity);
        if (shown != null) {
            shown.show();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Both players wait while the editor is paused.
        setPlaying(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both players are released when the editor is destroyed.
        for (Player player : new Player[]{this.mainPlayer, this.videoPlayer}) {
            if (player != null) {
                player.release();
            }
        }
    }
}
