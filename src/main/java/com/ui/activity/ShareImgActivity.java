/*
 * Shows a saved image or PDF, passed in through intent extras, with buttons to share it, rate the
 * app, delete it or go home. onCreate reads the extras and sizes the preview host. It also queues
 * the image work, and when AppPrefs.isReady() is false it starts caching ad images, loads a top
 * banner and requests the SAVE interstitial. A back tap or a preview tap stores a code in action
 * and calls performAction. performAction either runs openResult at once or shows the interstitial,
 * and then onAdClosed or notLoadedYetGoAhead runs openResult. Because of that, action must be set
 * before the ad is shown. The lifecycle methods drive the AdManager timer, and onResume fills the
 * ad list.
 */
package com.ui.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.database.providers.BusinessCardContentProvider;
import com.google.android.gms.ads.LoadAdError;
import com.ui.view.MyCardViewEditor;
import com.videoflyermaker.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import unnamed.AdListener2;
import unnamed.AdImageCacheCallback;
import unnamed.AppInfo;
import unnamed.AdLauncher;
import unnamed.AdManager;
import unnamed.AdPlacement;
import unnamed.AdPosition;
import unnamed.AdRepository;
import unnamed.AppUtils;
import unnamed.AudioListAdapter;
import unnamed.BannerLayoutListener;
import unnamed.BaseActivity2;
import unnamed.ColorCompat;
import unnamed.ConfirmDialog;
import unnamed.ContentResolverHolder;
import unnamed.FontHolder;
import unnamed.ImageLoader;
import unnamed.ImageRequestListener;
import unnamed.ItemClickListener;
import com.bumptech.glide.Priority;
import unnamed.MainThreadRunnable;
import unnamed.AppPrefs;
import unnamed.PresenterHolder;
import unnamed.RatingAnimationType;
import unnamed.RatingDialog;
import unnamed.RatingDialogBuilder;
import unnamed.ResolverHolder;
import unnamed.StorageUtils;
import unnamed.UriAccessChecker;
import androidx.core.view.ViewCompat;

/**
 * Shows a saved result, either an image or a PDF, with share buttons. For non-premium users,
 * leaving the screen or opening the result goes through an interstitial ad first, and the
 * AdListener2 callbacks finish the step in openResult.
 */
public class ShareImgActivity extends BaseActivity2 implements View.OnClickListener, AdListener2 {

    public static final int STATE_NONE = 0;

    public ImageLoader imageLoader;

    /**
     * Selects the step that openResult runs: 2 finishes the activity and 3 opens the result. Any
     * other value makes openResult return without doing anything.
     */
    public int action;
    /**
     * Image path from the "img_path" extra. It is used by every share button in the image case and
     * is passed on to FullScreenActivity.
     */
    public String str_img = null;
    public ImageView templateView;
    public AdRepository adRepository;

    public ImageView icPlayVideo;

    public ImageView icPlayGIF;

