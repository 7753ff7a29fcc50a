/*
 * Hosts a BackgroundFragment that picks an image for a landscape layout, then hands the picked
 * path back to the caller. onCreate gives the fragment the launching intent's "bundle" extra as
 * its arguments and tags the fragment with its class name. onActivityResult uses that tag to pass
 * on every result it does not handle itself. When request 1712 succeeds with data, the activity
 * copies "img_path" into its own result and finishes.
 */
package com.ui.feature_layout.sticker_image;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ui.feature_layout.editor.LandScapFeatureLayoutEditorActivity;
import com.ui.oblogger.ObLogger;
import com.videoflyermaker.R;

import unnamed.BackgroundFragment;
import androidx.fragment.app.FragmentTransaction;
import unnamed.BaseActivity;

public class ImageStickerActivityLandscape extends BaseActivity {

    @Override
    public void onActivityResult(int request, int result, Intent data) {
        super.onActivityResult(request, result, data);
        // Keeps only the low 16 bits, so a fragment-raised code such as 0x100006B0 is compared as
        // 0x06B0, which is 1712.
        request &= 0xFFFF;
        ObLogger.b("EditorActivity", "onActivityResult : " + request);
        // Request 1712 carries the chosen image back; every other request belongs to the fragment.
        if (request != 1712) {
            BackgroundFragment fragment = (BackgroundFragment) getSupportFragmentManager().findFragmentByTag(BackgroundFragment.class.getName());
            if (fragment != null) {
                fragment.onActivityResult(request, result, data);
            } else {
                ObLogger.b("EditorActivity", "Background Fragment is null");
            }
        } else if (result == RESULT_OK && data != null) {
            // The class only labels the result intent; setResult returns it to the caller and
            // nothing starts it.
            Intent intent = new Intent(this, LandScapFeatureLayoutEditorActivity.class);
            intent.putExtra("img_path", data.getStringExtra("img_path"));
            setResult(RESULT_OK, intent);
            finish();
        } else {
            ObLogger.b("EditorActivity", "REQUEST_FOR_BACKGROUND intent is null or result code is " + result);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The saved-state bundle is replaced by the caller's "bundle" extra, which is null if the
        // caller sent none.
        bundle = getIntent().getBundleExtra("bundle");
        setContentView(R.layout.activity_temp);
        Fragment backgroundFragment = new BackgroundFragment();
        backgroundFragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.layoutFHostFragment, backgroundFragment, BackgroundFragment.class.getName());
        fragmentTransaction.commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
