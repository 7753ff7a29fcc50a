/*
 * Hosts one screen, chosen by the launching intent, inside a shared toolbar layout. onCreate reads
 * the integer extra EXTRA_FRAGMENT_SIGNUP, builds the matching fragment with the intent's "bundle"
 * extra as arguments, and either shows it as a dialog or places it in layoutFHostFragment, tagged
 * with its class name. That tag is what lets onActivityResult find PremiumFragment and
 * CardEditorFragment later and pass results on to them. The isStateSaved flag, written by
 * onSaveInstanceState and read back in onCreate, keeps a recreated activity from adding a second
 * fragment. A pulsing more-apps button is started in onCreate and stopped in onDestroy.
 */
package com.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.ui.fragment.PrivacyPolicyFragment;
import com.videoflyermaker.R;

import unnamed.AdLauncher;
import unnamed.AppPrefs;
import unnamed.BaseActivity2;
import unnamed.CardEditorFragment;
import unnamed.ClickDispatcher3;
import unnamed.EditorPreviewFragment;
import unnamed.FeaturedCollectionsFragment;
import unnamed.FeaturedLayoutFragment;
import unnamed.FragmentHolder;
import unnamed.PremiumFragment;
import unnamed.SearchTagFragment;
import unnamed.SettingFragment;
import unnamed.SignupStepEightFragment;
import unnamed.SignupStepFiveFragment;
import unnamed.SignupStepFourFragment;
import com.ui.fragment.TutorialVideoFragment;
import unnamed.FeedbackFragment;
import unnamed.VideoToImageFragment;
import unnamed.VideoToolsFragment;
import unnamed.CustomRatioFragment;

public class BaseFragmentActivity extends BaseActivity2 implements View.OnClickListener {
    public ImageView backButton;
    public ImageView moreAppButton;
    public TextView titleView;
    /**
     * Handle to the endless pulse started in onCreate, kept so onDestroy can stop it.
     */
    private YoYo.YoYoString moreAppAnimation;

    /**
     * True only after a restore from saved state, because onSaveInstanceState always stores true.
     */
    public boolean isStateSaved = false;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // Looks up the fragment by its class name, which is the tag onCreate gives it; a fragment
        // that was never added gives null and is skipped.
        Fragment mFragment = (PremiumFragment) supportFragmentManager.findFragmentByTag(PremiumFragment.class.getName());
        if (mFragment != null) {
            mFragment.onActivityResult(requestCode, resultCode, data);
        }
        // The two fragments are checked independently, so if both are present each receives the
        // same result.
        Fragment mFragment2 = (CardEditorFragment) supportFragmentManager.findFragmentByTag(CardEditorFragment.class.getName());
        if (mFragment2 != null) {
            mFragment2.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // Only the more-apps button is routed here; the back button has its own ClickDispatcher3
        // listener.
        if (view.getId() == R.id.btnMoreApp) {
            AdLauncher adLauncher = AdLauncher.getInstance();
            adLauncher.openMoreApps(this);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        // On a fresh launch there is no bundle, so isStateSaved stays false.
        if (savedInstanceState != null) {
            isStateSaved = savedInstanceState.getBoolean("isStateSaved", false);
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        titleView = findViewById(R.id.toolBarTitle);
        moreAppButton = findViewById(R.id.btnMoreApp);
        backButton = findViewById(R.id.btnBack);
        titleView.setText("");
        setSupportActionBar(toolbar);
        backButton.setOnClickListener(new ClickDispatcher3(this, 3));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().show();
        }
        Fragment newInstance = null;
        // A missing extra gives 0, which, like any value outside 1 to 17, leaves newInstance null,
        // so no fragment is shown and the menu is not invalidated. Values 5 and 6 both open the
        // privacy policy screen.
        switch (getIntent().getIntExtra("EXTRA_FRAGMENT_SIGNUP", 0)) {
            case 1:
                newInstance = new SettingFragment();
                break;
            case 2:
                newInstance = new FeedbackFragment();
                break;
            case 3:
                newInstance = new FragmentHolder();
                break;
            case 4:
                newInstance = new PremiumFragment();
                break;
            case 5:
            case 6:
                newInstance = new PrivacyPolicyFragment();
                break;
            case 7:
                newInstance = new SignupStepFourFragment();
                break;
            case 8:
                newInstance = new SignupStepFiveFragment();
                break;
            case 9:
                newInstance = new CustomRatioFragment();
                break;
            case 10:
                newInstance = new VideoToolsFragment();
                break;
            case 11:
                newInstance = new SignupStepEightFragment();
                break;
            case 12:
                newInstance = new TutorialVideoFragment();
                break;
            case 13:
                newInstance = new FeaturedLayoutFragment();
                break;
            case 14:
                newInstance = new FeaturedCollectionsFragment();
                break;
            case 15:
                newInstance = new EditorPreviewFragment();
                break;
            case 16:
                newInstance = new SearchTagFragment();
                break;
            case 17:
                newInstance = new VideoToImageFragment();
                break;
        }
        if (newInstance != null) {
            // getBundleExtra returns null when the intent has no "bundle" extra, so the fragment
            // can receive null arguments.
            newInstance.setArguments(getIntent().getBundleExtra("bundle"));
            newInstance.getTag();
            // The more-apps button is hidden whenever a screen was chosen, even though the pulse
            // animation below is still started on it.
            moreAppButton.setVisibility(View.INVISIBLE);
            // After recreation the fragment manager restores the fragment it held before, so
            // adding this instance too would duplicate it; in that case the new instance is simply
            // dropped.
            if (!isStateSaved) {
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                if (newInstance instanceof DialogFragment) {
                    // A dialog fragment (feedback, screen 2) shows as a dialog over this screen.
                    ((DialogFragment) newInstance).show(supportFragmentManager, newInstance.getClass().getName());
                } else {
                    FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                    // replace removes any fragment already in the host container before adding
                    // this one.
                    transaction.replace(R.id.layoutFHostFragment, newInstance, newInstance.getClass().getName());
                    transaction.commit();
                }
            }
            invalidateOptionsMenu();
        }
        try {
            // Pulses every 700 ms without end; any failure while starting it is printed and
            // ignored, so the click listener below is still set.
            moreAppAnimation = YoYo.with(Techniques.Pulse).duration(700).repeat(YoYo.INFINITE).playOn(moreAppButton);
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
        moreAppButton.setOnClickListener(this);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_base, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        // Stopping the animation before super.onDestroy keeps it from running on a destroyed view;
        // nulling the field makes a second call harmless.
        if (moreAppAnimation != null) {
            moreAppAnimation.stop();
            moreAppAnimation = null;
        }
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        // Both actions are hidden each time the menu is prepared; returning true still lets the
        // menu display.
        menu.findItem(R.id.menu_add_new).setVisible(false);
        menu.findItem(R.id.menu_save).setVisible(false);
        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Checked on every resume, after the pulse was started in onCreate, so the button can be
        // hidden even when no fragment was chosen.
        if (AppPrefs.getInstance().isReady()) {
            moreAppButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Always written as true; its presence in the restored bundle is what marks the next
        // onCreate as a recreation.
        outState.putBoolean("isStateSaved", true);
        super.onSaveInstanceState(outState);
    }
}