    public RecyclerView listAllAd;
    public TextView txtLoading;
    public ProgressBar progressBar;
    public ImageView btnBack;
    public ImageView btnRate;
    public ImageView btnHome;
    public ImageView btnWP;
    public ImageView btnInsta;
    public ImageView imgPdfLable;
    public ImageView btnFB;
    public ImageView btnMessanger;
    public ImageView btnEmail;
    public ImageView btnShare;
    public ImageView btnRateUs;
    public ImageView btnDel;
    public LinearLayout layAdvertise;
    public ResolverHolder adDatabase;
    public FrameLayout bannerAdView;
    public CardView card_view_main_container;
    public String pdfPath = null;
    public int orientation;
    /**
     * Width and height parts of the preview aspect ratio, each defaulting to 1 for a 1.0 ratio.
     * For example, extras 9 and 16 give setAspectRatio(0.5625, 9, 16).
     */
    public float fgImageRatioW = 1.0f;
    public float fgImageRatioH = 1.0f;
    public MyCardViewEditor layoutFHost;
    public RelativeLayout templateViewContainer;
    /**
     * Created lazily by showProgressDialog and kept afterwards, so the same dialog is reused.
     */
    public ProgressDialog progress_dialog;
    /**
     * Passed to showInterstitialAd: performAction sets it to true for a preview tap (action 3) and
     * false for back (action 2).
     */
    public boolean pendingSave = false;
    @Override
    public void onClick(View v) {
        // Dispatches by view id. Ids not listed here fall through and do nothing.
        switch (v.getId()) {
            case R.id.btnBack:
                // Back does not call finish directly. It goes through performAction, so an
                // interstitial can show before openResult finishes the activity.
                action = 2;
                performAction();
                break;
            case R.id.templateViewContainer:
                action = 3;
                performAction();
                break;
            case R.id.btnHome:
                Intent ii = new Intent(ShareImgActivity.this,
                        NEWBusinessCardMainActivity.class);
                // Clears the whole task so the main screen starts fresh as its only activity, with
                // showDialog set to 1.
                ii.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                ii.putExtra("showDialog", 1);
                startActivity(ii);
                break;
            case R.id.btnWP:
                // Each of these buttons shares str_img to one fixed target package through
                // AppUtils.shareImage.
                AppUtils.shareImage(ShareImgActivity.this, str_img, "com.whatsapp");
                break;
            case R.id.btnInsta:
                AppUtils.shareImage(ShareImgActivity.this, str_img, "com.instagram.android");
                break;
            case R.id.btnFB:
                AppUtils.shareImage(ShareImgActivity.this, str_img, "com.facebook.katana");
                break;
            case R.id.btnMessenger:
                AppUtils.shareImage(ShareImgActivity.this, str_img, "com.facebook.orca");
                break;
            case R.id.btnEmail:
                AppUtils.shareImage(ShareImgActivity.this, str_img, "com.google.android.gm");
                break;
            case R.id.btnRateUs:
                final String appPackageName = getPackageName();
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException e) {
                    AppUtils.openUrlInCustomTab(this, "http://play.google.com/store/apps/details?id=" + appPackageName);
                }
                break;
            case R.id.btnRate:
                try {
                    // The rating dialog is built only while the activity is still alive, and any
                    // error while building or showing it is logged rather than rethrown. It
                    // differs from the one in onResume only in setting addStarsToMessage to true.
                    if (AppUtils.isContextAlive(ShareImgActivity.this)) {
                        RatingDialogBuilder builder = new RatingDialogBuilder(this);
                        builder.iconDrawable = ColorCompat.getDrawable(ShareImgActivity.this, R.drawable.app_logo_notification);
                        builder.appName = getString(R.string.app_name);
                        builder.showNeutralButton = false;
                        builder.addStarsToMessage = true;
                        builder.playStoreUrl = "http://play.google.com/store/apps/details?id=" + getPackageName();
                        builder.ratingCallback = new FontHolder(this, 17);
                        new RatingDialog(builder.activity, builder).show(RatingAnimationType.LOTTIE);
                    }
                } catch (Throwable exception) {
                    exception.printStackTrace();
                }
                break;
            case R.id.btnShare:
                // A non-empty pdfPath shares the PDF file. Otherwise the image is shared with an
                // empty package name, so no single app is targeted.
                if (pdfPath != null && !pdfPath.isEmpty()) {
                    String file = pdfPath;
                    if (file != null && file.startsWith("content://")) {
                        Uri uri = Uri.parse(file);
                        boolean isAccessible;
                        // A URI whose string is empty counts as inaccessible, so the user gets the
                        // no-image toast.
                        if (uri != null && uri.toString() != null && uri.toString().length() != 0) {
                            UriAccessChecker checker = new UriAccessChecker(1);
                            checker.context = this;
                            checker.uri = uri;
                            isAccessible = checker.isAccessible();
                        } else {
                            isAccessible = false;
                        }
                        if (!isAccessible) {
                            Toast.makeText(this, R.string.err_no_img, Toast.LENGTH_LONG).show();
                            // Leaves the switch, so nothing is shared when the access check fails.
                            break;
                        }
                        try {
                            Intent shareIntent = new Intent(Intent.ACTION_SEND);
                            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                            shareIntent.setType("application/pdf");
                            shareIntent.putExtra(Intent.EXTRA_TEXT,
                                    String.format(getString(R.string.share_email_body), getString(R.string.app_name))
                                            + " http://play.google.com/store/apps/details?id=" + getPackageName());
                            // Resolves the intent before starting it. The chooser opens only when
                            // a matching activity exists and is exported; otherwise a no-app toast
                            // shows. Exceptions while building or starting the intent are logged.
                            ActivityInfo info = shareIntent.resolveActivityInfo(getPackageManager(), shareIntent.getFlags());
                            if (info != null && info.exported) {
                                startActivity(Intent.createChooser(shareIntent, "Share via"));
                            } else {
                                Toast.makeText(this, R.string.err_no_app_found, Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Ends the content URI branch so the file-path branch below is not
                        // reached.
                        break;
                    }
                    // A file path must exist on disk before a URI can be built for it.
                    if (!StorageUtils.isFileExists(file)) {
                        Toast.makeText(this, R.string.err_no_img, Toast.LENGTH_LONG).show();
                        break;
                    }
                    try {
                        Uri uri = FileProvider.getUriForFile(this, "com.videoflyermaker.provider",
                                new File(file.replace("file://", "").trim()));
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                        shareIntent.setType("application/pdf");
                        shareIntent.putExtra(Intent.EXTRA_TEXT,
                                String.format(getString(R.string.share_email_body), getString(R.string.app_name))
                                        + " http://play.google.com/store/apps/details?id=" + getPackageName());
                        ActivityInfo info = shareIntent.resolveActivityInfo(getPackageManager(), shareIntent.getFlags());
                        if (info != null && info.exported) {
                            startActivity(Intent.createChooser(shareIntent, "Share via"));
                        } else {
                            Toast.makeText(this, R.string.err_no_app_found, Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    AppUtils.shareImage(ShareImgActivity.this, str_img, "");
                }
                break;
            case R.id.btnDel:
                try {
                    // Delete only asks for confirmation here, with Delete and No buttons. The
                    // dialog is shown only if createDialog returns one, and any error is logged.
                    ConfirmDialog confirmDialog = ConfirmDialog.newInstance(getString(R.string.dialog_confirm),
                            getString(R.string.del_dialog), getString(R.string.delete),
                            getString(R.string.no));
                    confirmDialog.onButtonClickListener = new PresenterHolder(this, 8);
                    Dialog dialog = confirmDialog.createDialog(this);
                    if (dialog != null) {
                        dialog.show();
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This loader is later handed to the ad list adapter in onResume.
        imageLoader = new ImageLoader(getApplicationContext());
        // Builds the AdRepository field by field, giving it this context, a resolver holder over
        // the content resolver and its own image loader.
        AdRepository createRepository = new AdRepository();
        createRepository.context = this;
        ResolverHolder repositoryDatabase = new ResolverHolder();
        repositoryDatabase.contentResolver = getContentResolver();
        createRepository.resolverHolder = repositoryDatabase;
        new ContentResolverHolder().contentResolver = getContentResolver();
        createRepository.imageLoader = new ImageLoader(this);
        Integer.parseInt(getString(R.string.adv_cat_id));
        adRepository = createRepository;
        // Ad images are cached only when AppPrefs reports not ready, which is the same condition
        // under which ads are shown.
        if (!AppPrefs.getInstance().isReady()) {
            AdRepository repository = adRepository;
            ResolverHolder holder = repository.resolverHolder;
            if (holder != null) {
                // Collect ads whose banner or logo image is not cached yet
                ArrayList<AppInfo> uncachedAds = new ArrayList<>();
                Cursor cursor = null;
                try {
                    ContentResolver resolver = holder.contentResolver;
                    if (resolver != null) {
                        // Picks every ad whose banner flag or logo flag is 0, ordered by adv_id,
                        // so an ad with only one image cached is still picked up.
                        cursor = resolver.query(BusinessCardContentProvider.ADVERTISE_CONTENT_URI, null,
                                "is_banner_cache = ? OR is_logo_cache = ?",
                                new String[]{String.valueOf(0), String.valueOf(0)}, "adv_id ASC");
                        if (cursor != null) {
                            // Each row is copied into an AppInfo by column name. If moveToFirst
                            // returns false the result is empty and the list stays empty.
                            if (cursor.moveToFirst()) {
                                do {
                                    AppInfo item = new AppInfo();
                                    item.setAdsId(cursor.getInt(cursor.getColumnIndex("adv_id")));
                                    item.setName(cursor.getString(cursor.getColumnIndex("adv_name")));
                                    item.setAppDescription(cursor.getString(cursor.getColumnIndex("adv_description")));
                                    item.setUrl(cursor.getString(cursor.getColumnIndex("play_url")));
                                    item.setFgCompressedImg(cursor.getString(cursor.getColumnIndex("banner_image")));
                                    item.setAppLogoThumbnailImg(cursor.getString(cursor.getColumnIndex("logo_image")));
                                    item.setIsBannerCache(cursor.getInt(cursor.getColumnIndex("is_banner_cache")));
                                    item.setIsLogoCache(cursor.getInt(cursor.getColumnIndex("is_logo_cache")));
                                    uncachedAds.add(item);
                                } while (cursor.moveToNext());
                            }
                            cursor.close();
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                // Each missing image is loaded at normal priority with an AdImageCacheCallback
                // tagged 0 for the banner and 1 for the logo. Empty URLs and images already
                // flagged as cached are skipped, and an item is skipped entirely while the context
                // is not alive.
                for (AppInfo item : uncachedAds) {
                    Context context = repository.context;
                    if (repository.imageLoader == null) {
                        repository.imageLoader = new ImageLoader(context);
                    }
                    if (AppUtils.isContextAlive(context)) {
                        String fgCompressedImg = item.getFgCompressedImg();
                        String appLogoThumbnailImg = item.getAppLogoThumbnailImg();
                        if (fgCompressedImg != null && !fgCompressedImg.isEmpty()
                                && item.getIsBannerCache().intValue() == 0) {
                            repository.imageLoader.loadImage(fgCompressedImg, new ImageRequestListener(20),
                                    new AdImageCacheCallback(repository, item, 0), Priority.NORMAL);
                        }
                        if (appLogoThumbnailImg != null && !appLogoThumbnailImg.isEmpty()
                                && item.getIsLogoCache().intValue() == 0) {
                            repository.imageLoader.loadImage(appLogoThumbnailImg, new ImageRequestListener(21),
                                    new AdImageCacheCallback(repository, item, 1), Priority.NORMAL);
                        }
                    }
                }
            }
        }

        this.adDatabase = new ResolverHolder();
        adDatabase.contentResolver = getContentResolver();
        // Views are looked up only after setContentView. The ad caching above runs before the
        // layout exists.
        setContentView(R.layout.activity_share_new);
        btnBack = findViewById(R.id.btnBack);
        btnHome = findViewById(R.id.btnHome);
        btnRate = findViewById(R.id.btnRate);

        icPlayVideo = findViewById(R.id.icPlayVideo);
        icPlayGIF = findViewById(R.id.icPlayGIF);
        bannerAdView = findViewById(R.id.bannerAdView);
        templateViewContainer = findViewById(R.id.templateViewContainer);
        progressBar = findViewById(R.id.progressBar);
        txtLoading = findViewById(R.id.txtLoading);

        templateView = findViewById(R.id.templateView);
        layoutFHost = findViewById(R.id.layoutFHostFront);

        btnEmail = findViewById(R.id.btnEmail);
        btnMessanger = findViewById(R.id.btnMessenger);
        btnFB = findViewById(R.id.btnFB);
        btnWP = findViewById(R.id.btnWP);
        btnInsta = findViewById(R.id.btnInsta);
        btnShare = findViewById(R.id.btnShare);
        btnRateUs = findViewById(R.id.btnRateUs);
        btnDel = findViewById(R.id.btnDel);
        imgPdfLable = findViewById(R.id.imgPdfLable);
        layAdvertise = findViewById(R.id.layAdvertise);
        listAllAd = findViewById(R.id.listAllAd);
        card_view_main_container = findViewById(R.id.card_view_main_container);
        // Reads img_path, pdf_file_path, orientation (default portrait), image_ratio_width and
        // image_ratio_height (default 1 each).
        Intent intent = this.getIntent();
        if (intent != null) {
            this.str_img = intent.getStringExtra("img_path");
            pdfPath = intent.getStringExtra("pdf_file_path");
            this.orientation = intent.getIntExtra("orientation", Configuration.ORIENTATION_PORTRAIT);
            fgImageRatioW = intent.getFloatExtra("image_ratio_width", 1.0f);
            fgImageRatioH = intent.getFloatExtra("image_ratio_height", 1.0f);
        }

        layoutFHost.setAspectRatio(fgImageRatioW / fgImageRatioH, fgImageRatioW, fgImageRatioH);
        String str_img2 = str_img;
        // Posts the work for str_img to the main thread queue, so it runs after onCreate returns
        // and the layout has been set.
        new Handler().post(new MainThreadRunnable(8, this, str_img2));

        LinearLayoutManager lm2 = new LinearLayoutManager(this);
        listAllAd.setLayoutManager(lm2);
        // Turns off nested scrolling so the ad list does not take part in nested scrolling with
        // its parent layout.
        ViewCompat.setNestedScrollingEnabled(listAllAd, false);
        // When not ready, loads an adaptive banner at the top and requests the SAVE interstitial
        // early, so performAction can show it later.
        if (!AppPrefs.getInstance().isReady()) {
            if (bannerAdView != null) {
                AdManager.getInstance().loadAdaptiveBannerAd(bannerAdView, this, AdPosition.TOP);
            }

            if (AdManager.getInstance() != null) {
                AdManager.getInstance().requestNewInterstitialAd(AdPlacement.SAVE);
            }
        }


        btnBack.setOnClickListener(this);
        btnHome.setOnClickListener(this);

        btnRate.setOnClickListener(this);
        btnDel.setOnClickListener(this);
        btnRateUs.setOnClickListener(this);
        btnShare.setOnClickListener(this);
        btnInsta.setOnClickListener(this);
        btnWP.setOnClickListener(this);
        btnFB.setOnClickListener(this);
        btnMessanger.setOnClickListener(this);
        btnEmail.setOnClickListener(this);
        templateViewContainer.setOnClickListener(this);
        // PDF results show the PDF label; image results hide it.
        if (pdfPath != null && !pdfPath.isEmpty()) {
            imgPdfLable.setVisibility(View.VISIBLE);
        } else {
            imgPdfLable.setVisibility(View.GONE);
        }

        // PDF results hide two of the share buttons, and image results show them.
        if (pdfPath != null && !pdfPath.isEmpty()) {
            btnInsta.setVisibility(View.GONE);
            btnFB.setVisibility(View.GONE);
        } else {
            btnInsta.setVisibility(View.VISIBLE);
            btnFB.setVisibility(View.VISIBLE);
        }


        // Attaches a global layout listener to the banner container, but only if both the view and
        // its tree observer exist.
        if (bannerAdView != null && bannerAdView.getViewTreeObserver() != null) {
            bannerAdView.getViewTreeObserver().addOnGlobalLayoutListener(new BannerLayoutListener(this, 7));
        }
    }


    @Override
    public final void onResume() {
        super.onResume();
        AppPrefs.getInstance().isReady();
        // When ready, the banner is hidden again on every resume.
        if (AppPrefs.getInstance().isReady()) {
            if (bannerAdView != null) {
                bannerAdView.setVisibility(View.GONE);
            }
        }
        // A rating dialog is tried on every resume, only while the activity is alive, and errors
        // are logged.
        try {
            if (AppUtils.isContextAlive(ShareImgActivity.this)) {
                RatingDialogBuilder builder = new RatingDialogBuilder(this);
                builder.iconDrawable = ColorCompat.getDrawable(ShareImgActivity.this, R.drawable.app_logo_notification);
                builder.appName = getString(R.string.app_name);
                builder.showNeutralButton = false;
                builder.addStarsToMessage = false;
                builder.playStoreUrl = "http://play.google.com/store/apps/details?id=" + getPackageName();
                builder.ratingCallback = new FontHolder(this, 17);
                new RatingDialog(builder.activity, builder).show(RatingAnimationType.LOTTIE);
            }
        } catch (Throwable exception) {
            exception.printStackTrace();
        }
        // Resumes the AdManager timer. This pairs with pauseTimer in onPause and cancelTimer in
        // onDestroy.
        if (AdManager.getInstance() != null) {

            AdManager.getInstance().resumeTimer();

        }


        // When not ready, the ad list is filled. When ready, the main card container and the ad
        // section are hidden.
        if (!AppPrefs.getInstance().isReady()) {
            if (this.adDatabase == null) {
                this.adDatabase = new ResolverHolder();
                adDatabase.contentResolver = getContentResolver();
            }

            // Shuffles a copy, so the launcher's list keeps its own order; for example ads [A, B,
            // C] may show as [C, A, B].
            ArrayList<AppInfo> copy = new ArrayList<>(AdLauncher.getInstance().getAdvertiseList());
            if (copy.size() > 0) {
                Collections.shuffle(copy);
                // The adapter fields are set directly: a new items list filled with the shuffled
                // ads, plus the activity's image loader and context.
                AudioListAdapter ad = new AudioListAdapter(0);
                ArrayList<AppInfo> items = new ArrayList<>();
                ad.items = items;
                items.addAll(copy);
                ad.imageLoader = imageLoader;
                ad.context = this;
                listAllAd.setAdapter(ad);

            } else {
                // An empty ad list hides the whole ad section.
                layAdvertise.setVisibility(View.GONE);
            }

        } else {

            if (card_view_main_container != null) {
                card_view_main_container.setVisibility(View.GONE);
            }

            if (layAdvertise != null) {
                layAdvertise.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (AdManager.getInstance() != null) {
            AdManager.getInstance().pauseTimer();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (AdManager.getInstance() != null) {
            AdManager.getInstance().cancelTimer();
        }
    }


    /**
     * When ready, openResult runs at once with no ad. Otherwise pendingSave is set from action,
     * and action values other than 2 or 3 leave it unchanged. The SAVE interstitial is then shown,
     * and openResult runs later from onAdClosed or notLoadedYetGoAhead. If the context is no
     * longer alive, nothing runs.
     */
    public final void performAction() {
        if (AppPrefs.getInstance().isReady()) {
            openResult();
            return;
        }
        switch (this.action){
            case 2:
                pendingSave = false;
                break;
            case 3:
                pendingSave = true;
                break;
        }
        if (AppUtils.isContextAlive(this)) {
            AdManager.getInstance().showInterstitialAd(this, this, AdPlacement.SAVE, pendingSave);
        }
    }

    /**
     * Action 2 finishes the activity, and action 3 opens the result.
     */
    public final void openResult() {
        int i = this.action;
        if (i != 2) {
            if (i != 3) {
                return;
            }
            // PDF results open in an outside viewer; image results open in FullScreenActivity.
            if (pdfPath != null && !pdfPath.isEmpty()) {
                if (!pdfPath.isEmpty()){
                    try {
                        String s = pdfPath;
                        if (s.startsWith("content://")){
                            Intent first = new Intent(Intent.ACTION_VIEW);
                            first.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            first.setDataAndType(Uri.parse(pdfPath), "application/pdf");
                            first.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            try {
                                startActivity(first);
                            } catch (ActivityNotFoundException throwable) {
                                Toast.makeText(this, "No application available to preview PDF.", Toast.LENGTH_SHORT).show();
                            }
                        }else {

                            File file = new File(pdfPath);
                            // If the file is missing, nothing happens and no message is shown.
                            if (file.exists()) {
                                Uri second = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", file);
                                Intent first = new Intent(Intent.ACTION_VIEW);

                                first.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                first.setDataAndType(second, "application/pdf");
                                first.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                try {
                                    startActivity(first);
                                } catch (ActivityNotFoundException throwable) {
                                    Toast.makeText(this, "No application available to preview PDF.", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // Passes on the same orientation, image path and ratio extras that this screen
                // received.
                Intent third = new Intent(this, FullScreenActivity.class);
                third.putExtra("orientation", orientation);
                third.putExtra("img_path", str_img);
                third.putExtra("image_ratio_width", fgImageRatioW);
                third.putExtra("image_ratio_height", fgImageRatioH);
                startActivity(third);
            }
        } else {
            finish();
        }
    }

    @Override
    public final void hideProgressDialog() {
        // Dismisses the dialog only if it was created. The object is kept so showProgressDialog
        // can reuse it.
        if (progress_dialog != null) {
            progress_dialog.dismiss();
        }

    }



    @Override
    public final void showProgressDialog() {
        // Creates a non-cancelable, indeterminate spinner once and only reshows it when it is
        // hidden, so repeated calls never stack dialogs.
        if (progress_dialog == null) {
            progress_dialog = new ProgressDialog(this, R.style.RoundedProgressDialog);
            progress_dialog.setMessage(getString(R.string.loading_ad));
            progress_dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progress_dialog.setIndeterminate(true);
            progress_dialog.setCancelable(false);
            progress_dialog.show();
        } else if (!progress_dialog.isShowing()) {
            progress_dialog.show();
        }
    }

    /**
     * A load failure is ignored here.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {

    }

    @Override
    public final void onAdClosed() {
        // Once the interstitial closes, the stored action runs.
        openResult();
    }

    @Override
    public final void notLoadedYetGoAhead() {
        // When no ad has loaded yet, the stored action runs without waiting.
        openResult();
    }

}
