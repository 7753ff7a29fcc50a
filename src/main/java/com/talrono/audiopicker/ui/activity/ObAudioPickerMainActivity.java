/*
 * Hosts an audio picker screen. onCreate reads the AudioPickerConfig singleton to decide which of
 * five tabs go into a ViewPager, styles the toolbar, shows or hides banner ads, and marks pro tabs
 * with a badge for non-premium users. The three tab index fields are computed in onCreate and
 * reused by the reset methods, which onResume calls once the user is premium to redraw those tabs
 * without the badge. A picked audio file returns to the caller through setResult with code 44444.
 * Both back paths go through exitWithAd, which either finishes at once or leaves finishing to the
 * ad callbacks.
 */
package com.talrono.audiopicker.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import com.videoflyermaker.R;
import androidx.viewpager.widget.ViewPager;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Objects;

import unnamed.AdListener2;
import unnamed.AdManager;
import unnamed.AdPlacement;
import unnamed.AdManager2;
import unnamed.AudioPickListener;
import unnamed.AudioPickerConfig;
import unnamed.BaseActivity;
import unnamed.ContextUtils;
import unnamed.MyDownloadAudioFragment;
import unnamed.MusicFragment;
import unnamed.MyMusicAudioFragment;
import unnamed.RecordingFragment;
import unnamed.TextToSpeechFragment;

