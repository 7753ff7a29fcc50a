/*
 * A template comes in through the arguments in onCreate and is drawn by applyPageData once the
 * views exist. From then on frameData is the model: every recorded change is folded into it by
 * applyTemplateChange and merge, matched by layer id. Layer ids form one sequence: video slots
 * from 1, then image stickers, then stickers and texts in stacking order, and new layers continue
 * from lastId. Undo and redo keep whole template copies on two stacks. Picker screens start from
 * the host activity and return by request code. Image loads and posted tasks land in any order, so
 * each sticker view is re-sorted by id afterwards.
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
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.ui.activity.BaseFragmentActivity;
import com.ui.feature_layout.background_image.FeatureLayoutBackgroundActivityLandscape;
import com.ui.feature_layout.background_image.FeatureLayoutBackgroundActivityPortrait;
import com.ui.feature_layout.sticker_image.FeatureLayoutStickerActivityLandscape;
import com.ui.feature_layout.sticker_image.FeatureLayoutStickerActivityPortrait;
import com.ui.feature_layout.sticker_image.ImageStickerActivityLandscape;
import com.ui.feature_layout.sticker_image.ImageStickerActivityPortrait;
import com.ui.feature_layout.video_sample.VideoStickerActivityLandscape;
import com.ui.feature_layout.video_sample.VideoStickerActivityPortrait;
import com.ui.feature_layout.view.ExoPlayerTextureView;
import com.ui.view.MyCardViewEditor;
import com.ui.view.sticker.StickerView;
import com.talrono.obfontpicker.ui.activity.ObFontMainActivity;
import com.videoflyermaker.R;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.function.Consumer;
import java.util.function.Function;

/**
 * The video flyer editor that FeatureLayoutEditorActivity and its landscape twin host
 * (arguments: "json_obj" the FlyerTemplate, "orientation", "re_edit_id"). A card (cardView) with
 * a background image, video slots (frameStickerContainer, one frame_image view per video sticker,
 * EditorCallbacks), image stickers (imageStickerView) and stickers and texts (imageStickerView2).
 * Each change is recorded by EditorActionHandler (kind 3 layers, kind 4 videos) as the template
 * before it; undo and redo swap whole templates (MultiTypeHolder2). The pickers of the tool bar
 * hand back their img_path; Text adds a text, and a tapped text opens the words panel; Save stores
 * the design (MultiTypeHolder2) and offers the export (VideoExportTask, or ShareImageTask for a
 * card without video), the preview (screen 15) and save-as-image (screen 17) through
 * DialogButtonListener. Music opens VideoTimeDialogFragment, which hands back the video's length
 * and its music (EditorCallbacks2).
 */
public class FlyerEditorFragment extends Fragment implements EditorCallbacks2 {
    /**
     * The purchase screen is started with the fragment's own startActivityForResult, so its result
     * comes straight back to this fragment under this code.
     */
    public static final int REQUEST_PURCHASE = 1801;
    /** Requests of the tool bar's pickers; their results come back through the host activity. */
    public static final int REQUEST_STICKER = 1712;
    public static final int REQUEST_IMAGE = 1713;
    public static final int REQUEST_BACKGROUND = 3112;
    public static final int REQUEST_VIDEO = 1714;
    /**
     * On return, the font of the text currently selected in imageStickerView2 changes, and this is
     * recorded as step 9.
     */
    public static final int REQUEST_FONT = 1716;

    /**
     * Set in onAttach and used as the context for inflating slots, building dialogs and starting
     * the picker screens.
     */
    public FragmentActivity activity;
    /**
     * Bound to the main looper, so postEditorUpdate and postEditorRefresh can be called from any
     * thread and still touch views on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public View rootView;
    public MyCardViewEditor cardView;
    public ImageView backgroundImage;
    public View backgroundTransparentView;
    /**
     * Holds one inflated frame_image view per video slot, added in id order; handleVideoSelected
     * finds slot id n as child n - 1.
     */
    public StickerView frameStickerContainer;
    public View frameStickerBorderLayout;
    /**
     * Image stickers, with uCrop on double tap; imageStickerView2 below holds both stickers and
     * texts, and is the view that the layer panel and the colour controls work on.
     */
    public StickerView imageStickerView;
    public StickerView imageStickerView2;
    /**
     * The watermark layout; its visibility decides whether the Save dialog offers turning the
     * watermark off or on.
     */
    public View controlsLayout;
    public View bottomBarLayout;
    public View titleText2;
    public View addImageButton2;
    /** Shown while the video is muted (taps unmute); redoButton is its twin shown while it plays aloud. */
    public TextView previewImage;
    public TextView redoButton;
    public TextView undoButton;
    /**
     * The real redo control; undoButton and this one are dimmed to half alpha while their stacks
     * are empty.
     */
    public TextView redoStepButton;
    public View saveButton;
    public SeekBar fontSizeSeekBar;
    public TextView titleText;
    public ExoPlayerTextureView videoTextureView;
    public RecyclerView layerListView;
    public ItemTouchHelper layerTouchHelper;
    /** The words panel of a tapped text (as the card editor's). */
    public View textPanel;
    public View colorPanel;
    public EditText textInput;

    /**
     * After onCreate and each applyPageData, frameData and frameConfig point to the same template
     * object.
     */
    public FlyerTemplate frameData;
    public FlyerTemplate frameConfig;
    /**
     * A separate BackgroundJson holding the background now shown; applyPageData copies only the
     * template's image and colour into a new instance.
     */
    public BackgroundJson historyManager = new BackgroundJson();
    public CustomSettings customSettings = new CustomSettings();
    /**
     * 1 means portrait; it picks the portrait or landscape variant of each picker screen and is
     * passed on to those screens and the share screen.
     */
    public int orientation = 1;
    /**
     * Holds the "re_edit_id" argument, -1 when there is none.
     */
    public Integer audioIndex = -1;
    /**
     * The last element is the next template to restore; swapTemplate pops from one stack and
     * pushes a copy of the shown template onto the other.
     */
    public final ArrayList<FlyerTemplate> undoStack = new ArrayList<>();
    public final ArrayList<FlyerTemplate> redoStack = new ArrayList<>();
    /**
     * The ExoPlayerTextureView of each slot whose player is listened to, without duplicates; it is
     * paused, restarted and released as a group.
     */
    public final ArrayList videoLayerList = new ArrayList();
    /**
     * The layer panel's Layer rows, rebuilt by fillLayerRows with the top sticker first.
     */
    public final ArrayList stickerList = new ArrayList();
    public final ArrayList overlayList = new ArrayList();
    /**
     * Ids of slots drawn without a video; a slot's id leaves this list once a video is picked for
     * it.
     */
    public final ArrayList<Integer> emptyVideoIds = new ArrayList<>();
    public final LayerListAdapter appSettings = new LayerListAdapter();
    /**
     * The sticker last tapped, double-tapped or recorded; a uCrop result replaces this sticker.
     */
    public Sticker selectedSticker;
    public int selectedIndex = -1;
    /**
     * The slot id that a picked video goes to.
     */
    public int focusedVideoId = -1;
    public int alignIndex;
    /** The last layer id given out, the last one that a drawn template had, and its video slots (as JSON). */
    public int lastId;
    public int restoredId;
    public String shownFrames;

