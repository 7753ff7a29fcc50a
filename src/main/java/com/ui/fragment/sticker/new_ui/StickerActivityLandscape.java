/*
 * Hosts a sticker category screen for landscape editing and returns a picked image path to its
 * caller. onCreate puts the fragment into the host layout under its class name, and
 * onActivityResult uses that tag to find it again. Request code 1712 is handled here: a successful
 * result with data is repackaged for LandScapEditorActivity and the activity finishes. All other
 * request codes go to the fragment.
 */
package com.ui.fragment.sticker.new_ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ui.activity.LandScapEditorActivity;
import com.videoflyermaker.R;

import unnamed.StickerCategoryFragment;
import unnamed.BaseActivity2;
import unnamed.RequestQueueHelper;

public class StickerActivityLandscape extends BaseActivity2 {

    /**
     * The "bundle" extra is passed on unchanged as the fragment's arguments, so the fragment sees
     * what the caller sent. A null bundle means the fragment gets no arguments.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundleNew = getIntent().getBundleExtra("bundle");
        setContentView(R.layout.activity_temp);
        StickerCategoryFragment categoriesFragment = new StickerCategoryFragment();
        categoriesFragment.setArguments(bundleNew);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = RequestQueueHelper.beginTransaction(fragmentManager, fragmentManager);
        // Tagging with the class name lets onActivityResult look the fragment up later.
        transaction.replace(R.id.layoutFHostFragment, categoriesFragment, StickerCategoryFragment.class.getName());
        transaction.commit();
    }

    @Override
    public final void onActivityResult(int code, int resultCode, Intent intent) {
        super.onActivityResult(code, resultCode, intent);
        // keep only the lower 16 bits of the request code
        int requestCode = code & 65535;
        // Example: a code of 67248 (65536 + 1712) masks to 1712 and is handled here rather than
        // forwarded. If the tagged fragment is not found, the result is dropped.
        if (requestCode != 1712) {
            Fragment fragmentById = getSupportFragmentManager().findFragmentByTag(StickerCategoryFragment.class.getName());
            if (fragmentById != null) {
                ((StickerCategoryFragment) fragmentById).onActivityResult(requestCode, resultCode, intent);
            }
        } else if (resultCode == Activity.RESULT_OK && intent != null) {
            Intent resultIntent = new Intent(this, LandScapEditorActivity.class);
            resultIntent.putExtra("img_path", intent.getStringExtra("img_path"));
            setResult(Activity.RESULT_OK, resultIntent);
            finish();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }
}
