package com.talrono.obfontpicker.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.LoadAdError;

import com.videoflyermaker.R;

import unnamed.AdListener2;
import unnamed.AppPaths;
import unnamed.ErrorHandlingFragment;
import unnamed.JsonFactory;
import unnamed.PreviewFragment;

/**
 * The font picker's main screen: the stored fonts with their search (PreviewFragment) above the
 * font catalog's families (ErrorHandlingFragment), whose downloaded family joins the stored fonts;
 * needs the storage permission (permissionLayout shows while it is missing,
 * PermissionResultListener kind 8); a chosen font (pendingAction 1) is handed back to the caller
 * as "font_path" after the interstitial (applySelection). Back hands nothing back.
 */
public class ObFontMainActivity extends AppCompatActivity implements AdListener2 {
    public static final String TAG = "ObFontMainActivity";
    public View permissionLayout;
    public int pendingAction;
    public String selectedFontPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(AppPaths.getInstance().titleRes);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        setContentView(root);
        this.permissionLayout = new FrameLayout(this);
        this.permissionLayout.setVisibility(View.GONE);
        root.addView(this.permissionLayout);
        JsonFactory.fontBasePath = AppPaths.fontCacheDir;
        for (int id : new int[]{R.id.layFontList, R.id.layFontCatalog}) {
            FrameLayout frame = new FrameLayout(this);
            frame.setId(id);
            root.addView(frame, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        }
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.layFontList, new PreviewFragment(), PreviewFragment.TAG)
                    .add(R.id.layFontCatalog, new ErrorHandlingFragment(), ErrorHandlingFragment.class.getName())
                    .commitNow();
        }
    }

    /** A family saved to the stored fonts shows in the list of stored fonts. */
    public void reloadFonts() {
        PreviewFragment list = (PreviewFragment) getSupportFragmentManager().findFragmentByTag(PreviewFragment.TAG);
        if (list != null) {
            list.reloadContent();
        }
    }

    public void onPermissionsGranted(int action) {
        if (action == 1) {
            applySelection();
        }
    }

    /** Hands the chosen font back to the caller and closes the picker. */
    public void applySelection() {
        this.pendingAction = 0;
        PreviewFragment list = (PreviewFragment) getSupportFragmentManager().findFragmentByTag(PreviewFragment.TAG);
        if (list != null && list.selectedFont != null) {
            this.selectedFontPath = list.selectedFont.getFontUrl();
        }
        Intent intent = new Intent();
        intent.putExtra("font_path", this.selectedFontPath);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showProgressDialog() {
    }

    @Override
    public void hideProgressDialog() {
    }

    @Override
    public void notLoadedYetGoAhead() {
        if (this.pendingAction == 1) {
            applySelection();
        }
    }

    @Override
    public void onAdClosed() {
        if (this.pendingAction == 1) {
            applySelection();
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        if (this.pendingAction == 1) {
            applySelection();
        }
    }
}
