/*
 * Hosts the eraser editor screen: it loads the editor fragment into the content area, wires the
 * undo, redo and save controls, and decides how the screen closes. Undo and redo move the last
 * stroke between parallel undo and redo lists held by the fragment, then refresh its canvas and
 * the count badges. Save sets a flag and, unless the ad gate in AppPrefs reports ready, shows an
 * interstitial whose close or absence calls finishEditing. Back and toolbar navigation go through
 * a confirmation dialog instead of finishing at once.
 */
package com.ui.eraser;

import androidx.core.content.ContextCompat;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.ads.LoadAdError;
import com.videoflyermaker.R;

import java.util.Vector;

import unnamed.AdListener2;
import unnamed.AdManager;
import unnamed.AdPlacement;
import unnamed.AdPosition;
import unnamed.AppPrefs;
import unnamed.AppUtils;
import unnamed.AudioFragment;
import unnamed.BaseActivity2;
import unnamed.ConfirmDialog;
import unnamed.DispatchRunnable;
import unnamed.MultiPurposeHolder;
import unnamed.RequestQueueHelper;

public class EraserActivity extends BaseActivity2 implements View.OnClickListener, AdListener2 {

    public static final int unusedFlag = 0;
    public Toolbar toolbar;
    public ImageView undoButton;
    public ImageView redoButton;
    public TextView undoCount;
    public TextView redoCount;
    public TextView saveButton;
    public FrameLayout bannerContainer;
    public ProgressDialog progressDialog;
    public AudioFragment editorFragment = null;
    /**
     * Set to 1 by the save button; finishEditing reads it to choose between the delayed save path
     * and an immediate finish.
     */
    public int saveRequested = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_function);
        if (toolbar == null) {
            Toolbar eraseToolbar = (Toolbar) findViewById(R.id.toolbar);
            toolbar = eraseToolbar;
            // mutate() gives this drawable its own state, so the white tint (ARGB int -1) does not
            // spread to other users of the same icon resource.
            Drawable exitIcon = ContextCompat.getDrawable(this, R.drawable.ucrop_ic_cross).mutate();
            exitIcon.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
            toolbar.setNavigationIcon(exitIcon);
            toolbar.setTitle("");
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().getTitle();
            }
        }
        undoButton = (ImageView) findViewById(R.id.img_undo);
        redoButton = (ImageView) findViewById(R.id.img_redo);
        undoCount = (TextView) findViewById(R.id.undoCount);
        redoCount = (TextView) findViewById(R.id.redoCount);
        saveButton = (TextView) findViewById(R.id.btnSave);
        undoButton.setOnClickListener(this);
        redoButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        bannerContainer = (FrameLayout) findViewById(R.id.bannerAdView);
        // Banner and interstitial requests are made only while the AppPrefs gate is not ready;
        // onResume and the save button check the same gate.
        if (!AppPrefs.getInstance().isReady()) {
            if (AppUtils.isContextAlive(this) && bannerContainer != null) {
                AdManager.getInstance().loadAdaptiveBannerAd(bannerContainer, this, AdPosition.BOTH);
            }
            if (AdManager.getInstance() != null) {
                AdManager.getInstance().requestNewInterstitialAd(AdPlacement.INSIDE_EDITOR);
            }
        }
        Bundle extras = getIntent().getExtras();
        extras.getString("img_path");
        // The activity's extras are handed to the fragment unchanged as its arguments.
        AudioFragment audioFragment = new AudioFragment();
        audioFragment.setArguments(extras);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction beginTransaction = RequestQueueHelper.beginTransaction(fragmentManager, fragmentManager);
        beginTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, 0, 0);
        // The class-name tag is the key that finishEditing and showExitConfirmation use to find
        // this fragment again.
        beginTransaction.replace(R.id.content_main, audioFragment, AudioFragment.class.getName());
        // Allows the commit even after the activity state has been saved.
        beginTransaction.commitAllowingStateLoss();
    }

    /**
     * Runs after save, after an interstitial closes, or when none was loaded. Without a save
     * request it finishes with RESULT_OK (-1) and an empty "img_path", but only while the fragment
     * is attached and its activity alive.
     */
    public final void finishEditing() {
        if (saveRequested != 1) {
            AudioFragment audioFragment = (AudioFragment) getSupportFragmentManager().findFragmentByTag(AudioFragment.class.getName());
            if (audioFragment != null && AppUtils.isContextAlive(audioFragment.activity) && audioFragment.isAdded()) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("img_path", "");
                intent.putExtras(bundle);
                audioFragment.activity.setResult(-1, intent);
                audioFragment.activity.finish();
                return;
            }
            return;
        }
        // Save path: the work is posted 300 ms later through DispatchRunnable instead of finishing
        // here.
        new Handler().postDelayed(new DispatchRunnable(this, 21), 300L);
    }

    /**
     * Builds the stop-editing dialog from the fragment's strings and shows it only while the
     * fragment is attached and its activity alive; with no fragment, nothing happens.
     */
    public final void showExitConfirmation() {
        AudioFragment audioFragment = (AudioFragment) getSupportFragmentManager().findFragmentByTag(AudioFragment.class.getName());
        if (audioFragment != null) {
            ConfirmDialog confirmDialog = ConfirmDialog.newInstance(audioFragment.getString(R.string.dialog_confirm), audioFragment.getString(R.string.stop_editing_dialog), audioFragment.getString(R.string.yes), audioFragment.getString(R.string.no));
            // The holder, built from the fragment with 12, receives the dialog's answer.
            confirmDialog.listener = new MultiPurposeHolder(audioFragment, 12);
            if (AppUtils.isContextAlive(audioFragment.activity) && audioFragment.isAdded()) {
                Dialog createDialog = confirmDialog.createDialog(audioFragment.activity);
                if (createDialog != null) {
                    createDialog.show();
                }
            }
        }
    }

    /**
     * A count of zero or less hides its badge; for example, undoSize 2 and redoSize 0 shows "2"
     * for undo and hides the redo badge.
     */
    public final void updateUndoRedoCounts(int undoSize, int redoSize) {
        if (undoSize <= 0) {
            undoCount.setVisibility(View.GONE);
        } else {
            undoCount.setVisibility(View.VISIBLE);
            undoCount.setText(String.format(getString(R.string.text_int), undoSize));
        }
        if (redoSize <= 0) {
            redoCount.setVisibility(View.GONE);
        } else {
            redoCount.setVisibility(View.VISIBLE);
            redoCount.setText(String.format(getString(R.string.text_int), redoSize));
        }
    }

    /**
     * Exactly 0.5 means disabled and makes the button unclickable; any other alpha makes it
     * clickable again.
     */
    public final void setUndoAlpha(float f) {
        undoButton.setAlpha(f);
        if (f == 0.5f) {
            undoButton.setClickable(false);
        } else {
            undoButton.setClickable(true);
        }
    }

    public final void setRedoAlpha(float f) {
        redoButton.setAlpha(f);
        if (f == 0.5f) {
            redoButton.setClickable(false);
        } else {
            redoButton.setClickable(true);
        }
    }

    @Override
    public final void showProgressDialog() {
        if (AppUtils.isContextAlive(this)) {
            Dialog dialog = progressDialog;
            if (dialog == null) {
                progressDialog = new ProgressDialog(this, R.style.RoundedProgressDialog);
                progressDialog.setMessage(getString(R.string.loading_ad));
                progressDialog.setProgressStyle(0);
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(false);
                progressDialog.show();
            } else if (!dialog.isShowing()) {
                progressDialog.setMessage(getString(R.string.loading_ad));
                progressDialog.show();
            }
        }
    }

    @Override
    public final void hideProgressDialog() {
        if (AppUtils.isContextAlive(this)) {
            Dialog dialog = progressDialog;
            if (dialog != null && dialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public final void onAdClosed() {
        // Closing the interstitial continues the exit that the save button started.
        finishEditing();
    }

    /**
     * A failed load does nothing here; leaving without an ad goes through notLoadedYetGoAhead.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    @Override
    public final void notLoadedYetGoAhead() {
        finishEditing();
    }

    @Override
    public final void onBackPressed() {
        showExitConfirmation();
    }

    @Override
    public void onClick(View border) {
        int state;
        switch (border.getId()) {
            case R.id.btnSave:
                // Set before the branch so finishEditing takes the save path whether it runs now
                // or after the ad.
                saveRequested = 1;
                if (AppPrefs.getInstance().isReady()) {
                    finishEditing();
                    return;
                }
                if (AppUtils.isContextAlive(this)) {
                    // The activity is both context and listener, so onAdClosed or
                    // notLoadedYetGoAhead completes the save.
                    AdManager.getInstance().showInterstitialAd(this, this, AdPlacement.INSIDE_EDITOR, false);
                    return;
                }
                return;
            case R.id.img_redo:
                AudioFragment audioFragment2 = editorFragment;
                if (audioFragment2 != null) {
                    // Clears the fragment's modified flag before the lists change.
                    audioFragment2.modified = false;
                    state = audioFragment2.redoPaths.size();
                    if (state != 0) {
                        // Only one redo entry left, so after this move the list is empty and the
                        // redo button is dimmed and disabled.
                        if (state == 1 && AppUtils.isContextAlive(audioFragment2.activity) && audioFragment2.isAdded()) {
                            audioFragment2.activity.setRedoAlpha(0.5f);
                        }
                        state--;
                        // Move the last redone stroke back onto the undo stacks
                        audioFragment2.undoPoints.add(audioFragment2.redoPoints.remove(state));
                        audioFragment2.undoPaths.add(audioFragment2.redoPaths.remove(state));
                        audioFragment2.undoSizes.add(audioFragment2.redoSizes.remove(state));
                        audioFragment2.undoModes.add(audioFragment2.redoModes.remove(state));
                        if (AppUtils.isContextAlive(audioFragment2.activity) && audioFragment2.isAdded()) {
                            // Undo now has at least one entry, so it is re-enabled.
                            audioFragment2.activity.setUndoAlpha(1.0f);
                        }
                        audioFragment2.refreshCanvas(false);
                    }
                    // Badges are refreshed even when the list was empty and nothing moved.
                    if (AppUtils.isContextAlive(audioFragment2.activity) && audioFragment2.isAdded()) {
                        audioFragment2.activity.updateUndoRedoCounts(audioFragment2.undoPaths.size(), audioFragment2.redoPaths.size());
                        return;
                    }
                    return;

                } else {
                    return;
                }
            case R.id.img_undo:
                AudioFragment audioFragment3 = editorFragment;
                if (audioFragment3 != null) {
                    audioFragment3.undoPaths.size();
                    audioFragment3.modified = false;
                    state = audioFragment3.undoPaths.size();
                    if (state != 0) {
                        // Undoing the last remaining stroke empties the undo lists, so the undo
                        // button is dimmed and disabled first.
                        if (state == 1 && AppUtils.isContextAlive(audioFragment3.activity) && audioFragment3.isAdded()) {
                            audioFragment3.activity.setUndoAlpha(0.5f);
                        }
                        state--;
                        // Move the last stroke from the undo stacks onto the redo stacks
                        audioFragment3.redoPoints.add(audioFragment3.undoPoints.remove(state));
                        audioFragment3.redoPaths.add(audioFragment3.undoPaths.remove(state));
                        audioFragment3.redoSizes.add(audioFragment3.undoSizes.remove(state));
                        audioFragment3.redoModes.add(audioFragment3.undoModes.remove(state));
                        if (AppUtils.isContextAlive(audioFragment3.activity) && audioFragment3.isAdded()) {
                            audioFragment3.activity.setRedoAlpha(1.0f);
                        }
                        // Redraws the canvas from the updated lists.
                        audioFragment3.refreshCanvas(false);
                    }
                    if (AppUtils.isContextAlive(audioFragment3.activity) && audioFragment3.isAdded()) {
                        audioFragment3.activity.updateUndoRedoCounts(audioFragment3.undoPaths.size(), audioFragment3.redoPaths.size());
                        return;
                    }
                    return;
                } else {
                    return;
                }
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // For this menu id the exit confirmation is shown, and default handling still runs
        // afterwards.
        if (menuItem.getItemId() == 16908332) {
            showExitConfirmation();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Hides the banner on each resume once the gate is ready, including after returning from
        // elsewhere.
        if (AppPrefs.getInstance().isReady()) {
            View view = bannerContainer;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
    }
}