    /**
     * The music chosen in the video time sheet; set by m0 and reset by clearAudio.
     */
    public String audioPath;
    public int audioDuration;
    /**
     * Set together with isDisableOriginalAudio by r0, and read back into the sheet by
     * openVideoTimeDialog.
     */
    public boolean audioReplaced;
    public boolean isDisableOriginalAudio;
    public AudioState audioState;
    /**
     * Taken from the template when it is positive, and written back into the template by
     * saveTemplate.
     */
    public int templateDuration;
    public int frameCount;
    public String exportResolution;
    public String exportTitle;
    public String lastImagePath;
    /**
     * applyPageData stores the card's design width in lastRotation and its height in lastScaleX;
     * both serve as the base size for new layers and picker samples.
     */
    public float lastRotation;
    public float lastScaleX;
    public float pinchStartScale;
    public float touchStartY;
    /**
     * Both are reset to 0 when the slots are rebuilt; bgHeight then counts the slots that have a
     * video.
     */
    public int bgWidth;
    public int bgHeight;
    public boolean isBackgroundFrame;
    public boolean isFirstLoad = true;
    public boolean isVideoLoaded;
    /**
     * Set by every recorded change, undo and redo, and cleared by saveTemplate; while it is true,
     * leaving the editor asks for confirmation first.
     */
    public boolean hasChanges;
    // Set while a tap is handled; ClearFlagRunnable clears it.
    public boolean busy;
    /**
     * The last colour given to setStickerColor, and the last alpha (0 to 255) given to
     * setStickerAlpha.
     */
    public int stickerColor = Color.BLACK;
    public int stickerAlpha = 255;
    /**
     * The last colour given to setBackgroundColorValue.
     */
    public int backgroundColor = Color.WHITE;

    /**
     * Read from the "watermark_position" argument, with toolIdSticker (4) as the default.
     */
    public int activeToolId;
    public int toolIdText = 1;
    public int toolIdVideo = 2;
    public int toolIdShape = 3;
    public int toolIdSticker = 4;
    public int toolIdCenter = 5;

    /**
     * Dismissed together with progressDialog by dismissProgressDialog.
     */
    public AlertDialog alertDialog;
    /**
     * Export progress views; setLoadingProgress checks each one for null before writing to it.
     */
    public ProgressBar exportProgressBar;
    public TextView durationText3;
    /**
     * Shared by both watermark dialogs, so it refers to whichever was shown last.
     */
    public Dialog watermarkDialog;
    /**
     * The Save choices dialog, which exportFlyer dismisses before it starts.
     */
    public Dialog confirmDialog;
    /**
     * Created once by showSaveProgress, is not cancelable, and is reused afterwards.
     */
    public ProgressDialog progressDialog;

    public StorageHelper storageHelper;
    /**
     * The same StorageHelper instance as storageHelper.
     */
    public StorageHelper colorPicker2;
    /**
     * Ends with a separator so that file names can be appended directly.
     */
    public String copyVideosDir;
    public CameraTask fontPicker;
    public CameraTask colorPicker;
    public ImagePickListener pickerListener;
    public String imagePath;
    public DatabaseUtils backgroundManager;
    public DesignDao bottomSheet;
    /**
     * Used to serialise the slot list for change detection and to deep-copy slot records.
     */
    public final Gson gson = new Gson();

