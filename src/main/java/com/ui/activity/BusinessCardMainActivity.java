package com.ui.activity;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.database.DataSetObserver;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.core.database.providers.BusinessCardContentProvider;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.rd.PageIndicatorView;
import com.ui.view.MyCardViewEditor;
import com.ui.view.MyViewPager;
import com.videoflyermaker.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdDisplayListener;
import unnamed.OfflineImages;
import unnamed.ClickDispatcher3;
import unnamed.DispatchRunnable;
import unnamed.CatalogHandler;
import unnamed.AppUtils;
import unnamed.AppBarOffsetListener;
import unnamed.ImageLoader;
import unnamed.TabSelectedListener;
import unnamed.AdLauncher;
import com.rd.animation.type.AnimationType;
import unnamed.ApiConstants;
import unnamed.AdPagerAdapter;
import unnamed.AdPosition;
import unnamed.AppPrefs;
import unnamed.CardObj;
import androidx.viewpager.widget.PagerAdapter;
import unnamed.CatalogPagerAdapter2;
import unnamed.AdManager;
import unnamed.CatalogRepository;
import unnamed.AdListener2;
import unnamed.AdPlacement;
import unnamed.CatalogItem2;
import unnamed.BaseActivity2;

public class BusinessCardMainActivity extends BaseActivity2 implements View.OnClickListener, AdListener2, AdDisplayListener {
    private YoYo.YoYoString pulseAnimation;
    public boolean resumeSkipped = false;
    public TabLayout tabLayout;
    public MyViewPager viewPager;
    public CatalogPagerAdapter2 adapter;
    public final ArrayList<CatalogItem2> data = new ArrayList<>();
    public final ArrayList<Fragment> fragmentList = new ArrayList<>();
    public int catalogId = -1;
    public Toolbar toolbar;
    public TransitionDrawable transition;
    public CatalogRepository repository;
    public int counter = 0;
    public MyViewPager pagerAdv;
    public PageIndicatorView pageIndicatorView;
    public MyCardViewEditor cardView;
    public ImageView btnmoreapp, btnback;
    public RelativeLayout layBtns;
    public FloatingActionButton collectionBtn;
    public FrameLayout adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If anything in this first block throws, onCreate returns before the second block, which
        // depends on these views and the repository.
        try {
            setContentView(R.layout.activity_main);

            //region inits
            ImageLoader imageLoader = new ImageLoader(BusinessCardMainActivity.this);

            repository = new CatalogRepository();
            repository.contentResolver = getContentResolver();

            // Defaults to -1 when the extra is absent; then the tab-selection loop below matches
            // only a catalog whose id is -1, otherwise the first tab stays selected.
            catalogId = getIntent().getIntExtra("catalog_id", -1);
            CollapsingToolbarLayout collapsingToolbarLayout = findViewById(R.id.collapsingToolbarLayout);
            AppBarLayout appBarLayout = findViewById(R.id.appBarLayout);
            viewPager = findViewById(R.id.viewpager);
            tabLayout = findViewById(R.id.tabs);
            LinearLayout linearLayout = findViewById(R.id.anchorView);
            tabLayout.setupWithViewPager(viewPager);


            pagerAdv = findViewById(R.id.pagerAdvertise);
            pageIndicatorView = findViewById(R.id.advertiseIndicator);
            btnmoreapp = findViewById(R.id.btnMoreApp);
            btnback = findViewById(R.id.btnBack);
            layBtns = findViewById(R.id.layBtns);
            cardView = findViewById(R.id.layAdvertisePager);
            // 1024 / 500 = 2.048, so the ratio and the two dimensions describe the same card
            // shape.
            cardView.setAspectRatio(2.048f, 1024f, 500f);

            collectionBtn = findViewById(R.id.btnMyCollection);
            adContainer = findViewById(R.id.bannerAdView);


            toolbar = findViewById(R.id.toolbar);
            // The toolbar background must be a TransitionDrawable; any other drawable throws here
            // and onCreate stops early.
            transition = (TransitionDrawable) toolbar.getBackground();
            appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener(BusinessCardMainActivity.this));

