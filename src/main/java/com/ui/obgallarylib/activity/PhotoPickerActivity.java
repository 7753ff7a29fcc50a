/*
 * Builds the picker screen from intent extras and previews the template as the grid loads. The
 * flow is: read the limits, set up the toolbar and grid, start gallery loader 1, and apply any
 * preselected paths. Then lock and clear the three sticker containers and fill them from the
 * template. Some layers are decoded at once from assets or files, while others arrive later
 * through ImageLoader callbacks. reEditId is shared by all the sticker code: at -1, stickers are
 * placed from stored positions, and otherwise only text is rebuilt, from stored matrix values.
 * Back and Next both go through finishWithResult, and onDestroy releases the loader that onCreate
 * started.
 */
package com.ui.obgallarylib.activity;

import android.app.Activity;
import android.app.LoaderManager;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.gson.Gson;
import com.ui.view.MyCardViewEditor;
import com.ui.view.sticker.StickerView;
import com.videoflyermaker.R;

import java.io.InputStream;
import java.util.ArrayList;

import unnamed.ActivityRunnable;
import unnamed.AdManager;
import unnamed.AdPosition;
import unnamed.Album;
import unnamed.AppUtils;
import unnamed.BaseCompatActivity;
import unnamed.BitmapUtils;
import androidx.core.content.ContextCompat;
import unnamed.DisplayUtils;
import unnamed.ImageSticker;
import unnamed.GalleryHelper;
import unnamed.GridSpacingDecoration;
import unnamed.ImageErrorListener;
import unnamed.ImageLoadListener;
import unnamed.ImageLoader;
import unnamed.ImageStickerJson;
import com.bumptech.glide.Priority;
import unnamed.PathUtils;
import unnamed.PickerPhotoAdapter;
import unnamed.SelectedItem;
import unnamed.PickerSettings;
import unnamed.ScreenMetrics;
import unnamed.PresenterHolder;
import unnamed.ApiConstants;
import unnamed.StickerBitmapListener;
import unnamed.StickerJson;
import unnamed.FlyerTemplate;
import unnamed.TextJson;
import unnamed.TextSticker;
import unnamed.ToolbarTheme;
import unnamed.ToolbarThemeProvider;
import unnamed.ViewClickListener;

/**
 * Gallery picker that also previews a template behind the grid: frame, background, image stickers,
 * logos and text are rebuilt from a FlyerTemplate. It returns the selected paths together with the
 * template object.
 */
public class PhotoPickerActivity extends BaseCompatActivity implements View.OnClickListener {
    /**
     * Selection mode, maximum selectable count and grid column count, all read from intent extras
     * in onCreate.
     */
    public int mode;
    public RecyclerView recyclerView;
    public final GalleryHelper galleryHelper;
    public FrameLayout bannerAdView;
    public int maxCount;
    public LinearLayout emptyView;
    public int rowCount;
    /**
     * Starts as an empty list. onCreate replaces it with the template's own image-sticker list,
     * and addImageStickers iterates it.
     */
    public ArrayList imageStickers;
    /**
     * The template received from the caller. Stickers are built from this object, and it is the
     * one put back into the result.
     */
    public FlyerTemplate selectedJsonObj;
    /**
     * A Gson deep copy of selectedJsonObj. It stays null if serialization fails.
     */
    public FlyerTemplate copiedJsonObj;
    /**
     * -1 unless the intent supplies "re_edit_id". Any other value skips image and logo stickers
     * and changes how text is placed.
     */
    public int reEditId;
    public AssetManager assetManager;
    public Toolbar toolbar;
    public Button backButton;
    public TextView nextButton;
    public boolean showCamera;
    /**
     * Shared by the gallery helper as its selection listener and by the adapter as its pickerHost.
     */
    public final PresenterHolder clickListener;
    public ImageLoader imageLoader;
    /**
     * Screen scale from DisplayUtils. It divides template text sizes and is passed to addSticker
     * for asset stickers.
     */
    public float screenScale;
    public MyCardViewEditor hostCardView;
    public StickerView stickerContainer;
    public StickerView logoContainer;
    public StickerView textContainer;
    public ImageView bgImageView;
    public ImageView frameImageView;

