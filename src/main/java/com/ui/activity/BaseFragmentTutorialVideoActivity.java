/*
 * Hosts the tutorial video screen inside the shared toolbar layout and passes a result back to
 * whoever launched it. onCreate adds a TutorialVideoFragment, tagged with its class name, only
 * when the EXTRA_FRAGMENT_SIGNUP extra is 5. The home menu item later finds that fragment by the
 * same tag, either to dismiss its custom view or to finish. onActivityResult forwards results to a
 * PremiumFragment and finishes this activity with RESULT_OK when a child returns code 1. The save
 * item runs storage-permission checks behind the saveEnabled flag, and a pulsing more-apps button
 * runs from onCreate until onDestroy.
 */
package com.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.karumi.dexter.Dexter;
import com.ui.fragment.TutorialVideoFragment;
import com.videoflyermaker.R;

import java.util.ArrayList;

import unnamed.AdLauncher;
import unnamed.AppPrefs;
import unnamed.AppUtils;
import unnamed.BaseActivity2;
import unnamed.ClickDispatcher3;
import unnamed.DispatchRunnable;
import unnamed.StringUtils;
import unnamed.PermissionErrorListener;
import unnamed.PermissionResultListener;
import unnamed.PremiumFragment;

public class BaseFragmentTutorialVideoActivity extends BaseActivity2 implements View.OnClickListener {

    /**
     * Used when the intent carries no EXTRA_FRAGMENT_SIGNUP, and it selects no fragment.
     */
    public static final int DEFAULT_VALUE = 0;


    public TextView titleView;
    public ImageView moreAppButton;
    private YoYo.YoYoString pulseAnimation;

