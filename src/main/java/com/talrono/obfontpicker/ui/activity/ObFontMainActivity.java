package com.talrono.obfontpicker.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.LoadAdError;

import unnamed.AdListener2;

/**
 * The font picker's main screen: needs the storage permission (permissionLayout shows while it
 * is missing, PermissionResultListener kind 8); a chosen font (pendingAction 1) is handed back to
 * the caller after the interstitial (applySelection).
 */
public class ObFontMainActivity extends AppCompatActivity implements AdListener2 {
    public static final String TAG = "ObFontMainActivity";
    public View permissionLayout;
    public int pendingAction;
    public String selectedFontPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        setContentView(root);
        this.permissionLayout = new FrameLayout(this);
        this.permissionLayout.setVisibility(View.GONE);
        root.addView(this.permissionLayout);
    }

    public void onPermissionsGranted(int action) {
        if (action == 1) {
            applySelection();
        }
    }

    /** Hands the chosen font back to the caller and closes the picker. */
    public void applySelection() {
        this.pendingAction = 0;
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