    public PhotoPickerActivity() {
        this.showCamera = false;
        this.galleryHelper = new GalleryHelper();
        this.imageStickers = new ArrayList();
        new ArrayList();
        this.reEditId = -1;
        this.clickListener = new PresenterHolder(this, 4);
    }

    /**
     * Builds a text sticker styled by the JSON. Each step that may fail is isolated so that the
     * sticker is still returned.
     */
    public final TextSticker createTextSticker(final TextJson textJson) {
        final TextSticker textSticker = new TextSticker(this);
        textSticker.text = textJson.getText();
        // If the color fails to parse, the shadow and opacity calls after it in this block are
        // skipped too.
        try {
            textSticker.setTextColor(Color.parseColor(AppUtils.withHashPrefix(textJson.getColor())));
            textSticker.setShadow(textJson.getShadowDistance(), Color.parseColor(AppUtils.withHashPrefix(textJson.getShadowColor())));
            textSticker.setOpacity(textJson.getOpacity());
        } catch (Throwable t) {
            textJson.getColor();
            t.printStackTrace();
        }
        int alignInt;
        // A null alignment falls back to 2.
        if (textJson.getTextAlign() != null) {
            alignInt = textJson.getTextAlign();
        } else {
            alignInt = 2;
        }
        textSticker.setTextAlign(alignInt);
        if (textJson.getFontName() != null && textJson.getFontName().length() > 0) {
            try {
                final String fontName = textJson.getFontName();
                // Upper-case extensions are lowered before the asset lookup, e.g. "fonts/A.TTF"
                // becomes "fonts/A.ttf". On failure the default typeface stays and fontName is
                // left unset.
                final Typeface typeface = Typeface.createFromAsset(this.assetManager, textJson.getFontName().replace("TTF", "ttf").replace("OTF", "otf"));
                textSticker.textPaint.setTypeface(typeface);
                textSticker.fontName = fontName;
            } catch (Throwable t) {
                textJson.getFontName();
                t.printStackTrace();
            }
        }
        // Converts template units to pixels. Example: size 60, screenScale 2 and scaledDensity 3
        // give 60 / 2 * 3 = 90 px. The unscaled size is kept in textSize.
        final float textSize = textJson.getSize() / this.screenScale * this.getResources().getDisplayMetrics().scaledDensity;
        textJson.getSize();
        textSticker.textPaint.setTextSize(textSize);
        textSticker.textSize = textJson.getSize();
        // Bounds are measured first so the transparent placeholder drawable below can take the
        // text's width and height.
        textSticker.updateBounds();
        textSticker.getWidth();
        textSticker.getHeight();
        final ShapeDrawable shapeDrawable = new ShapeDrawable(new RectShape());
        shapeDrawable.setIntrinsicWidth(textSticker.getWidth());
        shapeDrawable.setIntrinsicHeight(textSticker.getHeight());
        shapeDrawable.getPaint().setColor(0);
        textSticker.setDrawable(shapeDrawable);
        // Measured again now that the drawable is attached.
        textSticker.updateBounds();
        textSticker.getWidth();
        textSticker.getHeight();
        return textSticker;
    }