    /**
     * Builds the context-bound helpers before onCreate or any view code uses them.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = getActivity();
        this.storageHelper = new StorageHelper(context);
        this.colorPicker2 = this.storageHelper;
        this.copyVideosDir = new File(context.getFilesDir(), "copy_videos").getAbsolutePath() + File.separator;
        this.backgroundManager = new DatabaseUtils(context);
        this.bottomSheet = new DesignDao(context);
        this.audioState = AudioState.getInstance();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional; each value has a default.
        Bundle args = getArguments();
        if (args != null) {
            this.orientation = args.getInt("orientation", 1);
            this.audioIndex = args.getInt("re_edit_id", -1);
            this.activeToolId = args.getInt("watermark_position", this.toolIdSticker);
            // A missing or differently typed "json_obj" leaves frameData null, and it is then
            // replaced by an empty FlyerTemplate, so frameData is set before the view is built.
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
        this.previewImage = view.findViewById(R.id.btnVideoUnmute);
        this.redoButton = view.findViewById(R.id.btnVideoMute);
        this.redoStepButton = view.findViewById(R.id.btnRedo);
        this.undoButton = view.findViewById(R.id.btnUndo);
        this.saveButton = view.findViewById(R.id.btnSave);
        this.fontSizeSeekBar = view.findViewById(R.id.seekVideoFrame);
        this.titleText = view.findViewById(R.id.txtVideoFrame);
        this.addImageButton2.setOnClickListener(v -> showWatermarkDialog());
        this.undoButton.setOnClickListener(v -> undo());
        this.redoStepButton.setOnClickListener(v -> redo());
        // An empty preview string means the design is saved without a sample image; the choices
        // dialog opens afterwards.
        this.saveButton.setOnClickListener(v -> {
            saveTemplate("");
            showSaveDialog();
        });
        this.textPanel = view.findViewById(R.id.layTextPanel);
        this.textInput = view.findViewById(R.id.edtText);
        view.findViewById(R.id.btnAddText).setOnClickListener(v -> addText());
        view.findViewById(R.id.btnTextDone).setOnClickListener(v -> applyTextInput());
        // Started from the host activity, so the result reaches onActivityResult under
        // REQUEST_FONT.
        view.findViewById(R.id.btnTextFont).setOnClickListener(v -> this.activity.startActivityForResult(
                new Intent(this.activity, ObFontMainActivity.class), REQUEST_FONT));
        this.colorPanel = view.findViewById(R.id.layColorPanel);
        // Each tap toggles the colour panel between shown and gone.
        view.findViewById(R.id.btnTextColor).setOnClickListener(v -> this.colorPanel.setVisibility(
                this.colorPanel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        CardEditorFragment.addColorSwatches(view.findViewById(R.id.layColors), new ObjectTagHolder(2, 3, this));
        view.findViewById(R.id.btnAddSticker).setOnClickListener(v -> openPicker(REQUEST_STICKER));
        view.findViewById(R.id.btnAddImage).setOnClickListener(v -> openPicker(REQUEST_IMAGE));
        view.findViewById(R.id.btnBackground).setOnClickListener(v -> openPicker(REQUEST_BACKGROUND));
        view.findViewById(R.id.btnLayers).setOnClickListener(v -> showLayers());
        view.findViewById(R.id.btnMusic).setOnClickListener(v -> openVideoTimeDialog());
        this.layerListView = view.findViewById(R.id.listLayers);
        this.layerListView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        // The slot container is type 4 and reports to EditorCallbacks; the image view is type 2.
        this.frameStickerContainer.setStickerType(4);
        this.frameStickerContainer.stickerListener = new EditorCallbacks(this, 1);
        this.imageStickerView.setStickerType(2);
        // Each sticker view gets its own LayerHistory, so every recorded kind knows which view the
        // layer belongs to.
        this.imageStickerView.stickerListener = new LayerHistory(this.imageStickerView);
        this.imageStickerView2.stickerListener = new LayerHistory(this.imageStickerView2);
        return view;
    }

    /**
     * Drawing waits until here because applyPageData needs the views bound in onCreateView.
     */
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
        // The JSON round trip yields an object that shares nothing with the source; fields that
        // Gson does not serialise are not carried over.
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(template), FlyerTemplate.class);
    }

    /**
     * Draws a template: the card's size, its background (image over colour), the video slots
     * (a video, or the empty slot that asks for one), image stickers, stickers and texts, each
     * with its id in the template.
     */
    public void applyPageData(FlyerTemplate template) {
        // Before the view exists there is nothing to draw into, so nothing is drawn.
        if (template == null || this.cardView == null) {
            return;
        }
        this.frameData = template;
        this.frameConfig = template;
        // Null layer lists become empty lists, so the loops below and merge can always iterate and
        // add.
        if (template.getImageStickerJson() == null) {
            template.setImageStickerJson(new ArrayList<>());
        }
        if (template.getStickerJson() == null) {
            template.setStickerJson(new ArrayList<>());
        }
        if (template.getTextJson() == null) {
            template.setTextJson(new ArrayList<>());
        }
        if (template.getFrameVideoStickerJson() == null) {
            template.setFrameVideoStickerJson(new ArrayList<>());
        }
        BackgroundJson background = template.getBackgroundJson();
        // A new instance holding only the image and colour, so the background can change without
        // altering the template's object.
        this.historyManager = new BackgroundJson();
        if (background != null) {
            this.historyManager.setBackgroundImage(background.getBackgroundImage());
            this.historyManager.setBackgroundColor(background.getBackgroundColor());
        }
        // A missing or zero duration leaves the previous templateDuration in place.
        if (template.getTemplateDuration() != null && template.getTemplateDuration() > 0) {
            this.templateDuration = template.getTemplateDuration();
        }
        this.isDisableOriginalAudio = Boolean.TRUE.equals(template.getDisableOriginalAudio());
        // A size of 0 or less falls back to 1080 by 1920, an aspect ratio of 0.5625.
        float width = template.getWidth() > 0 ? template.getWidth() : 1080f;
        float height = template.getHeight() > 0 ? template.getHeight() : 1920f;
        this.lastRotation = width;
        this.lastScaleX = height;
        this.cardView.setAspectRatio(width / height, width, height);
        for (StickerView layer : new StickerView[]{this.frameStickerContainer, this.imageStickerView, this.imageStickerView2}) {
            // All three layers share the card's design size, so positions in the template mean the
            // same thing in each of them.
            layer.setBaseSize(width, height);
        }
        showBackground();

        int id = 0;
        // Slots are rebuilt only when their JSON differs from the last drawn one, so an undo that
        // only moves a text keeps the players running.
        String frames = this.gson.toJson(template.getFrameVideoStickerJson());
        if (!frames.equals(this.shownFrames)) {
            // Releases the old players and removes every slot view before new ones are inflated.
            releaseVideos();
            this.emptyVideoIds.clear();
            this.bgWidth = 0;
            this.bgHeight = 0;
            for (FrameImageSticker frame : template.getFrameVideoStickerJson()) {
                // Slot ids run from 1 in list order, matching child index id - 1 in the container.
                frame.setId(++id);
                View slot = LayoutInflater.from(this.activity).inflate(R.layout.frame_image, this.frameStickerContainer, false);
                this.frameStickerContainer.addView(slot);
                ExoPlayerTextureView video = slot.findViewById(R.id.exoTextureView);
                video.setVideoId(id);
                video.setXpos(frame.getXPos() != null ? frame.getXPos() : 0f);
                video.setYpos(frame.getYPos() != null ? frame.getYPos() : 0f);
                video.setScaleWidth(frame.getWidth() != null ? frame.getWidth() : 0f);
                video.setScaleHight(frame.getHeight() != null ? frame.getHeight() : 0f);
                String url = frame.getVideoStickerUrl();
                if (url != null && !url.isEmpty()) {
                    this.bgHeight++;
                    // All-zero values mean the slot has no stored transform and is placed
                    // fit-centre, heard for its first frame (listener kind 0); otherwise its
                    // stored placement is restored (kind 1).
                    boolean fit = EditorPreviewFragment.isAllZero(frame.getValues());
                    if (fit) {
                        this.frameStickerContainer.restoreExoPlayer_onDraft(slot, frame, id, width, height, this.isDisableOriginalAudio);
                    } else {
                        this.frameStickerContainer.restoreExoPlayer_onDraft_secondtap(slot, frame, id, width, height, this.isDisableOriginalAudio);
                    }
                    // Runs after the slot is placed, once its player exists.
                    this.frameStickerContainer.post(() -> listenToPlayer(video, fit ? 0 : 1));
                } else {
                    // An empty slot gets the layout that asks for a video, and its id is
                    // remembered in emptyVideoIds.
                    this.frameStickerContainer.addEmptyVideoLayout(slot, frame, id, width, height);
                    this.emptyVideoIds.add(id);
                }
            }
            // Stored after the ids are written, so the next call with the same slots and ids skips
            // the rebuild.
            this.shownFrames = this.gson.toJson(template.getFrameVideoStickerJson());
        }
        // The numbering restarts after the slots even when they were not rebuilt, so the layer ids
        // are the same on every redraw.
        id = template.getFrameVideoStickerJson().size();
        // The layers below keep ids up to restoredId; only layers added later are recorded as added.
        this.restoredId = id + template.getImageStickerJson().size() + template.getStickerJson().size() + template.getTextJson().size();
        this.lastId = this.restoredId;

        // Both views are emptied first, so a redraw after undo or redo does not pile layers on top
        // of the old ones.
        this.imageStickerView.removeAllStickers();
        this.imageStickerView2.removeAllStickers();
        for (ImageStickerJson image : template.getImageStickerJson()) {
            // Image stickers take the ids after the slots; with 2 slots the first image gets id 3.
            image.setId(++id);
            addLayer(this.imageStickerView, image.getImageStickerImage(), id, image.getXPos(), image.getYPos(), image.getWidth(), image.getHeight(), image.getAngle(), null);
        }
        // Stickers and texts share one view: their ids follow the order drawn there (the template's
        // own layers, without ids, put the stickers under the texts).
        ArrayList<Object> order = new ArrayList<>(template.getStickerJson());
        order.addAll(template.getTextJson());
        // The sort is stable, so layers without ids (sorted last) keep their list order.
        order.sort(Comparator.comparingInt(o -> {
            Integer at = o instanceof TextJson ? ((TextJson) o).getId() : ((StickerJson) o).getId();
            return at != null ? at : Integer.MAX_VALUE;
        }));
        // Renumbers the sorted list without gaps; for example, with images ending at 3, three
        // entries get ids 4, 5 and 6 in stacking order.
        for (int i = 0; i < order.size(); i++) {
            if (order.get(i) instanceof TextJson) {
                ((TextJson) order.get(i)).setId(id + 1 + i);
            } else {
                ((StickerJson) order.get(i)).setId(id + 1 + i);
            }
        }
        // Stickers load their pictures asynchronously while texts are added at once, so the view's
        // order is fixed up later by sorting on id.
        for (StickerJson sticker : template.getStickerJson()) {
            id = sticker.getId();
            addLayer(this.imageStickerView2, sticker.getStickerImage(), id, sticker.getXPos(), sticker.getYPos(), sticker.getWidth(), sticker.getHeight(), sticker.getAngle(), sticker);
        }
        for (TextJson text : template.getTextJson()) {
            id = text.getId();
            TextSticker sticker = new TextSticker(this.activity);
            sticker.text = text.getText() != null ? text.getText() : "";
            try {
                // A colour string that does not parse leaves the sticker's default colour.
                sticker.setTextColor(text.getColor() != null ? Color.parseColor(AppUtils.withHashPrefix(text.getColor())) : Color.BLACK);
            } catch (IllegalArgumentException ignored) {
            }
            // Texts without a size get 48 both in the paint and in textSize.
            sticker.paint.setTextSize(text.getSize() != null ? text.getSize() : 48f);
            sticker.textSize = text.getSize() != null ? text.getSize() : 48f;
            sticker.setFont(text.getFontName());
            // A text is hidden only when stickerVisible is explicitly false; null counts as
            // visible.
            sticker.visible = !Boolean.FALSE.equals(text.getStickerVisible());
            sticker.resizeText();
            // A transparent rectangle with the text's measured size serves as the sticker's
            // drawable, so the sticker takes the text's size.
            ShapeDrawable box = new ShapeDrawable(new RectShape());
            box.setIntrinsicWidth(sticker.getStickerWidth());
            box.setIntrinsicHeight(sticker.getStickerHeight());
            box.getPaint().setColor(Color.TRANSPARENT);
            sticker.setDrawable(box);
            // With both coordinates, the text is placed in design units with its angle; otherwise
            // its stored matrix values position it, and no values give an identity matrix.
            if (text.getXPos() != null && text.getYPos() != null) {
                this.imageStickerView2.addSticker(sticker, id, text.getXPos(), text.getYPos(), width, height, text.getAngle() != null ? text.getAngle() : 0);
            } else {
                Matrix matrix = new Matrix();
                if (text.getValues() != null) {
                    matrix.setValues(text.getValues());
                }
                sticker.setMatrix(matrix);
                this.imageStickerView2.addTextSticker(sticker, id);
            }
        }
        // Posted: the layers not yet placed are added by tasks posted before this one.
        this.imageStickerView2.post(() -> {
            // Sorts by id so the stacking order again matches the template, whatever order the
            // layers were added in.
            this.imageStickerView2.stickers.sort(Comparator.comparingInt(s -> s.id));
            fillLayerRows();
        });
    }

    /**
     * Loads a layer's picture at its size in the template and puts it on the card where it was; a
     * sticker (json) takes a colour, and keeps its colour and whether it is shown.
     */
    private void addLayer(StickerView layer, String path, int id, Float x, Float y, Float width, Float height, Double angle, StickerJson json) {
        // A layer without a path or a size is skipped.
        if (path == null || path.isEmpty() || width == null || height == null) {
            return;
        }
        loadBitmap(path, bitmap -> {
            // Scaled to the template's size rounded, at least 1 pixel each way, because
            // Bitmap.createScaledBitmap rejects a size of 0; a width of 0.4 therefore becomes 1.
            ImageSticker sticker = new ImageSticker(new BitmapDrawable(getResources(),
                    Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width)), Math.max(1, Math.round(height)), true)));
            sticker.stickerImage = path;
            if (json != null) {
                sticker.setColorChangeable(true);
                sticker.setStickerVisible(json.getStickerVisible());
                if (json.getColor() != null && !json.getColor().isEmpty()) {
                    sticker.setColor(Color.parseColor(AppUtils.withHashPrefix(json.getColor())));
                }
            }
            // Coordinates default to 0 and the angle to 0; the card's design size (lastRotation by
            // lastScaleX) is passed as the base.
            layer.addSticker(sticker, id, x != null ? x : 0f, y != null ? y : 0f, this.lastRotation, this.lastScaleX, 1f, angle != null ? angle : 0, false);
            layer.setStickerVisibility(sticker);
            // Each finished load re-sorts, because the loads may finish in any order.
            layer.post(() -> {
                layer.stickers.sort(Comparator.comparingInt(s -> s.id));
                fillLayerRows();
            });
        });
    }

    /** Decodes a file, asset or catalog image and hands it on on the UI thread. */
    private void loadBitmap(String path, Consumer<Bitmap> done) {
        // The load is skipped when the fragment is not attached, and its result is dropped if the
        // fragment detaches before it arrives.
        if (!isAdded()) {
            return;
        }
        // The path goes through ImageLoader.resolve, so files, assets and catalog names all load
        // the same way.
        Glide.with(this).asBitmap().load(ImageLoader.resolve(path)).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                if (isAdded()) {
                    done.accept(bitmap);
                }
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    /** The background colour, with the background image over it when there is one. */
    public void showBackground() {
        String color = this.historyManager.getBackgroundColor();
        ColorState.backgroundColor = color != null ? color : "";
        // The old image is cleared and the background reset to white first, so a colour that does
        // not parse leaves white.
        this.backgroundImage.setImageDrawable(null);
        this.backgroundImage.setBackgroundColor(Color.WHITE);
        if (color != null && !color.isEmpty()) {
            try {
                this.backgroundImage.setBackgroundColor(Color.parseColor(AppUtils.withHashPrefix(color)));
            } catch (IllegalArgumentException ignored) {
            }
        }
        String image = this.historyManager.getBackgroundImage();
        if (image != null && !image.isEmpty()) {
            // The image loads asynchronously and covers the colour once it arrives.
            loadBitmap(image, this.backgroundImage::setImageBitmap);
        }
    }

    /** Hears a video slot's player: its first frame (fitted slots), or its errors. */
    private void listenToPlayer(ExoPlayerTextureView video, int kind) {
        // The view is added once, even when it is heard again.
        if (!this.videoLayerList.contains(video)) {
            this.videoLayerList.add(video);
        }
        // The first slot heard since the last release drives both mute buttons (0 for
        // btnVideoMute, 1 for btnVideoUnmute).
        if (this.videoTextureView == null) {
            this.videoTextureView = video;
            this.redoButton.setOnClickListener(new PlayerControlClickListener(this, 0, video, 0));
            this.previewImage.setOnClickListener(new PlayerControlClickListener(this, 0, video, 1));
        }
        com.google.android.exoplayer2.ExoPlayer player = video.getPlayer();
        // A slot without a player stays listed, so it is still paused and released, but it gets no
        // listeners.
        if (player == null) {
            return;
        }
        // Kind 0 is a fit-centre slot, 1 a restored placement, and any other value (2, after a
        // pick) gets the single error listener.
        if (kind == 0) {
            player.addListener(new PlayerListenerAdapter(this));
            player.addListener(new ExoPlayerListener(this));
        } else if (kind == 1) {
            player.addListener(new PlayerEventForwarder(this));
            player.addListener(new PlayerListenerBridge(this));
        } else {
            player.addListener(new PlayerEventListener(this));
        }
    }

    /**
     * Clearing videoTextureView lets the next heard slot take over the mute buttons again.
     */
    private void releaseVideos() {
        for (Object layer : this.videoLayerList) {
            ((ExoPlayerTextureView) layer).releasePlayer();
        }
        this.videoLayerList.clear();
        this.videoTextureView = null;
        this.frameStickerContainer.removeAllViews();
    }

    /** Records a change of the given kind, and keeps the template in step with it. */
    public void applyTemplateChange(int kind, FlyerTemplate snapshot) {
        // Kinds 0 to 3 are image stickers, 4 to 7 stickers, 8 to 11 texts, 12 the background, 14
        // the layer order and 15 upward the slots; any other kind, or a snapshot without the
        // matching record, only marks changes and updates the buttons.
        this.hasChanges = true;
        if (snapshot != null && this.frameData != null) {
            FlyerTemplate t = this.frameData;
            if (kind < 4 && snapshot.getChangedImageStickerJson() != null) {
                ImageStickerJson c = snapshot.getChangedImageStickerJson();
                // The changed record replaces, adds or removes its entry by id, according to the
                // record's own status.
                t.setImageStickerJson(merge(t.getImageStickerJson(), c, c.getStatus(), ImageStickerJson::getId, c.getId()));
            } else if (kind >= 4 && kind < 8 && snapshot.getChangedStickerJson() != null) {
                StickerJson c = snapshot.getChangedStickerJson();
                t.setStickerJson(merge(t.getStickerJson(), c, c.getStatus(), StickerJson::getId, c.getId()));
            } else if (kind >= 8 && kind < 12 && snapshot.getChangedTextJson() != null) {
                TextJson c = snapshot.getChangedTextJson();
                t.setTextJson(merge(t.getTextJson(), c, c.getStatus(), TextJson::getId, c.getId()));
            } else if (kind == 14) {
                // The layer panel's order: the stickers' and texts' ids, in the order drawn, go up.
                ArrayList<Sticker> drawn = this.imageStickerView2.stickers;
                ArrayList<Integer> ids = new ArrayList<>();
                for (Sticker s : drawn) {
                    ids.add(s.id);
                }
                Collections.sort(ids);
                HashMap<Integer, Integer> moved = new HashMap<>();
                for (int i = 0; i < drawn.size(); i++) {
                    moved.put(drawn.get(i).id, ids.get(i));
                    drawn.get(i).id = ids.get(i);
                }
                for (StickerJson s : t.getStickerJson()) {
                    s.setId(moved.getOrDefault(s.getId(), s.getId()));
                }
                for (TextJson s : t.getTextJson()) {
                    s.setId(moved.getOrDefault(s.getId(), s.getId()));
                }
            } else if (kind == 12 && snapshot.getChangedBackgroundJson() != null) {
                // The background record is taken as a whole.
                t.setBackgroundJson(snapshot.getChangedBackgroundJson());
            } else if (kind >= 15 && snapshot.getChangedFrameStickerJson() != null) {
                FrameImageSticker c = snapshot.getChangedFrameStickerJson();
                // Status 2 is always passed here, so a slot record is replaced or added but never
                // removed.
                t.setFrameVideoStickerJson(merge(t.getFrameVideoStickerJson(), c, 2, FrameImageSticker::getId, c.getId()));
                // Kept in step, so the next applyPageData does not rebuild slots whose players
                // already show this change.
                this.shownFrames = this.gson.toJson(t.getFrameVideoStickerJson());
            }
        }
        updateUndoRedoButtons();
    }

    /** Puts a changed layer in its list by id: status 3 takes it out, any other adds or replaces it. */
    static <T> ArrayList<T> merge(ArrayList<T> list, T item, Integer status, Function<T, Integer> idOf, Integer id) {
        // A null list becomes a new list.
        ArrayList<T> out = list != null ? list : new ArrayList<>();
        int at = -1;
        // The scan does not stop early, so with duplicate ids the last match is the one replaced
        // or removed.
        for (int i = 0; i < out.size(); i++) {
            if (out.get(i) != null && id != null && id.equals(idOf.apply(out.get(i)))) {
                at = i;
            }
        }
        // Compared through Integer.valueOf, so a null status counts as add or replace; for
        // example, status 3 with id 5 removes the entry whose id is 5.
        if (Integer.valueOf(3).equals(status)) {
            if (at >= 0) {
                out.remove(at);
            }
        } else if (at >= 0) {
            out.set(at, item);
        } else {
            out.add(item);
        }
        return out;
    }

    /** Goes back to the template before the last change; the one shown now can be redone. */
    public void undo() {
        swapTemplate(this.undoStack, this.redoStack);
    }

    public void redo() {
        swapTemplate(this.redoStack, this.undoStack);
    }

    /**
     * An empty stack does nothing, so the dimmed buttons can still be tapped without effect.
     */
    private void swapTemplate(ArrayList<FlyerTemplate> from, ArrayList<FlyerTemplate> to) {
        if (from.isEmpty()) {
            return;
        }
        // For example, with undoStack [A, B] and C shown, undo pushes a copy of C onto redoStack
        // and hands B to MultiTypeHolder2.
        to.add(cloneFrame(this.frameData));
        FlyerTemplate template = from.remove(from.size() - 1);
        this.hasChanges = true;
        // MultiTypeHolder2 kind 0 with TRUE takes the popped template.
        new MultiTypeHolder2(0, template, this).onResult(Boolean.TRUE);
    }

    public void updateUndoRedoButtons() {
        if (this.undoButton != null) {
            this.undoButton.setAlpha(this.undoStack.isEmpty() ? 0.5f : 1.0f);
        }
        if (this.redoStepButton != null) {
            this.redoStepButton.setAlpha(this.redoStack.isEmpty() ? 0.5f : 1.0f);
        }
    }

    /**
     * Posted through the main-thread handler, so this is safe to call from background work.
     */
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

    /**
     * Only texts whose id matches get their position written back; stickerJson is not read.
     */
    public static void addTextSticker(FlyerEditorFragment fragment, TextJson textJson, StickerJson stickerJson) {
        // A recorded text keeps its place and size in the design's units, as the template's texts.
        for (Sticker sticker : fragment.imageStickerView2.stickers) {
            if (textJson != null && sticker instanceof TextSticker && textJson.getId() != null && sticker.id == textJson.getId()) {
                inDesignUnits(textJson, (TextSticker) sticker, fragment.imageStickerView2);
            }
        }
        fragment.hasChanges = true;
        fragment.refreshState();
    }

    /** The text's place and size in the design's units of its layer (the editor's, or screen 17's). */
    public static TextJson inDesignUnits(TextJson textJson, TextSticker sticker, StickerView layer) {
        // Divides screen coordinates by the layer's scale; for example, a corner x of 540 at
        // scaleX 0.5 becomes 1080, and textSize 48 at sticker scale 2 becomes 48*2/0.5 = 192.
        float[] corner = sticker.getMappedBoundPoints();
        textJson.setXPos(corner[0] / layer.getScaleX());
        textJson.setYPos(corner[1] / layer.getScaleY());
        textJson.setSize(sticker.textSize * sticker.getCurrentScale() / layer.getScaleX());
        return textJson;
    }

    public void showStickerEditor(TextJson textJson, ImageStickerJson imageJson, FrameImageSticker frameSticker, boolean openEditor) {
        this.hasChanges = true;
        refreshState();
    }

    /** A layer of imageStickerView2 changed (kind 7, a sticker's record; a text's is 11): one undo step. */
    public void notifyStickerChanged(int kind, Sticker sticker) {
        // For example, kind 7 for a text becomes 11.
        this.selectedSticker = sticker;
        this.hasChanges = true;
        this.imageStickerView2.invalidate();
        new EditorActionHandler(this, sticker instanceof TextSticker ? kind + 4 : kind, sticker, 3).onRunTask();
    }

    /** A background colour (ObjectTagHolder type 3): it replaces the background image. */
    public void setBackgroundColorValue(int color) {
        // The background image is cleared so the colour shows; only the RGB part is kept, so
        // 0x80FF3366 is stored as "#FF3366".
        this.backgroundColor = color;
        this.historyManager.setBackgroundImage("");
        this.historyManager.setBackgroundColor(String.format("#%06X", 0xFFFFFF & color));
        showBackground();
        new EditorActionHandler(this, 12, null, 3).onRunTask();
    }

    /**
     * The alpha applies to the whole imageStickerView; for example, 128 becomes 128/255, about
     * 0.5.
     */
    public void setStickerAlpha(int alpha) {
        this.stickerAlpha = alpha;
        if (this.imageStickerView != null) {
            this.imageStickerView.setAlpha(alpha / 255f);
        }
    }

    /** The tapped text takes the colour (step 9), a sticker that takes a colour its tint (step 5). */
    public void setStickerColor(int color) {
        // Acts on imageStickerView2's current sticker; with none, or with a sticker that cannot
        // take a colour, only stickerColor changes.
        this.stickerColor = color;
        Sticker sticker = this.imageStickerView2.currentSticker;
        if (sticker instanceof TextSticker) {
            ((TextSticker) sticker).setTextColor(color);
            this.imageStickerView2.invalidate();
            new EditorActionHandler(this, 9, sticker, 3).onRunTask();
        } else if (sticker != null && sticker.colorChangeable) {
            this.imageStickerView2.applyStickerColor(color, sticker);
            new EditorActionHandler(this, 5, sticker, 3).onRunTask();
        }
    }

    /**
     * Mode 1 hides the watermark layout; any other mode shows it.
     */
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

    /**
     * Hides the slot border, so it is not part of a capture of the card.
     */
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

    /**
     * A null view is ignored.
     */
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

    /** Records a change of a video slot (EditorActionHandler kind 4, codes 15 to 19). */
    public void applyVideoLayer(int kind, ExoPlayerTextureView playerView) {
        // A null view records nothing.
        if (playerView != null) {
            new EditorActionHandler(this, kind, playerView, 4).onRunTask();
        }
    }

    public void addVideoSticker(int id) {
        this.focusedVideoId = id;
        // Removes by value with Integer.valueOf; a bare int would be taken as a list index.
        this.emptyVideoIds.remove(Integer.valueOf(id));
    }

    public void resetStickerVideos() {
        // Only entries that are players are touched; the same check guards pausePlayer.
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

    /**
     * Resets the music to none: no path, not replaced, length 0.
     */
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

    /** A video picked for the focused empty slot (BackgroundTask2 type 15) plays there and is recorded. */
    public static void handleVideoSelected(FlyerEditorFragment fragment, String videoPath) {
        // The progress closes first, so it does not stay up even when the video is dropped below.
        fragment.dismissProgressDialog();
        // The container's child index is id - 1, because slots were added in id order from 1.
        View slot = fragment.frameStickerContainer.getChildAt(fragment.focusedVideoId - 1);
        FrameImageSticker frame = null;
        for (FrameImageSticker each : fragment.frameData.getFrameVideoStickerJson()) {
            if (each.getId() != null && each.getId() == fragment.focusedVideoId) {
                // A copy is edited, so the template's own record changes only through the kind 18
                // record below.
                frame = fragment.gson.fromJson(fragment.gson.toJson(each), FrameImageSticker.class);
            }
        }
        if (slot == null || frame == null || videoPath == null || videoPath.isEmpty()) {
            return;
        }
        frame.setVideoStickerUrl(videoPath);
        ExoPlayerTextureView video = slot.findViewById(R.id.exoTextureView);
        // The picked video is placed fit-centre in the slot, within the card's design size.
        fragment.frameStickerContainer.restoreExoPlayer_onDraft(slot, frame, frame.getId(), fragment.lastRotation, fragment.lastScaleX, fragment.isDisableOriginalAudio);
        fragment.addVideoSticker(frame.getId());
        // Kind 2 attaches only the error listener to this slot's player.
        fragment.listenToPlayer(video, 2);
        fragment.applyVideoLayer(18, video);
    }

    /** A picked image becomes the editor's background image. */
    public void onImagePicked(String path) {
        // Recorded as a background change (kind 12) after it is shown.
        this.historyManager.setBackgroundImage(path);
        showBackground();
        new EditorActionHandler(this, 12, null, 3).onRunTask();
        dismissProgressDialog();
    }

    /**
     * Shows or hides the layer panel of the stickers and texts (stickerList, top layer first): a
     * long press drags a row (ListReorderCallback) and EditorCallbacks moves the layer on the card.
     */
    public void showLayers() {
        // Each call toggles the panel; fillLayerRows does nothing while it is hidden.
        boolean show = this.layerListView.getVisibility() != View.VISIBLE;
        this.layerListView.setVisibility(show ? View.VISIBLE : View.GONE);
        fillLayerRows();
    }

    /** The open layer panel's rows, built again for the layers drawn now (after undo and redo too). */
    private void fillLayerRows() {
        if (this.layerListView.getVisibility() != View.VISIBLE) {
            return;
        }
        // Built in reverse, so drawn ids [4,5,6] become rows 6, 5, 4.
        this.stickerList.clear();
        for (int i = this.imageStickerView2.stickers.size() - 1; i >= 0; i--) {
            Sticker sticker = this.imageStickerView2.stickers.get(i);
            this.stickerList.add(new Layer(sticker.id, sticker.type, sticker));
        }
        ReorderAdapter adapter = new ReorderAdapter(this.stickerList);
        adapter.listener = new EditorCallbacks(this, 1);
        adapter.layerToggles = new EditorDialogHandler(this, 0);
        // The previous helper is detached first, so only one ItemTouchHelper handles the list.
        if (this.layerTouchHelper != null) {
            this.layerTouchHelper.attachToRecyclerView(null);
        }
        this.layerTouchHelper = new ItemTouchHelper(new ListReorderCallback(adapter));
        adapter.clickHandler = this.layerTouchHelper;
        this.layerListView.setAdapter(adapter);
        this.layerTouchHelper.attachToRecyclerView(this.layerListView);
    }

    /** The Music control: the flyer's length and music, in the video time sheet. */
    public void openVideoTimeDialog() {
        // The sheet reads and writes the shared VideoMusicSettings, so the editor's current values
        // are copied in before it opens.
        VideoMusicSettings settings = VideoMusicSettings.getInstance();
        settings.trimDuration = this.templateDuration;
        settings.musicPath = this.audioPath;
        // The chosen length starts out equal to the music's full length.
        settings.musicDuration = settings.selectedDuration = this.audioDuration;
        settings.externalMusicOn = this.audioReplaced;
        settings.originalMusicOn = this.isDisableOriginalAudio;
        VideoTimeDialogFragment dialog = new VideoTimeDialogFragment();
        dialog.callback = this;
        dialog.show(getChildFragmentManager(), VideoTimeDialogFragment.class.getName());
    }

    /** The sheet's Yes: the export's length (-t) and its music, silenced after the music's length. */
    @Override
    public void m0() {
        // The sheet's float values are rounded; for example, a trim of 12.6 becomes a
        // templateDuration of 13.
        VideoMusicSettings settings = VideoMusicSettings.getInstance();
        this.templateDuration = Math.round(settings.trimDuration);
        this.audioPath = settings.musicPath;
        this.audioDuration = Math.round(settings.selectedDuration);
    }

    /** The music's length changed: m0 has already taken it. */
    @Override
    public void P() {
    }

    /** Which sound the export leaves out: the music (externalMuted) or the videos' own (originalMuted). */
    @Override
    public void r0(boolean externalMuted, boolean originalMuted) {
        // Only the flags are stored here; the export reads them later.
        this.audioReplaced = externalMuted;
        this.isDisableOriginalAudio = originalMuted;
    }

    /** The sheet's back: nothing changes. */
    @Override
    public void x0() {
    }

    /** Opens a feature-layout picker for a sticker, a cropped image, the background or a slot's video. */
    public void openPicker(int request) {
        // Nothing starts without an attached activity.
        if (this.activity == null || !isAdded()) {
            return;
        }
        boolean portrait = this.orientation == 1;
        Class<?> screen;
        Bundle bundle = new Bundle();
        bundle.putInt("orientation", this.orientation);
        // The sticker screen gets "logo_sticker_type" 1; every other screen gets the card's design
        // size as its sample and ratio.
        if (request == REQUEST_STICKER) {
            screen = portrait ? FeatureLayoutStickerActivityPortrait.class : FeatureLayoutStickerActivityLandscape.class;
            bundle.putInt("logo_sticker_type", 1);
        } else {
            // REQUEST_IMAGE and REQUEST_VIDEO have their own screens; any other code opens the
            // background screens.
            screen = request == REQUEST_IMAGE
                    ? (portrait ? ImageStickerActivityPortrait.class : ImageStickerActivityLandscape.class)
                    : request == REQUEST_VIDEO ? (portrait ? VideoStickerActivityPortrait.class : VideoStickerActivityLandscape.class)
                    : (portrait ? FeatureLayoutBackgroundActivityPortrait.class : FeatureLayoutBackgroundActivityLandscape.class);
            bundle.putFloat("sample_width", this.lastRotation);
            bundle.putFloat("sample_height", this.lastScaleX);
            bundle.putFloat("image_ratio_width", this.lastRotation);
            bundle.putFloat("image_ratio_height", this.lastScaleX);
        }
        Intent intent = new Intent(this.activity, screen);
        intent.putExtra("bundle", bundle);
        // Started on the activity, so the result goes to the host first, which hands it on to this
        // fragment.
        this.activity.startActivityForResult(intent, request);
    }

    /** The host activity hands on the pickers' results with their own request codes. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel or an empty result changes nothing.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        String path = data.getStringExtra("img_path");
        Sticker text = this.imageStickerView2.currentSticker;
        // Only a text selected in imageStickerView2 can take a font.
        if (requestCode == REQUEST_FONT && text instanceof TextSticker) {
            ((TextSticker) text).setFont(data.getStringExtra("font_path"));
            ((TextSticker) text).setText(((TextSticker) text).text); // the box fits the font where the alignment holds it
            this.imageStickerView2.invalidate();
            new EditorActionHandler(this, 9, text, 3).onRunTask();
        }
        // An empty path adds nothing; a new layer takes the next id after lastId, which puts it
        // above restoredId so LayerHistory records it as added.
        if (requestCode == REQUEST_STICKER || requestCode == REQUEST_IMAGE) {
            if (path != null && !path.isEmpty()) {
                StickerView layer = requestCode == REQUEST_IMAGE ? this.imageStickerView : this.imageStickerView2;
                loadBitmap(path, bitmap -> {
                    ImageSticker sticker = new ImageSticker(new BitmapDrawable(getResources(), bitmap));
                    sticker.stickerImage = path.startsWith("/") ? MediaFileUtils.toFileUriString(path) : path; // the screens read a device picture as file://
                    // Only stickers that go into imageStickerView2 can take a colour.
                    sticker.setColorChangeable(layer == this.imageStickerView2);
                    layer.addImageSticker(sticker, ++this.lastId);
                });
            }
        } else if (requestCode == REQUEST_BACKGROUND) {
            if (path != null && !path.isEmpty()) {
                onImagePicked(path);
            } else {
                // The background screen returns either an image path or a colour, with white as
                // the default.
                new ObjectTagHolder(0, 3, this).onColorChanged(data.getIntExtra("bg_color", Color.WHITE));
            }
        } else if (requestCode == UCrop.REQUEST_CROP && this.selectedSticker != null) {
            // A crop result is applied only when a sticker was selected.
            String cropped = UCrop.getOutput(data).getPath();
            Sticker source = this.selectedSticker;
            loadBitmap(cropped, bitmap -> new StickerCropCallback(this, source, cropped, true, this.imageStickerView)
                    .onLoaded(new BitmapDrawable(getResources(), bitmap)));
        } else if (requestCode == REQUEST_VIDEO && path != null) {
            MediaSource video = new MediaSource();
            // The path of the returned URI string is kept; BackgroundTask2 type 15 then ends in
            // handleVideoSelected.
            video.path = Uri.parse(path).getPath();
            new BackgroundTask2(15, new StopEditingListener(this), video).run();
        }
    }

    /** Records the layers that a sticker view gains, moves or loses (EditorActionHandler kind 3). */
    private final class LayerHistory implements PlayerListener {
        private final StickerView layer;

        LayerHistory(StickerView layer) {
            this.layer = layer;
        }

        /**
         * Step 0 is added, 1 changed, 2 removed; the base is 0 for image stickers, 4 for stickers
         * and 8 for texts, so a moved text is 9 and a removed sticker is 6.
         */
        private void record(Sticker sticker, int step) {
            selectedSticker = sticker;
            // Redrawn layers (id up to restoredId) are not recorded as added, but their moves and
            // removals are.
            if (step > 0 || sticker.id > restoredId) {
                int base = sticker instanceof TextSticker ? 8 : this.layer == imageStickerView ? 0 : 4;
                new EditorActionHandler(FlyerEditorFragment.this, base + step, sticker, 3).onRunTask();
            }
        }

        @Override
        public void onStickerAdded(Sticker sticker) {
            if (sticker.id <= restoredId) {
                this.layer.currentSticker = null; // a layer drawn again (a load, undo, redo) is not the user's choice
            }
            record(sticker, 0);
        }

        @Override
        public void onStickerDragFinished(Sticker sticker) {
            record(sticker, 1);
        }

        @Override
        public void onStickerZoomFinished(Sticker sticker) {
            record(sticker, 1);
        }

        @Override
        public void onStickerRemoved(Sticker sticker) {
            record(sticker, 2);
        }

        @Override
        public void onStickerUpdated(Sticker sticker) {
            record(sticker, 1);
        }

        /** A tapped text opens the words panel on it; a tapped sticker that takes a colour, the colours. */
        @Override
        public void onStickerClicked(Sticker sticker) {
            // Any tap selects the sticker; a text fills the words panel with its current text.
            selectedSticker = sticker;
            if (sticker instanceof TextSticker) {
                textInput.setText(((TextSticker) sticker).text);
                textPanel.setVisibility(View.VISIBLE);
            } else if (sticker.colorChangeable) {
                colorPanel.setVisibility(View.VISIBLE);
            }
        }

        /** A double tap crops a picture of the card (uCrop); StickerCropCallback puts the crop in its place. */
        @Override
        public void onStickerDoubleTapped(Sticker sticker) {
            selectedSticker = sticker;
            String image = sticker.stickerImage;
            // Only pictures in the image view with a known source can be cropped.
            if (this.layer == imageStickerView && image != null && !image.isEmpty() && activity != null) {
                // A string containing "://" is parsed as a URI; anything else is treated as a file
                // path.
                Uri source = image.contains("://") ? Uri.parse(image) : Uri.fromFile(new File(image));
                // The time-stamped name gives every crop its own output file.
                File crop = new File(activity.getFilesDir(), "U_Crop_Image_" + System.currentTimeMillis() + ".png");
                // uCrop returns through the activity with UCrop.REQUEST_CROP, capped at 1024 by
                // 1024.
                UCrop.of(source, Uri.fromFile(crop)).withMaxResultSize(1024, 1024).start(activity);
            }
        }

        @Override
        public void onPlaybackChanged(boolean isPlaying, ExoPlayerTextureView view) {
        }

        @Override
        public void onVideoReleased(ExoPlayerTextureView view) {
        }

        @Override
        public void onVideoSelected(ExoPlayerTextureView view) {
        }

        @Override
        public void onVideoFocused(int videoId, ExoPlayerTextureView view) {
        }
    }

    /** Adds a text in the middle of the card; LayerHistory records it as an added text (8). */
    public void addText() {
        // Centred on the design size; for example, a card 1080 wide and a text 400 wide put x at
        // 340.
        TextSticker text = TextSticker.newText(this.activity, getString(R.string.card_editor_new_text), this.lastRotation);
        this.imageStickerView2.addSticker(text, ++this.lastId, (this.lastRotation - text.getWidth()) / 2f,
                (this.lastScaleX - text.getHeight()) / 2f, this.lastRotation, this.lastScaleX, 0);
    }

    /** The words panel's Done: the tapped text takes the typed words (step 9); an empty entry changes nothing. */
    public void applyTextInput() {
        String value = this.textInput.getText().toString();
        Sticker sticker = this.imageStickerView2.currentSticker;
        // Whitespace-only or unchanged words record nothing, but the panel closes in every case.
        if (sticker instanceof TextSticker && !value.trim().isEmpty() && !value.equals(((TextSticker) sticker).text)) {
            ((TextSticker) sticker).setText(value);
            this.imageStickerView2.invalidate();
            new EditorActionHandler(this, 9, sticker, 3).onRunTask();
        }
        this.textPanel.setVisibility(View.GONE);
    }

    public void showMessage(String message) {
        // Toasts only while attached, and never for a null message.
        if (this.activity != null && isAdded() && message != null) {
            Toast.makeText(this.activity, message, Toast.LENGTH_SHORT).show();
        }
    }

    public void showSaveProgress() {
        if (this.activity == null || !isAdded()) {
            return;
        }
        // Created on the first call and reused afterwards.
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
            // Shown as a percentage, for example "42%".
            fragment.durationText3.setText(progress + "%");
        }
    }

    public void dismissProgressDialog() {
        // Checks isShowing, so calling this when nothing is shown is harmless.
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

    /** Saves the design into the designs table; a non-empty preview becomes its sample image. */
    public void saveTemplate(String previewUri) {
        if (this.frameData == null) {
            return;
        }
        // The duration is written into the template before MultiTypeHolder2 kind 15 stores it;
        // afterwards there are no unsaved changes.
        this.frameData.setTemplateDuration(this.templateDuration);
        new MultiTypeHolder2(15, previewUri, this).applyTemplateSettings();
        this.hasChanges = false;
    }

    /**
     * The choices of Save: export the flyer, preview it (screen 15), save it as an image (screen 17),
     * take the watermark off (14, premium) or put it back (15).
     */
    public void showSaveDialog() {
        if (this.activity == null || !isAdded()) {
            return;
        }
        LinearLayout layout = new LinearLayout(this.activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Labels and actions pair up by index, so both arrays must stay the same length and order.
        boolean marked = this.controlsLayout.getVisibility() == View.VISIBLE;
        String[] labels = {getString(R.string.editor_save), getString(R.string.editor_preview), getString(R.string.editor_save_image),
                getString(marked ? R.string.flyer_watermark_off : R.string.flyer_watermark_on), getString(R.string.editor_close)};
        View.OnClickListener[] actions = {v -> exportFlyer(), new DialogButtonListener(this, 16),
                new DialogButtonListener(this, 17), new DialogButtonListener(this, marked ? 14 : 15), new DialogButtonListener(this, 13)};
        for (int i = 0; i < labels.length; i++) {
            TextView option = new TextView(this.activity);
            option.setText(labels[i]);
            option.setPadding(32, 24, 32, 24);
            option.setOnClickListener(actions[i]);
            layout.addView(option);
        }
        this.confirmDialog = new AlertDialog.Builder(this.activity).setView(layout).create();
        this.confirmDialog.show();
    }

    /** The flyer with its videos goes to ffmpeg (VideoExportTask); a card without one is saved as a picture. */
    public void exportFlyer() {
        if (this.confirmDialog != null) {
            this.confirmDialog.dismiss();
        }
        ArrayList<FrameImageSticker> videos = new ArrayList<>();
        // Only slots with a video URL take part in the export.
        for (FrameImageSticker frame : this.frameData.getFrameVideoStickerJson()) {
            if (frame.getVideoStickerUrl() != null && !frame.getVideoStickerUrl().isEmpty()) {
                videos.add(frame);
            }
        }
        // The watermark's Remove control is no part of the picture.
        this.addImageButton2.setVisibility(View.GONE);
        if (!videos.isEmpty()) {
            // Any slot with a video sends the flyer to VideoExportTask; the Remove control is
            // shown again once run returns.
            new VideoExportTask(this, true, videos, 1, new float[1], new float[1], new float[1], new float[1], new boolean[1]).run();
            this.addImageButton2.setVisibility(View.VISIBLE);
            return;
        }
        // At least 1 by 1, because Bitmap.createBitmap rejects a zero size, for example before
        // layout.
        Bitmap card = Bitmap.createBitmap(Math.max(1, this.cardView.getWidth()), Math.max(1, this.cardView.getHeight()), Bitmap.Config.ARGB_8888);
        this.cardView.draw(new Canvas(card));
        this.addImageButton2.setVisibility(View.VISIBLE);
        new ShareImageTask(this, 1).execute(card);
    }

    /** Opens the share screen for the saved picture. */
    public void executeAsyncTask(String path) {
        // Needs an attached activity to start the share screen.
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
        // Screen 4 of BaseFragmentActivity, with an empty bundle.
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
        // The label index is the DialogButtonListener kind: 0 close, 1 remove, 2 move.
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
        // The position kinds run 8 + i, so Centre is 12.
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

    /** The empty video slot focusedVideoId was tapped (alignIndex 4): its video is picked by the video sticker screens. */
    public void handleBackAction() {
        openPicker(REQUEST_VIDEO);
    }

    /** Leaving the editor asks first when there are unsaved changes. */
    public void handleBackNavigation() {
        if (this.activity == null) {
            return;
        }
        // With no unsaved changes, the editor closes at once.
        if (!this.hasChanges) {
            this.activity.finish();
            return;
        }
        ConfirmDialog dialog = ConfirmDialog.newInstance(getString(R.string.dialog_confirm),
                getString(R.string.screens_leave_editor), getString(R.string.screens_yes), getString(R.string.no));
        dialog.dialogListener = (ClickListener2) (d, which) -> {
            d.dismiss();
            // -1 is DialogInterface.BUTTON_POSITIVE; the players pause before the activity
            // finishes.
            if (which == -1 && this.activity != null) {
                pausePlayer();
                this.activity.finish();
            }
        };
        Dialog shown = dialog.createDialog(this.activity);
        if (shown != null) {
            shown.show();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Every slot's player pauses along with the screen.
        pausePlayer();
    }

    @Override
    public void onDestroyView() {
        releaseVideos();
        // Forgetting the drawn slots makes a recreated view rebuild them instead of skipping them.
        this.shownFrames = null;
        dismissProgressDialog();
        super.onDestroyView();
    }
}