    /**
     * Read from the restored bundle; it is true after recreation, when the fragment manager brings
     * back the earlier fragment on its own.
     */
    public boolean isStateSaved = false;
    /**
     * Cleared on the first save tap so that later taps skip the permission request.
     */
    public boolean saveEnabled = true;


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Fragment mFragment = (PremiumFragment) getSupportFragmentManager().findFragmentByTag(PremiumFragment.class.getName());
        if (mFragment != null) {
            mFragment.onActivityResult(requestCode, resultCode, data);
        }
        // Code 1 equals Activity.RESULT_FIRST_USER; the data intent is passed on unchanged with
        // RESULT_OK (-1), so the caller of this activity sees success.
        if (resultCode == 1) {
            setResult(RESULT_OK, data);
            finish();
        }

    }

    @Override
    public final void onBackPressed() {
        // Finishes directly instead of calling super, so the fragment back stack is not popped
        // first.
        finish();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnMoreApp) {
            AdLauncher adLauncher = AdLauncher.getInstance();
            adLauncher.openMoreApps(this);
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        if (savedInstanceState != null) {
            isStateSaved = savedInstanceState.getBoolean("isStateSaved", false);
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        titleView = findViewById(R.id.toolBarTitle);
        moreAppButton = findViewById(R.id.btnMoreApp);
        titleView.setText("");
        ImageView back = findViewById(R.id.btnBack);
        back.setOnClickListener(new ClickDispatcher3(this, 4));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().show();
        }
        Fragment newInstance = null;
        int v = getIntent().getIntExtra("EXTRA_FRAGMENT_SIGNUP", DEFAULT_VALUE);
        // Only 5 selects the tutorial, while in BaseFragmentActivity the same extra value opens
        // the privacy policy screen; any other value leaves the host empty.
        if (v != 5) {
            newInstance = null;
        } else {
            newInstance = new TutorialVideoFragment();
        }

        if (newInstance != null) {
            newInstance.setArguments(getIntent().getBundleExtra("bundle"));

            // Skipped after recreation so the restored fragment is not duplicated.
            if (!isStateSaved) {
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                transaction.replace(R.id.layoutFHostFragment, newInstance, newInstance.getClass().getName());
                transaction.commit();
            }

            invalidateOptionsMenu();
        }
        try {
            pulseAnimation = YoYo.with(Techniques.Pulse).duration(700).repeat(YoYo.INFINITE).playOn(moreAppButton);
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }

        moreAppButton.setOnClickListener(this);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_base, menu);

        try {
            // Scans every inflated item, and only the save item is restyled.
            for (int idx = 0; idx < menu.size(); idx++) {
                MenuItem menuItem = menu.getItem(idx);
                if (menuItem.getItemId() == R.id.menu_save) {
                    SpannableString spanString = new SpannableString(menu.getItem(idx).getTitle().toString());
                    int end = spanString.length();
                    // Scales the whole title by 1.2; for a four-character title the span covers 0
                    // to 4. Flag 33 is Spanned.SPAN_EXCLUSIVE_INCLUSIVE, so text appended at the
                    // end would take the same size.
                    spanString.setSpan(new RelativeSizeSpan(1.2f), 0, end, 33);
                    menuItem.setTitle(spanString);
                }
            }
        } catch (Throwable ignored) {
            // Any failure, such as a null title, is printed and swallowed so the menu still
            // inflates.
            ignored.printStackTrace();
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        if (pulseAnimation != null) {
            pulseAnimation.stop();
            pulseAnimation = null;
        }
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        TutorialVideoFragment tutorialVideoFragment;
        switch (item.getItemId()) {
            case R.id.menu_add_new:
                getSupportFragmentManager();
                break;
            case android.R.id.home:
                // Found through the class-name tag that onCreate gives the fragment.
                tutorialVideoFragment = (TutorialVideoFragment) getSupportFragmentManager().findFragmentByTag(TutorialVideoFragment.class.getName());
                if (tutorialVideoFragment != null) {
                    // A non-null customView means the fragment is showing a custom view instead of
                    // its web view. Home restores the web view, removes the custom view, tells the
                    // callback it is hidden, and clears the field so the next home press takes the
                    // finish path.
                    if (tutorialVideoFragment.customView != null) {
                        tutorialVideoFragment.webView.setVisibility(View.VISIBLE);
                        tutorialVideoFragment.customViewContainer.setVisibility(View.GONE);
                        tutorialVideoFragment.customView.setVisibility(View.GONE);
                        tutorialVideoFragment.customViewContainer.removeView(tutorialVideoFragment.customView);
                        tutorialVideoFragment.customViewCallback.onCustomViewHidden();
                        tutorialVideoFragment.customView = null;
                    } else if (!AppUtils.isContextAlive(tutorialVideoFragment.activity) || !tutorialVideoFragment.isAdded()) {
                        return super.onOptionsItemSelected(item);
                    } else {
                        tutorialVideoFragment.activity.finish();
                    }
                } else {
                    // With no tutorial fragment present, home closes this activity.
                    finish();
                }
                return super.onOptionsItemSelected(item);
            case R.id.menu_save:
                if (saveEnabled) {
                    // Cleared before any work so that a rapid second tap does not start another
                    // permission check.
                    saveEnabled = false;
                    // From API 33 on, no storage permission is requested here.
                    if (Build.VERSION.SDK_INT >= 33) {
                        getSupportFragmentManager();
                    } else if (AppUtils.isContextAlive(this)) {
                        // On API 28 both READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE are
                        // requested; on API 29 to 32 only READ_EXTERNAL_STORAGE is.
                        ArrayList<String> permissions = StringUtils.newListOf("android.permission.READ_EXTERNAL_STORAGE");
                        if (Build.VERSION.SDK_INT < 29) {
                            permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
                        }
                        // Dexter reports the outcome to PermissionResultListener with code 1 and
                        // errors to PermissionErrorListener with code 17; onSameThread delivers
                        // these callbacks on the calling thread.
                        Dexter.withContext(this).withPermissions(permissions).withListener(new PermissionResultListener(this, 1)).withErrorListener(new PermissionErrorListener(17)).onSameThread().check();
                    }
                }
                // Posted one second later on every save tap, whether or not the guard let the
                // check run, using the looper of the calling thread.
                new Handler().postDelayed(new DispatchRunnable(this, 7), 1000);
                break;
            default:
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        // Both items are hidden each time the menu is prepared; returning true keeps the menu
        // shown.
        menu.findItem(R.id.menu_add_new).setVisible(false);
        menu.findItem(R.id.menu_save).setVisible(false);
        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Checked on each resume, whatever fragment was chosen.
        if (AppPrefs.getInstance().isReady()) {
            moreAppButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Always true; its presence alone marks the next onCreate as a restore.
        outState.putBoolean("isStateSaved", true);
        super.onSaveInstanceState(outState);
    }
}