    /**
     * Rebuilds stickerContainer from the imageStickers field. The argument only supplies the
     * canvas size and the offline flag, not the sticker list.
     */
    public final void addImageStickers(FlyerTemplate imageJsonObj) {
        stickerContainer.removeAllStickers();

        if (imageJsonObj != null) {
            try {
                final float width = imageJsonObj.getWidth();
                final float height = imageJsonObj.getHeight();
                // A zero canvas dimension shows an error and leaves the container empty.
                if (width == 0.0f || height == 0.0f) {
                    AppUtils.showSnackbar(this, hostCardView, R.string.err_process_img);
                    return;
                }

                imageStickers.toString();

                for (ImageStickerJson imageStickerJsonObj : (ArrayList<ImageStickerJson>) imageStickers) {
                    // Entries that are null or have an empty image name are skipped.
                    if (imageStickerJsonObj == null || imageStickerJsonObj.getImageStickerImage() == null || imageStickerJsonObj.getImageStickerImage().length() <= 0) {
                        continue;
                    }

                    final float width2 = imageStickerJsonObj.getWidth();
                    final float height2 = imageStickerJsonObj.getHeight();
                    if (reEditId == -1) {
                        final float xPos = imageStickerJsonObj.getXPos();
                        final float yPos = imageStickerJsonObj.getYPos();
                        final double angle = imageStickerJsonObj.getAngle();

                        // Local files are decoded and scaled to the sticker size in this call. A
                        // null bitmap is skipped without an error message.
                        if (imageStickerJsonObj.getImageStickerImage().startsWith("file://")) {
                            final Bitmap previewImageSameAsPreviewBitmap = BitmapUtils.scaleBitmap(
                                    BitmapFactory.decodeFile(imageStickerJsonObj.getImageStickerImage().replace("file://", "")),
                                    width2, height2);
                            if (previewImageSameAsPreviewBitmap != null) {
                                final Drawable drawable = new BitmapDrawable(getResources(), previewImageSameAsPreviewBitmap);
                                final ImageSticker ddsStickerDrawable = new ImageSticker(drawable);
                                stickerContainer.addSticker(ddsStickerDrawable, 0, xPos, yPos, width, height, screenScale, angle, false);
                            }
                        } else {
                            if (imageJsonObj.getIsOffline() == 0) { // online/download
                                final String base = ApiConstants.imageBaseUrl + imageStickerJsonObj.getImageStickerImage();
                                // Remote images are added later by the listener, which receives
                                // the sticker and canvas geometry.
                                imageLoader.loadImage(base,
                                        new StickerBitmapListener(this, width2, height2, xPos, yPos, width, height, angle, 0),
                                        new ImageErrorListener(17),
                                        Priority.IMMEDIATE);

                            }
                            // offline/asset
                            else {
                                // Asset images are added in this call, and a failed open jumps to
                                // the catch below, which stops all later entries.
                                final InputStream inputStream = getAssets().open(imageStickerJsonObj.getImageStickerImage());
                                final ImageSticker ddsStickerDrawable = new ImageSticker(Drawable.createFromStream(inputStream, null), width2, height2);
                                inputStream.close();
                                stickerContainer.addSticker(ddsStickerDrawable, 0, xPos, yPos, width, height, screenScale, angle, true);
                            }
                        }
                    }
                }
            } catch (Throwable t) {
                t.printStackTrace();
                AppUtils.showSnackbar(this, hostCardView, R.string.err_process_img);
            }
        }
    }

    /**
     * Null or empty URIs are ignored, so frame or background views stay blank.
     */
    public final void loadImage(final ImageView imageView, final String uri) {
        if (uri != null && uri.length() != 0) {
            imageLoader.loadIntoView(imageView, uri, new ImageLoadListener(15));
        }
    }

    /**
     * Back still returns the current selection, marked RESULT_CANCELED.
     */
    @Override
    public final void onBackPressed() {
        finishWithResult(galleryHelper.getSelectedItems(), Activity.RESULT_CANCELED);
    }

    @Override
    public void onClick(final View view) {
        int id = view.getId();
        // The Back button finishes without setting a result intent, unlike the system back key and
        // Next.
        if (id != R.id.btnBack) {
            if (id == R.id.btnNext) {
                final ArrayList selected = galleryHelper.getSelectedItems();
                selected.size();
                finishWithResult(selected, Activity.RESULT_OK);
            }
        } else {
            finish();
        }
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);