            collectionBtn.setOnClickListener(new ClickDispatcher3(BusinessCardMainActivity.this, 5));
            // Banner and interstitial requests are made only while isReady() is false; onPause and
            // onResume hide the ad views when it is true.
            if (!AppPrefs.getInstance().isReady()) {
                if (AppUtils.isContextAlive(BusinessCardMainActivity.this)) {
                    if (adContainer != null) {
                        AdManager.getInstance().loadAdaptiveBannerAd(adContainer, BusinessCardMainActivity.this, AdPosition.TOP);
                    }
                }
                if (AdManager.getInstance() != null) {
                    AdManager.getInstance().requestNewInterstitialAd(AdPlacement.CARD_CLICK);
                }
            }
            //endregion
        } catch (Throwable e) {
            e.printStackTrace();
            return;
        }
        try {
            data.clear();
            // Stays false on any string other than a case-insensitive "true".
            boolean mixAlways = Boolean.parseBoolean(getString(R.string.is_featured_category_required));

            List<CatalogItem2> mainList = new ArrayList<>();
            if (repository != null) {
                mainList.clear();
                mainList.addAll(repository.getAllCatalogs());
            }

            // The tab order follows the repository order, and selection below relies on this index
            // matching the pager index.
            data.addAll(mainList);
            setupViewPager(viewPager);
            tabLayout.addOnTabSelectedListener(new TabSelectedListener());
            //region adsview_pager
            pagerAdv.setClipChildren(false);
            if (!AppPrefs.getInstance().isReady()) {
                setupAds();
            }
            btnmoreapp.setOnClickListener(this);
            btnback.setOnClickListener(this);
            try {
                pulseAnimation = YoYo.with(Techniques.Pulse)
                        .duration(700)
                        .repeat(YoYo.INFINITE)
                        .playOn(btnmoreapp);
            } catch (Throwable t) {
                t.printStackTrace();
            }
            //endregion


            for (int pos = 0; pos < data.size(); pos++) {
                if (data.get(pos).getCatalogId() == catalogId) {
                    tabLayout.setScrollPosition(pos, 0f, true);
                    viewPager.setCurrentItem(pos);
                    break;
                }
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (pulseAnimation != null) {
            pulseAnimation.stop();
            pulseAnimation = null;
        }
        // Ad callbacks and the timer are released here so they no longer reach this activity after
        // it is destroyed.
        AdManager.getInstance().removeRewardedCallbacks();
        if (AdManager.getInstance() != null) {
            AdManager.getInstance().cancelTimer();
        }
    }

    @Override
    public void onPause() {
        try {
            if (AdManager.getInstance() != null) {
                AdManager.getInstance().pauseTimer();
            }
            if (AppPrefs.getInstance().isReady()) {
                hideAds();
            }
            // Stops the advertise rotation while the screen is not visible.
            if (handler != null && adTask != null) {
                handler.removeCallbacks(adTask);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Called after the try block, so it still runs when the ad cleanup throws.
        super.onPause();
    }

    @Override
    public void onResume() {
        try {
            if (AdManager.getInstance() != null) {
                AdManager.getInstance().resumeTimer();
            }
            if (AppPrefs.getInstance().isReady()) {
                hideAds();
            }
            // Removing before posting keeps at most one pending adTask, even over repeated
            // resumes.
            if (!resumeSkipped && handler != null && adTask != null) {
                handler.removeCallbacks(adTask);
                // Delay is in milliseconds: 5000 ms = 5 s before the next advertise step.
                handler.postDelayed(adTask, 5000);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        super.onResume();
    }

    public void setupViewPager(MyViewPager viewPager) {
        try {
            adapter = new CatalogPagerAdapter2(this, getSupportFragmentManager());
            viewPager.setAdapter(adapter);
            fragmentList.clear();
            boolean mixAlways = Boolean.parseBoolean(getString(R.string.is_featured_category_required));
            // One fragment per catalog, in the same order as data.
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getIs_offline() == 1) {
                    //add fragment with offlinestring
                    OfflineImages offlineJSON = new OfflineImages();
                    Gson gson = new Gson();
                    // Only the image list from the stored offline JSON is kept and serialized
                    // again for the fragment.
                    offlineJSON.setImageList(gson.fromJson(data.get(i).getOffline_json(), OfflineImages.class).getImageList());
                    String jsonStr = gson.toJson(offlineJSON);
                    fragmentList.add(CatalogHandler.newInstance(ApiConstants.CATALOG_TYPE, data.get(i).getCatalogId(), jsonStr));
                } else {
                    // Catalogs that are not offline get an empty JSON object.
                    fragmentList.add(CatalogHandler.newInstance(ApiConstants.CATALOG_TYPE, data.get(i).getCatalogId(), "{}"));
                }
            }
            // tell the pager that its fragments changed
            PagerAdapter pagerAdapter = adapter;
            // The pager's own observer is notified under the adapter lock, then every registered
            // observer, so tabs and pages rebuild from fragmentList.
            pagerAdapter.notifyDataSetChanged();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public ProgressDialog progressDialog;

    @Override
    public void showProgressDialog() {
        // The dialog is built once and reused; because it is not cancelable, only
        // hideProgressDialog dismisses it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(BusinessCardMainActivity.this, R.style.RoundedProgressDialog);
            progressDialog.setMessage(getString(R.string.loading_ad));
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.show();
        } else if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showAd() {
        if (AppUtils.isContextAlive(BusinessCardMainActivity.this)) {
            AdManager.getInstance().showRewardedAd(BusinessCardMainActivity.this, this);
        }
    }

    @Override
    public void onAdStarted() {

    }

    @Override
    public void onRewardEarned(RewardItem rewardItem) {
        String rewardType = rewardItem.getType();
        int rewardAmount = rewardItem.getAmount();
        // Only recorded here; handleRewardReturn acts on it and resets it.
        rewardEarned = true;
    }

    /**
     * When no rewarded ad is ready, the user goes on to the editor without one.
     */
    @Override
    public void notLoadedYetGoAhead() {
        openEditScreen();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {

    }

    @Override
    public void onAdLoadError(LoadAdError adError) {
        if (adError != null && adError.toString() != null && adError.toString().length() > 0) {
            adError.toString();
        }
    }

    @Override
    public void onAdErrorMessage(AdError adError, String info) {
        if (adError != null && adError.toString() != null && adError.toString().length() > 0) {
            adError.toString();
        }
        if (AppUtils.isContextAlive(BusinessCardMainActivity.this)) {
            if (info != null && info.length() > 0) {
                Toast.makeText(BusinessCardMainActivity.this, info, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void showToast(String text) {
        if (AppUtils.isContextAlive(BusinessCardMainActivity.this)) {
            if (text != null && text.length() > 0) {
                Toast.makeText(BusinessCardMainActivity.this, text, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Closing the ad also opens the editor, whether or not a reward was earned.
     */
    @Override
    public void onAdClosed() {
        openEditScreen();
    }

    public void openEditScreen() {
        if (adapter != null) {
            // Acts on the fragment of the page currently shown.
            CatalogHandler fragment0 = (CatalogHandler) adapter.currentFragment;
            if (fragment0 != null)
                fragment0.gotoEditScreen();
        }
    }

    public boolean rewardEarned = false;

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.btnBack:
                onBackPressed();
                break;
            case R.id.btnMoreApp:

                AdLauncher.getInstance().launchAd(BusinessCardMainActivity.this);
                break;
        }
    }

    public void setupAds() {
        // Copies the list so later changes to the launcher's list do not alter this pager's data.
        final ArrayList advertiseList = new ArrayList<>(AdLauncher.getInstance().getAdvertiseList());
        int size = advertiseList.size();
        if (size > 0) {
            AdPagerAdapter adapter = new AdPagerAdapter(0, new ImageLoader(BusinessCardMainActivity.this), BusinessCardMainActivity.this, advertiseList);
            pagerAdv.setAdapter(adapter);
            int childPagerCount = pagerAdv.getChildCount();
            try {
                if (!AppPrefs.getInstance().isReady()) {
                    // An existing adTask is reused, so repeated calls never create a second
                    // runnable.
                    if (handler != null && adTask != null) //don't recreate runnable again and again
                    {
                    } else {
                        adTask = new DispatchRunnable(this, 9);
                        // adHandlerStarted lets setupAds post the first run only once; later runs
                        // are posted by onResume.
                        if (adHandlerStarted == 0) {
                            handler.postDelayed(adTask, 5000);
                            adHandlerStarted = 1;
                        }
                    }
                } else {
                    hideAds();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            if (pageIndicatorView != null && pagerAdv != null) {
                pageIndicatorView.setViewPager(pagerAdv);
                pageIndicatorView.setAnimationType(AnimationType.SCALE);
            }
        } else {
            // Without advertisements the whole advertise card is removed from the layout.
            if (cardView != null) cardView.setVisibility(View.GONE);
        }
    }

    /**
     * Runnables posted here run on the thread that constructed the activity.
     */
    public final Handler handler = new Handler();
    public DispatchRunnable adTask = null;
    public int adHandlerStarted = 0;

    public void hideAds() {
        if (adContainer != null) {
            adContainer.setVisibility(View.GONE);
        }

        // The card and the button are hidden only when both views exist.
        if (cardView != null && btnmoreapp != null) {
            cardView.setVisibility(View.GONE);
            // INVISIBLE keeps the button's space in the layout, unlike GONE.
            btnmoreapp.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void handleRewardReturn() {
        if (rewardEarned) {
            // Reset before the work so a second call cannot save the same card again.
            rewardEarned = false;
            if (adapter != null) {
                Fragment fragment = adapter.currentFragment;
                if (fragment != null) {
                    if (fragment instanceof CatalogHandler) {
                        CatalogHandler fragment0 = (CatalogHandler) fragment;
                        if (fragment0.collectionDao != null && fragment0.databaseUtils != null) {
                            CardObj selectedCard = fragment0.selectedCard;
                            if (selectedCard != null && selectedCard.getCardId() != null) {
                                // Updates the card when a collection row with that id exists;
                                // otherwise inserts it, so the collection never holds two rows for
                                // one id.
                                if (fragment0.databaseUtils.isRecordExist(BusinessCardContentProvider.COLLECTION_URI, "id", (long) fragment0.selectedCard.getCardId().intValue())) {
                                    fragment0.collectionDao.updateCard(fragment0.selectedCard.getCardId());
                                } else {
                                    fragment0.collectionDao.addCard(fragment0.selectedCard);
                                }
                                // remember when the reward was granted
                                AppPrefs appPrefs = AppPrefs.getInstance();
                                // commit writes the reward time synchronously before the card list
                                // is reloaded.
                                String rewardTime = AppUtils.getCurrentTime();
                                ((SharedPreferences.Editor) appPrefs.editor).putString("reward_time", rewardTime);
                                ((SharedPreferences.Editor) appPrefs.editor).commit();
                                ArrayList cardList = fragment0.cardList;
                                cardList.clear();
                                // Reloads from the collection so the list shows the card just
                                // saved before the editor opens.
                                cardList.addAll(fragment0.collectionDao.getAllCards());
                                if (fragment0.cardAdapter != null) {
                                    fragment0.cardAdapter.notifyDataSetChanged();
                                }
                                fragment0.gotoEditScreen();
                            }
                        }
                    }
                }
            }
        }
    }
}
