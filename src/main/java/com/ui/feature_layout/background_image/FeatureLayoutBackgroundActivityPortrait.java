/*
 * Hosts a BackgroundFragment, as the landscape screen does, and returns its picked background to
 * the caller. The result also carries an orientation. onCreate gives the fragment the launching
 * intent's "bundle" extra and tags it with its class name. For request 3112 with an OK result and
 * data, onActivityResult finishes with the image path, color and orientation. The orientation
 * decides which editor class labels the returned intent. Any other code goes to the fragment found
 * by its tag.
 */
package com.ui.feature_layout.background_image;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ui.feature_layout.editor.FeatureLayoutEditorActivity;
import com.ui.feature_layout.editor.LandScapFeatureLayoutEditorActivity;
import com.videoflyermaker.R;

import unnamed.BackgroundFragment;
import unnamed.BaseActivity2;
import unnamed.ErrorUtils;

public class FeatureLayoutBackgroundActivityPortrait extends BaseActivity2 {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        setContentView(R.layout.activity_temp);
        // After recreation the restored fragment is already in the container, so returning here
        // keeps a duplicate from being added.
        if (savedInstanceState != null) {
            return;
        }

        BackgroundFragment fragment = new BackgroundFragment();
        fragment.setArguments(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.layoutFHostFragment, fragment, BackgroundFragment.class.getName());
        // The commit is allowed to proceed even if state is already saved, at the cost of this
        // transaction not being kept in that saved state.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // keep only the lower 16 bits of the request code
        int forward = requestCode & 0xffff;
        // For example, 0x10C28 & 0xffff gives 0x0C28, which is 3112, so that code takes this
        // branch.
        if (forward == 3112) {
            if (resultCode == Activity.RESULT_OK) {
                // A non-OK result or null data sets no result and leaves the screen open.
                if (data != null) {

                    // A result without an orientation extra is treated as portrait.
                    int orientation = data.getIntExtra("orientation", Configuration.ORIENTATION_PORTRAIT);
                    int bg_color = data.getIntExtra("bg_color", Color.WHITE);
                    String imgPath = data.getStringExtra("img_path");

                    Intent intent;
                    // Both branches put the same three extras, set RESULT_OK and finish; only the
                    // labelled class differs. Portrait picks FeatureLayoutEditorActivity. Any
                    // other value, landscape or undefined, picks
                    // LandScapFeatureLayoutEditorActivity.
                    if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                        intent = new Intent(FeatureLayoutBackgroundActivityPortrait.this, FeatureLayoutEditorActivity.class);
                        intent.putExtra("img_path", imgPath);
                        intent.putExtra("bg_color", bg_color);
                        intent.putExtra("orientation", orientation);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        intent = new Intent(FeatureLayoutBackgroundActivityPortrait.this, LandScapFeatureLayoutEditorActivity.class);
                        intent.putExtra("img_path", imgPath);
                        intent.putExtra("bg_color", bg_color);
                        intent.putExtra("orientation", orientation);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            }

        } else {
            // The masked code goes to the fragment. When no fragment has this tag, the result is
            // silently dropped.
            BackgroundFragment fragment = (BackgroundFragment) getSupportFragmentManager().findFragmentByTag(BackgroundFragment.class.getName());
            if (fragment != null)
                fragment.onActivityResult(forward, resultCode, data);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