        // Defaults: single mode 1, max 1 selection, 4 columns and no camera.
        mode = getIntent().getIntExtra("PARAM_MODE", 1);
        getIntent().getIntExtra("PARAM_MIN_COUNT", -1);
        maxCount = getIntent().getIntExtra("PARAM_MAX_COUNT", 1);
        rowCount = getIntent().getIntExtra("PARAM_ROW_COUNT", 4);
        showCamera = getIntent().getBooleanExtra("PARAM_SHOW_CAMERA", false);
        selectedJsonObj = (FlyerTemplate) getIntent().getSerializableExtra("selected_json_obj");
        reEditId = getIntent().getIntExtra("re_edit_id", -1);

        imageLoader = new ImageLoader(this.getApplicationContext());

        assetManager = getApplicationContext().getAssets();
        screenScale = DisplayUtils.getScreenScale(this);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        try {
            // Zero theme values leave the toolbar's own title color or icon in place. If reading
            // the theme throws, white text and ic_back are applied instead.
            if (ToolbarThemeProvider.getToolbarTheme() != null) {
                ToolbarTheme toolbarTheme = ToolbarThemeProvider.getToolbarTheme();
                int titleColor = toolbarTheme.titleTextColor;
                if (titleColor != 0) {
                    toolbar.setTitleTextColor(titleColor);
                }
                int navigationIcon = toolbarTheme.navigationIconRes;
                if (navigationIcon != 0) {
                    toolbar.setNavigationIcon(navigationIcon);
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
            toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
            toolbar.setNavigationIcon(R.drawable.ic_back);
        }
        toolbar.setNavigationOnClickListener(new ViewClickListener(this, 17));

        emptyView = (LinearLayout) this.findViewById(R.id.emptyView);
        backButton = (Button) this.findViewById(R.id.btnBack);
        nextButton = (TextView) this.findViewById(R.id.btnNext);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        hostCardView = (MyCardViewEditor) findViewById(R.id.layoutFHostFront);
        stickerContainer = (StickerView) findViewById(R.id.stickerContainer);
        logoContainer = (StickerView) findViewById(R.id.logoContainer);
        textContainer = (StickerView) findViewById(R.id.textContainer);
        bgImageView = (ImageView) findViewById(R.id.bgImageView);
        frameImageView = (ImageView) findViewById(R.id.frameImageView);
        nextButton.setVisibility(View.VISIBLE);
        nextButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        final GridLayoutManager layoutManager = new GridLayoutManager(this, rowCount);
        recyclerView.setLayoutManager(layoutManager);
        final GridSpacingDecoration itemDecoration = new GridSpacingDecoration();
        // Spacing is one density-scaled pixel, rounded up, e.g. density 2.75 gives 3 px.
        itemDecoration.spacing = (int) Math.ceil(ScreenMetrics.density * 1.0F);
        recyclerView.addItemDecoration(itemDecoration);

        // The helper and adapter are wired together here, and both hold the same selection
        // listener. maxCount on the adapter limits selection.
        if (!showCamera) {
            this.galleryHelper.activity = this;
            this.galleryHelper.loaderManager = getLoaderManager();
            this.galleryHelper.selectionListener = this.clickListener;
            final PickerPhotoAdapter adapter = new PickerPhotoAdapter(this, this.mode, this.rowCount);
            this.galleryHelper.adapter = adapter;
            adapter.pickerHost = this.galleryHelper.selectionListener;
            adapter.maxCount = this.maxCount;
            this.recyclerView.setAdapter(adapter);
        }
        // Loader id 1 matches the destroyLoader call in onDestroy. The first album shown is all
        // media, under the "recent" title.
        final Album album = new Album(Album.ALBUM_ID_ALL, getString(R.string.obgallerylib_album_recent));
        final Bundle loaderArgs = new Bundle();
        loaderArgs.putParcelable("ARGS_ALBUM", album);
        this.galleryHelper.loaderManager.initLoader(1, loaderArgs, this.galleryHelper);

        final Parcelable extra = getIntent().getParcelableExtra("PARAM_FILE_CHOOSE_INTERCEPTOR");
        PickerSettings.setFileChooseInterceptor(extra);

        final ArrayList<String> list = getIntent().getStringArrayListExtra("PARAM_SELECTED");
        // Preselected paths replace the adapter's selection before the grid redraws.
        if (list != null && list.size() > 0) {
            list.size();

            final PickerPhotoAdapter adapter = this.galleryHelper.adapter;
            adapter.selectedItems.clear();
            for (final String anObject : list) {
                adapter.selectedItems.add(new SelectedItem(anObject));
            }
            adapter.notifyDataSetChanged();
        }

        emptyView.setVisibility(View.GONE);

        FlyerTemplate shared = null;
        try {
            // A JSON round trip gives an independent copy, so later edits to one object do not
            // affect the other.
            final String json = new Gson().toJson(selectedJsonObj);
            shared = new Gson().fromJson(json, FlyerTemplate.class);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        copiedJsonObj = shared;
        // Refers to the original selectedJsonObj, not the Gson copy.
        final FlyerTemplate cloneJsonTemplate = selectedJsonObj;

        // All three layers start with default icons, bounds checking, a locked state and no
        // stickers. The text layer also gets a transparent background.
        logoContainer.loadDefaultIcons();
        logoContainer.enableBoundsCheck();
        logoContainer.setLocked(true);
        logoContainer.removeAllStickers();

        stickerContainer.loadDefaultIcons();
        stickerContainer.enableBoundsCheck();
        stickerContainer.setLocked(true);
        stickerContainer.removeAllStickers();

        this.textContainer.loadDefaultIcons();
        this.textContainer.setBackgroundColor(0);
        this.textContainer.enableBoundsCheck();
        this.textContainer.setLocked(true);
        this.textContainer.removeAllStickers();

        // a template without a valid size skips the animation and the delayed task
        loadTemplate:
        {
            // When no template is given, nothing is drawn and no animation runs, but the delayed
            // task below is still posted.
            if (cloneJsonTemplate != null) {
                try {
                    // --  frame ---
                    if (cloneJsonTemplate.getFrameJson() != null && cloneJsonTemplate.getFrameJson().getFrameImage() != null && cloneJsonTemplate.getFrameJson().getFrameImage().length() > 0) {
                        // Online templates prefix the server base URL. Offline ones use the stored
                        // path as is.
                        if (cloneJsonTemplate.getIsOffline() == 0) { // online/download
                            loadImage(frameImageView, ApiConstants.imageBaseUrl + cloneJsonTemplate.getFrameJson().getFrameImage());
                        } else {
                            loadImage(frameImageView, cloneJsonTemplate.getFrameJson().getFrameImage());
                        }
                    }

                    // --  background ---
                    if (cloneJsonTemplate.getBackgroundJson() != null && cloneJsonTemplate.getBackgroundJson().getBackgroundImage() != null && cloneJsonTemplate.getBackgroundJson().getBackgroundImage().length() > 0) {
                        if (cloneJsonTemplate.getIsOffline() == 0) { // online/download
                            loadImage(bgImageView, ApiConstants.imageBaseUrl + cloneJsonTemplate.getBackgroundJson().getBackgroundImage());
                        } else {
                            loadImage(bgImageView, cloneJsonTemplate.getBackgroundJson().getBackgroundImage());
                        }
                    }

                    final float width = cloneJsonTemplate.getWidth();
                    final float height = cloneJsonTemplate.getHeight();

                    // Every sticker placement below scales against these template dimensions, so a
                    // zero value would leave no usable scale.
                    if (width == 0.0f || height == 0.0f) {
                        AppUtils.showSnackbar(this, hostCardView, R.string.err_process_img);
                        break loadTemplate;
                    }

                    stickerContainer.baseWidth = width;
                    stickerContainer.baseHeight = height;
                    logoContainer.baseWidth = width;
                    logoContainer.baseHeight = height;
                    this.textContainer.baseWidth = width;
                    this.textContainer.baseHeight = height;
                    // Example: a 1080 x 1920 template gives an aspect ratio of 0.5625.
                    hostCardView.setAspectRatio(width / height, width, height);

                    // -- Image sticker ---
                    imageStickers.clear();
                    if (cloneJsonTemplate.getImageStickerJson() != null) {

                        // From here on the field points at the template's own list, so
                        // addImageStickers sees the same entries.
                        imageStickers = cloneJsonTemplate.getImageStickerJson();
                        if (imageStickers != null && imageStickers.size() > 0) {

                            imageStickers.toString();

                            for (ImageStickerJson imageStickerJsonObj : (ArrayList<ImageStickerJson>) imageStickers) {
                                if (imageStickerJsonObj == null || imageStickerJsonObj.getImageStickerImage() == null || imageStickerJsonObj.getImageStickerImage().length() <= 0) {
                                    continue;
                                }

                                final float width2 = imageStickerJsonObj.getWidth();
                                final float height2 = imageStickerJsonObj.getHeight();
                                if (reEditId == -1) {
                                    final float xPos = imageStickerJsonObj.getXPos();
                                    final float yPos = imageStickerJsonObj.getYPos();
                                    final double angle = imageStickerJsonObj.getAngle();

                                    if (imageStickerJsonObj.getImageStickerImage().startsWith("file://")) {

                                        imageLoader.loadBitmapFromPath(PathUtils.toFilePath(imageStickerJsonObj.getImageStickerImage()),
                                                width2, height2,
                                                new StickerBitmapListener(this, width2, height2, xPos, yPos, width, height, angle, 1),
                                                new ImageErrorListener(18),
                                                Priority.IMMEDIATE);

                                    } else if (cloneJsonTemplate.getIsOffline() == 0) { // online/download
                                        final String base = ApiConstants.imageBaseUrl + imageStickerJsonObj.getImageStickerImage();
                                        imageLoader.loadImage(base,
                                                new StickerBitmapListener(this, width2, height2, xPos, yPos, width, height, angle, 2),
                                                new ImageErrorListener(19),
                                                Priority.IMMEDIATE);

                                    }
                                    // offline/asset
                                    else {
                                        final InputStream inputStream = getAssets().open(imageStickerJsonObj.getImageStickerImage());
                                        final ImageSticker ddsStickerDrawable = new ImageSticker(Drawable.createFromStream(inputStream, null), width2, height2);
                                        inputStream.close();
                                        stickerContainer.addSticker(ddsStickerDrawable, 0, xPos, yPos, width, height, screenScale, angle, true);
                                    }
                                }
                            }
                        }
                    }

                    // -- logo/sticker ---
                    if (cloneJsonTemplate.getStickerJson() != null) {
                        ArrayList<StickerJson> stickerJson = cloneJsonTemplate.getStickerJson();

                        if (stickerJson != null && stickerJson.size() > 0) {

                            stickerJson.toString();

                            for (StickerJson stickerJsonObj : stickerJson) {
                                if (stickerJsonObj == null || stickerJsonObj.getStickerImage() == null || stickerJsonObj.getStickerImage().length() <= 0) {
                                    continue;
                                }

                                final float width3 = stickerJsonObj.getWidth();
                                final float height3 = stickerJsonObj.getHeight();
                                // Logos follow the same three paths as image stickers but go into
                                // logoContainer.
                                if (reEditId == -1) {
                                    final float xPos = stickerJsonObj.getXPos();
                                    final float yPos = stickerJsonObj.getYPos();
                                    final double angle = stickerJsonObj.getAngle();

                                    if (stickerJsonObj.getStickerImage().startsWith("file://")) {
                                        imageLoader.loadBitmapFromPath(PathUtils.toFilePath(stickerJsonObj.getStickerImage()),
                                                width3, height3,
                                                new StickerBitmapListener(this, width3, height3, xPos, yPos, width, height, angle, 3),
                                                new ImageErrorListener(20),
                                                Priority.IMMEDIATE);

                                    } else if (cloneJsonTemplate.getIsOffline() == 0) { // online/download

                                        final String base = ApiConstants.imageBaseUrl + stickerJsonObj.getStickerImage();
                                        imageLoader.loadImage(base,
                                                new StickerBitmapListener(this, width3, height3, xPos, yPos, width, height, angle, 4),
                                                new ImageErrorListener(21),
                                                Priority.IMMEDIATE);


                                    }
                                    // offline/asset
                                    else {
                                        final InputStream inputStream = getAssets().open(stickerJsonObj.getStickerImage());
                                        final ImageSticker ddsStickerDrawable = new ImageSticker(Drawable.createFromStream(inputStream, null), width3, height3);
                                        inputStream.close();
                                        logoContainer.addSticker(ddsStickerDrawable, 0, xPos, yPos, width, height, screenScale, angle, true);
                                    }
                                }
                            }
                        }
                    }

                    // --  text ---
                    if (cloneJsonTemplate.getTextJson() != null) {
                        final ArrayList<TextJson> textJson = cloneJsonTemplate.getTextJson();
                        for (final TextJson textJsonObj : textJson) {
                            if (textJsonObj == null || textJsonObj.getText() == null || textJsonObj.getText().length() <= 0) {
                                continue;
                            }
                            // At -1 each text is placed from its position and angle against the
                            // template size. Otherwise its saved matrix values fix its transform
                            // directly.
                            if (reEditId == -1) {
                                textJsonObj.toString();

                                final TextSticker textSticker = createTextSticker(textJsonObj);
                                final float xPos = textJsonObj.getXPos();
                                final float yPos = textJsonObj.getYPos();
                                final double angle = (double) textJsonObj.getAngle();
                                this.textContainer.addSticker(textSticker, 0, xPos, yPos, width, height, angle);
                            } else {
                                final TextSticker textSticker2 = createTextSticker(textJsonObj);
                                final Matrix matrix = new Matrix();
                                matrix.setValues(textJsonObj.getValues());
                                textSticker2.setMatrix(matrix);
                                this.textContainer.addSticker(textSticker2, 0);
                                matrix.toString();
                            }
                        }
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                    AppUtils.showSnackbar(this, hostCardView, R.string.err_process_img);
                }
                try {
                    // Flashes the image-sticker layer for 700 ms per cycle, with a repeat count of
                    // 2.
                    YoYo.with(Techniques.Flash).duration(700L).repeat(2).playOn(stickerContainer);
                } catch (final Throwable t) {
                    t.printStackTrace();
                }
            }

            new Handler().postDelayed(new ActivityRunnable(this, 2), 1400L);
        }

        bannerAdView = (FrameLayout) findViewById(R.id.bannerAdView);
        // The banner is requested only while the activity is alive and the layout has the ad
        // container.
        if (AppUtils.isActivityAlive(this) && bannerAdView != null) {
            AdManager.getInstance().loadAdaptiveBannerAd(bannerAdView, this, AdPosition.TOP);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
    }

    @Override
    public final void onDestroy() {
        // The loader manager is null when the grid was never wired, so there is nothing to destroy
        // then.
        final LoaderManager loaderManager = this.galleryHelper.loaderManager;
        if (loaderManager != null) {
            loaderManager.destroyLoader(1);
        }
        super.onDestroy();
    }

    /**
     * Packs the selected paths, the original template object and a fixed false "original" flag
     * into the result, then finishes with any exit transition.
     */
    public final void finishWithResult(final ArrayList selection, final int result) {
        final Intent intent = new Intent();
        intent.putStringArrayListExtra("EXTRA_RESULT_SELECTION", selection);
        intent.putExtra("bg_image_res", selectedJsonObj);
        intent.putExtra("EXTRA_RESULT_ORIGINAL", false);
        setResult(result, intent);
        finishAfterTransition();
    }
}