public class ObAudioPickerMainActivity extends BaseActivity
        implements AudioPickListener, AdListener2 {


    public TabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * Fragment container that onCreate hides once the tab pager has been set up.
     */
    public View fragmentHost;
    public FrameLayout bannerAdContainer;
    public ProgressDialog progressDialog;

    /**
     * Built in onCreate only when the context is valid and the pager view exists; otherwise it
     * stays null.
     */
    public ObAudioPickerMainActivity.TabPagerAdapter pagerAdapter = null;
    /**
     * Position of the My Music tab, counted up by the music and downloads tabs placed before it;
     * the pro badge and resetMusicTabView use it. With music off and downloads on it ends at 1.
     */
    public int musicTabIndex = 0;
    /**
     * Position of the recording tab, incremented for each of the music, downloads and My Music
     * tabs shown before it.
     */
    public int recordingTabIndex = 0;
    /**
     * Position of the text to speech tab, incremented for every earlier tab shown; with all five
     * tabs it is 4.
     */
    public int textToSpeechTabIndex = 0;

    public ImageView moreAppButton, backButton;

    /**
     * Endless pulse animation on the more-apps button, kept so that onDestroy can stop it.
     */
    private YoYo.YoYoString moreAppPulse;

    public TextView toolbarTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.obaudiopicker_activity_audio_picker_main);

        this.fragmentHost = findViewById(R.id.layoutFHostFragment);

        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.viewpager);

        backButton = (ImageView) findViewById(R.id.btnBack);
        moreAppButton = (ImageView) findViewById(R.id.btnMoreApp);
        toolbarTitle = (TextView) findViewById(R.id.txtToolBarTitle);

        this.bannerAdContainer = (FrameLayout) findViewById(R.id.bannerAdView);

        // Hides the soft keyboard on every tab switch, as long as the activity context is still
        // valid.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (ContextUtils.isContextValid(ObAudioPickerMainActivity.this)) {
                    ContextUtils.hideKeyboard(ObAudioPickerMainActivity.this);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });




        // Preloads an interstitial for the INSIDE_EDITOR placement so that exitWithAd can show it
        // later; skipped for premium users or when interstitials are disabled.
        if (shouldShowInterstitialAd()) {
            if(AdManager2.getInstance() != null) {
                AdManager.getInstance().requestNewInterstitialAd(AdPlacement.INSIDE_EDITOR);
            }
        }


        final View contentView = findViewById(android.R.id.content);
        if(contentView != null && contentView.getViewTreeObserver() != null){
            // Runs on every layout pass. It hides the banner while something covers the bottom of
            // the window and shows it again afterwards, only for non-premium users.
            contentView.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            Rect r = new Rect();
                            contentView.getWindowVisibleDisplayFrame(r);
                            // Space below the visible frame, e.g. taken by the soft keyboard
                            int heightDiff = contentView.getRootView().getHeight() - r.bottom;
                            // The threshold is 15% of the root height. With a 2000 px root, the
                            // banner hides once more than 300 px are covered; a visible bottom at
                            // 1200 gives 800.
                            if (heightDiff > contentView.getRootView().getHeight() * 0.15) {
                                if(bannerAdContainer != null){
                                    bannerAdContainer.setVisibility(View.GONE);
                                }
                            } else {
                                if (!AudioPickerConfig.getInstance().isPremium) {
                                    if(bannerAdContainer != null){
                                        bannerAdContainer.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                    });
        }


        // These switches decide both which fragments are added and how the three index fields are
        // counted.
        boolean showMusic = AudioPickerConfig.getInstance().showMusicTab;
        Objects.requireNonNull(AudioPickerConfig.getInstance());
        boolean showDownload = AudioPickerConfig.getInstance().showDownloadsTab;
        boolean showMyAudio = AudioPickerConfig.getInstance().showMyMusicTab;
        boolean showRecording = AudioPickerConfig.getInstance().showRecordingTab;
        boolean showTextToSpeech = AudioPickerConfig.getInstance().showTextToSpeechTab;

        String title = AudioPickerConfig.getInstance().title;
        String themeColor = AudioPickerConfig.getInstance().themeColor;

        int titleResId = R.string.obaudiopicker_toolbar_title;
        int icBackResId = R.drawable.obaudiopicker_ic_back_white;
        int textColorResId = R.color.obaudiopicker_color_toolbar_title;
        int toolbarTextColor = ContextCompat.getColor(this, textColorResId);


        if (this.toolbarTitle != null) {
            // A non-zero title resource id from the config overrides the default toolbar title.
            this.toolbarTitle.setText(AudioPickerConfig.getInstance().toolbarTitleResId != 0 ? AudioPickerConfig.getInstance().toolbarTitleResId : titleResId);
            Objects.requireNonNull(AudioPickerConfig.getInstance());
            this.toolbarTitle.setTextColor(toolbarTextColor);
        }

            // The same zero-means-default rule applies to the back icon.
            this.backButton.setImageResource(AudioPickerConfig.getInstance().backIconResId != 0 ? AudioPickerConfig.getInstance().backIconResId : icBackResId);

            // Non-premium users get a top banner; otherwise both the banner and the more-apps
            // button are hidden.
            if (!AudioPickerConfig.getInstance().isPremium
                    && ContextUtils.isContextValid(ObAudioPickerMainActivity.this)
            ) {
                bannerAdContainer.setVisibility(View.VISIBLE);
                AdManager2.getInstance().showBanner(
                        bannerAdContainer,
                        ObAudioPickerMainActivity.this,
                        true,
                        AdManager2.AdPosition.TOP,
                        null);
            } else {

                if(bannerAdContainer != null){
                    bannerAdContainer.setVisibility(View.GONE);
                }

                if(moreAppButton != null) {
                    moreAppButton.setVisibility(View.GONE);
                }
            }

            if (ContextUtils.isContextValid(this)) {
                if (viewPager != null) {
                    pagerAdapter = new ObAudioPickerMainActivity.TabPagerAdapter(getSupportFragmentManager());
                    // Tabs are appended in a fixed order, and each shown tab bumps the index
                    // fields of the tabs after it so that they match adapter positions. With music
                    // off and the other four on, the indices end at 1, 2 and 3.
                    if (showMusic) {
                        musicTabIndex = musicTabIndex + 1;
                        recordingTabIndex = recordingTabIndex + 1;
                        textToSpeechTabIndex = textToSpeechTabIndex + 1;
                        MusicFragment songListFragment = new MusicFragment();
                        pagerAdapter.fragments.add(songListFragment);
                        pagerAdapter.titles.add(getString(R.string.obaudiopicker_action_music));
                    }
                    if (showDownload) {
                        musicTabIndex = musicTabIndex + 1;
                        recordingTabIndex = recordingTabIndex + 1;
                        textToSpeechTabIndex = textToSpeechTabIndex + 1;
                        MyDownloadAudioFragment songListFragment = new MyDownloadAudioFragment();
                        pagerAdapter.fragments.add(songListFragment);
                        pagerAdapter.titles.add(getString(R.string.obaudiopicker_action_my_downloads));
                    }
                    if (showMyAudio) {
                        recordingTabIndex = recordingTabIndex + 1;
                        textToSpeechTabIndex = textToSpeechTabIndex + 1;
                        MyMusicAudioFragment myAudioFragment = new MyMusicAudioFragment();
                        pagerAdapter.fragments.add(myAudioFragment);
                        pagerAdapter.titles.add(getString(R.string.obaudiopicker_action_my_music));
                    }
                    if (showRecording) {
                        textToSpeechTabIndex = textToSpeechTabIndex + 1;
                        RecordingFragment recordingFragment = new RecordingFragment();
                        pagerAdapter.fragments.add(recordingFragment);
                        pagerAdapter.titles.add(getString(R.string.obaudiopicker_action_Recording));
                    }

                    if (showTextToSpeech) {
                        TextToSpeechFragment textToSpeechFragment = new TextToSpeechFragment();
                        pagerAdapter.fragments.add(textToSpeechFragment);
                        pagerAdapter.titles.add(getString(R.string.obaudiopicker_action_text_to_speech));
                    }

                    // Once the pager exists, the fragment host is hidden so that only the tabs are
                    // visible.
                    if (this.fragmentHost != null) {
                        this.fragmentHost.setVisibility(View.GONE);
                    }


                    if (pagerAdapter != null) {


                        // With every tab switched off, My Music is added as the sole tab.
                        // showMyAudio is set so the pro badge logic below still applies, and
                        // musicTabIndex stays 0, which is its position.
                        if (pagerAdapter.getCount() == 0) {
                            showMyAudio = true;
                            MyMusicAudioFragment myAudioFragment = new MyMusicAudioFragment();
                            pagerAdapter.fragments.add(myAudioFragment);
                            pagerAdapter.titles.add(getString(R.string.obaudiopicker_action_my_music));
                        }
                        // One tab or more than three gives left-aligned scrollable tabs; two or
                        // three give fixed tabs filling the width.
                        if (pagerAdapter.getCount() == 1) {
                            tabLayout.setTabGravity(TabLayout.GRAVITY_START);
                            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                        } else if (pagerAdapter.getCount() <= 3) {
                            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
                            tabLayout.setTabMode(TabLayout.MODE_FIXED);
                        } else {
                            tabLayout.setTabGravity(TabLayout.GRAVITY_START);
                            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                        }
                        viewPager.setAdapter(pagerAdapter);
                    }
                    // Keeps two pages on each side of the current one alive, so switching between
                    // nearby tabs does not recreate their fragment views.
                    viewPager.setOffscreenPageLimit(2);
                    // Creates the tabs from the adapter titles. It must run before the custom tab
                    // views below, because getTabAt needs the tabs to exist.
                    tabLayout.setupWithViewPager(viewPager);

                    // For non-premium users, tabs flagged as pro in the config get the custom
                    // layout with the badge visible; the reset methods later swap in the same
                    // layout with the badge hidden.
                    if (!AudioPickerConfig.getInstance().isPremium) {

                        if (showMyAudio && AudioPickerConfig.getInstance().myMusicTabPro) {

                            if (ContextUtils.isContextValid(this)) {

                                if (tabLayout != null) {

                                    LinearLayout tabLayoutView =
                                            (LinearLayout) LayoutInflater.from(this)
                                                    .inflate(
                                                            R.layout.obaudiopicker_custom_editor_tab_layout
                                                            ,
                                                            null);

                                    RelativeLayout proLayout = (RelativeLayout) tabLayoutView.findViewById(R.id.bg_op_pro);
                                    TextView txtTabTitle = (TextView) tabLayoutView.findViewById(R.id.txt_tab_title);
                                    proLayout.setVisibility(View.VISIBLE);
                                    txtTabTitle.setText(getString(R.string.obaudiopicker_action_my_music));


                                    // getTabAt returns null when the index has no tab, which skips
                                    // the badge instead of failing.
                                    if (tabLayout.getTabAt(musicTabIndex) != null) {
                                        tabLayout.getTabAt(musicTabIndex).setCustomView(null);
                                        tabLayout.getTabAt(musicTabIndex).setCustomView(tabLayoutView);
                                    }
                                }
                            }
                        }

                        if (showRecording && AudioPickerConfig.getInstance().recordingTabPro) {

                            if (ContextUtils.isContextValid(this)) {
                                if (tabLayout != null) {
                                    LinearLayout tabLayoutView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.obaudiopicker_custom_editor_tab_layout, null);
                                    RelativeLayout proLayout = (RelativeLayout) tabLayoutView.findViewById(R.id.bg_op_pro);
                                    TextView txtTabTitle = (TextView) tabLayoutView.findViewById(R.id.txt_tab_title);
                                    proLayout.setVisibility(View.VISIBLE);
                                    txtTabTitle.setText(getString(R.string.obaudiopicker_action_Recording));
                                    if (tabLayout.getTabAt(recordingTabIndex) != null) {
                                        tabLayout.getTabAt(recordingTabIndex).setCustomView(null);
                                        tabLayout.getTabAt(recordingTabIndex).setCustomView(tabLayoutView);
                                    }
                                }
                            }
                        }

                        // Here the getTabAt null check is the only guard on the index, so the
                        // badge is skipped when no tab sits at textToSpeechTabIndex.
                        if (AudioPickerConfig.getInstance().textToSpeechTabPro) {
                            if (ContextUtils.isContextValid(this)) {
                                if (tabLayout != null) {
                                    LinearLayout tabLayoutView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.obaudiopicker_custom_editor_tab_layout, null);
                                    RelativeLayout proLayout = (RelativeLayout) tabLayoutView.findViewById(R.id.bg_op_pro);
                                    TextView txtTabTitle = (TextView) tabLayoutView.findViewById(R.id.txt_tab_title);
                                    proLayout.setVisibility(View.VISIBLE);
                                    txtTabTitle.setText(getString(R.string.obaudiopicker_action_text_to_speech));
                                    if (tabLayout.getTabAt(textToSpeechTabIndex) != null) {
                                        tabLayout.getTabAt(textToSpeechTabIndex).setCustomView(null);
                                        tabLayout.getTabAt(textToSpeechTabIndex).setCustomView(tabLayoutView);
                                    }
                                }
                            }
                        }
                    }
                }
            }


            // The toolbar back button and system back both route through exitWithAd.
            this.backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    exitWithAd();
                }
            });

            if (this.moreAppButton != null) {
                this.moreAppButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The more-apps button only forwards to the host's in-house ads callback,
                        // and does nothing when none is set.
                        if (AudioPickerConfig.getInstance().inHouseAdsCallback != null) {
                            AudioPickerConfig.getInstance().inHouseAdsCallback.openInHouseAdsLibraryCallback();
                        }
                    }
                });

                try {
                    // repeat(-1) loops the pulse without end, which is why the reference is kept
                    // for onDestroy.
                    moreAppPulse = YoYo.with(Techniques.Pulse)
                            .duration(700).
                            repeat(-1)
                            .playOn(this.moreAppButton);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }


    }

    /**
     * Stops the endless pulse, drops the tabs and click listeners, and nulls the view references
     * before the superclass teardown. The null checks let this run even when onCreate left fields
     * unset.
     */
    @Override
    public void onDestroy() {
        if (tabLayout != null) {
            tabLayout.removeAllTabs();
            tabLayout = null;
        }

        if (viewPager != null) {
            viewPager.removeAllViews();
            viewPager = null;
        }

        if (moreAppPulse != null) {
            moreAppPulse.stop();
            moreAppPulse = null;
        }

        if (moreAppButton != null) {
            moreAppButton.setOnClickListener(null);
            moreAppButton = null;
        }

        if (backButton != null) {
            backButton.setOnClickListener(null);
            backButton = null;
        }

        if (pagerAdapter != null) {
            pagerAdapter = null;
        }

        if (fragmentHost != null) {
            fragmentHost = null;
        }

        if (bannerAdContainer != null) {
            bannerAdContainer = null;
        }

        if (toolbarTitle != null) {
            toolbarTitle = null;
        }

        super.onDestroy();
    }

    /**
     * Swaps the tab at musicTabIndex for the custom layout with the pro badge hidden. It relies on
     * the index computed in onCreate and does nothing once the tab layout is gone or no tab sits
     * at that index.
     */
    public final void resetMusicTabView() {
        if (ContextUtils.isContextValid(this)) {
            if (tabLayout != null) {
                LinearLayout tabLayoutView =
                        (LinearLayout) LayoutInflater.from(this)
                                .inflate(
                                        R.layout.obaudiopicker_custom_editor_tab_layout,
                                        null);
                RelativeLayout proLayout = (RelativeLayout) tabLayoutView.findViewById(R.id.bg_op_pro);
                TextView txtTabTitle = (TextView) tabLayoutView.findViewById(R.id.txt_tab_title);
                proLayout.setVisibility(View.GONE);
                txtTabTitle.setText(getString(R.string.obaudiopicker_action_my_music));


                if (tabLayout.getTabAt(musicTabIndex) != null) {
                    tabLayout.getTabAt(musicTabIndex).setCustomView(null);
                    tabLayout.getTabAt(musicTabIndex).setCustomView(tabLayoutView);
                }

            }
        }
    }

    /**
     * Same badge-free redraw as resetMusicTabView, for the tab at recordingTabIndex.
     */
    public final void resetRecordingTabView() {
        if (ContextUtils.isContextValid(this)) {
            if (tabLayout != null) {
                LinearLayout tabLayoutView =
                        (LinearLayout) LayoutInflater.from(this)
                                .inflate(R.layout.obaudiopicker_custom_editor_tab_layout, null);
                RelativeLayout proLayout = (RelativeLayout) tabLayoutView.findViewById(R.id.bg_op_pro);
                TextView txtTabTitle = (TextView) tabLayoutView.findViewById(R.id.txt_tab_title);
                proLayout.setVisibility(View.GONE);
                txtTabTitle.setText(getString(R.string.obaudiopicker_action_Recording));
                if (tabLayout.getTabAt(recordingTabIndex) != null) {
                    tabLayout.getTabAt(recordingTabIndex).setCustomView(null);
                    tabLayout.getTabAt(recordingTabIndex).setCustomView(tabLayoutView);
                }
            }
        }
    }

    /**
     * Same badge-free redraw for the tab at textToSpeechTabIndex.
     */
    public final void resetTextToSpeechTabView() {
        if (ContextUtils.isContextValid(this)) {
            if (tabLayout != null) {
                LinearLayout tabLayoutView =
                        (LinearLayout) LayoutInflater.from(this)
                                .inflate(R.layout.obaudiopicker_custom_editor_tab_layout, null);
                RelativeLayout proLayout = (RelativeLayout) tabLayoutView.findViewById(R.id.bg_op_pro);
                TextView txtTabTitle = (TextView) tabLayoutView.findViewById(R.id.txt_tab_title);
                proLayout.setVisibility(View.GONE);
                txtTabTitle.setText(getString(R.string.obaudiopicker_action_text_to_speech));
                if (tabLayout.getTabAt(textToSpeechTabIndex) != null) {
                    tabLayout.getTabAt(textToSpeechTabIndex).setCustomView(null);
                    tabLayout.getTabAt(textToSpeechTabIndex).setCustomView(tabLayoutView);
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home item finishes the activity, but every item is reported as consumed because
        // the method always returns true.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();

        // A missing or empty theme color finishes the activity. The method does not return here,
        // so the premium handling below still runs.
        if (AudioPickerConfig.getInstance().themeColor == null || AudioPickerConfig.getInstance().themeColor.isEmpty()) {
            finish();
        }

        // If the user has become premium, ads and the more-apps button are hidden and the three
        // badge tabs are redrawn; any error is only logged.
        try {
            if (AudioPickerConfig.getInstance().isPremium) {

                if(bannerAdContainer != null){
                    bannerAdContainer.setVisibility(View.GONE);
                }

                if(moreAppButton != null){
                    moreAppButton.setVisibility(View.GONE);
                }

                resetMusicTabView();
                resetRecordingTabView();
                resetTextToSpeechTabView();
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Interstitials need both a non-premium user and the enabled flag; this gates the preload in
     * onCreate and the check in exitWithAd.
     */
    public final boolean shouldShowInterstitialAd() {
        return !AudioPickerConfig.getInstance().isPremium && AudioPickerConfig.getInstance().interstitialAdEnabled;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must equal 44444, the code onAudioPicked also uses. The child's data is
        // passed on unchanged to this activity's caller before closing.
        if (resultCode == 44444) {
            if (requestCode == 44444) {
                setResult(44444, data);
                finish();
            }
        }
    }


    /**
     * Holds fragments and titles in two parallel lists filled by onCreate; entries at the same
     * index belong together, so both must be appended in step.
     */
    public static class TabPagerAdapter extends FragmentPagerAdapter {

        public final ArrayList<Fragment> fragments = new ArrayList<>();
        public final ArrayList<String> titles = new ArrayList<>();
        /**
         * Set only in destroyItem, to the fragment most recently handed there.
         */
        public Fragment currentFragment;

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return this.fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return this.titles.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            // Remembers the fragment being destroyed before the superclass removes it.
            if (this.currentFragment != object) {
                this.currentFragment = (Fragment) object;
            }
            super.destroyItem(container, position, object);
        }
    }

    /**
     * Without an interstitial the activity finishes at once. Otherwise it passes itself as the ad
     * listener, and onAdClosed or notLoadedYetGoAhead in this class finish it; with an invalid
     * context nothing happens.
     */
    public void exitWithAd() {

        if (!shouldShowInterstitialAd()) {
            finish();
            return;
        }

        if (ContextUtils.isContextValid(this)) {
            AdManager.getInstance().showInterstitialAd(
                    this,
                    this,
                    AdPlacement.INSIDE_EDITOR,
                    true
            );
        }

    }

    @Override
    public void onAdClosed() {
        finish();
    }

    @Override
    public void showProgressDialog() {
        // The dialog is created once, as a non-cancelable spinner whose style depends on
        // roundedProgressDialog. Later calls reuse it, updating the message and showing it again
        // if it was dismissed.
        String message = getString(R.string.obaudiopicker_loading_ad);

        try {
            if (ContextUtils.isContextValid(ObAudioPickerMainActivity.this)) {
                if (progressDialog == null) {
                    if (AudioPickerConfig.getInstance().roundedProgressDialog) {
                        progressDialog = new ProgressDialog(this, R.style.ObAudiopicker_RoundedProgressDialog);
                    } else {
                        progressDialog = new ProgressDialog(this, R.style.ObAudiopicker_AppCompatAlertDialogStyle);
                    }
                    progressDialog.setMessage(message);
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressDialog.setIndeterminate(true);
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                } else {
                    if (progressDialog.isShowing()) {
                        progressDialog.setMessage(message);
                    } else if (!progressDialog.isShowing()) {
                        progressDialog.setMessage(message);
                        progressDialog.show();
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideProgressDialog() {
        // Dismisses without clearing the field, so the next showProgressDialog reuses the same
        // dialog.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError i) {

    }

    @Override
    public void notLoadedYetGoAhead() {
        finish();
    }

    /**
     * Returns the picked file path, duration and title as extras with result code 44444 and closes
     * the picker.
     */
    @Override
    public void onAudioPicked(String filePath, int duration, String title) {
        Intent intent = new Intent();
        intent.putExtra("TRIM_FILE_PATH", filePath);
        intent.putExtra("TRIM_FILE_DURATION", duration);
        intent.putExtra("TRIM_FILE_TITLE", title);
        setResult(44444, intent);
        finish();
    }

    @Override
    public void onTrimTimeChanged(long trimStartTime, long trimEndTime) {
    }

    /**
     * System back takes the same ad-then-finish path as the toolbar back button.
     */
    @Override
    public void onBackPressed() {
        exitWithAd();
    }

    /** A short message at the bottom of the picker (e.g. from its tabs). */
    public void showMessage(String message) {
        // Null or empty messages are ignored, as is a call made when the context is no longer
        // valid.
        if (message != null && !message.isEmpty() && ContextUtils.isContextValid(this)) {
            android.widget.Toast.makeText(this, message, android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same rules as showMessage, but with the long toast duration.
     */
    public void showErrorMessage(String message) {
        if (message != null && !message.isEmpty() && ContextUtils.isContextValid(this)) {
            android.widget.Toast.makeText(this, message, android.widget.Toast.LENGTH_LONG).show();
        }
    }

}
