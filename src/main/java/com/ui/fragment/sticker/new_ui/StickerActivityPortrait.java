/*
 * Hosts a sticker category screen and returns a picked image path, sending it to the portrait or
 * the landscape editor. onCreate adds the fragment under its class-name tag, and onActivityResult
 * uses that tag to forward most results to it. Request code 1712 is handled here instead. Its
 * "orientation" extra picks the target editor, the path and orientation are copied into the
 * result, and the activity finishes.
 */
package com.ui.fragment.sticker.new_ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ui.activity.EditorActivity;
import com.ui.activity.LandScapEditorActivity;
import com.videoflyermaker.R;

import unnamed.StickerCategoryFragment;
import unnamed.BaseActivity2;
import unnamed.RequestQueueHelper;

public class StickerActivityPortrait extends BaseActivity2 {

    /**
     * The caller's "bundle" extra becomes the fragment's arguments unchanged. The class-name tag
     * is the key that onActivityResult searches for.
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
        transaction.replace(R.id.layoutFHostFragment, categoriesFragment, StickerCategoryFragment.class.getName());
        transaction.commit();
    }

    @Override
    public final void onActivityResult(int code, int resultCode, Intent intent) {
        super.onActivityResult(code, resultCode, intent);
        // keep only the lower 16 bits of the request code
        int requestCode = code & 65535;
        // Example: 67248 (65536 + 1712) masks to 1712 and is handled here. Other codes are
        // forwarded already masked, and they are lost if no fragment carries the tag.
        if (requestCode != 1712) {
            Fragment fragmentById = getSupportFragmentManager().findFragmentByTag(StickerCategoryFragment.class.getName());
            if (fragmentById != null) {
                ((StickerCategoryFragment) fragmentById).onActivityResult(requestCode, resultCode, intent);
            }
        } else if (resultCode == Activity.RESULT_OK && intent != null) {
            // A missing orientation defaults to 1, which selects EditorActivity. Any other value,
            // such as 2, selects LandScapEditorActivity.
            int intExtra = intent.getIntExtra("orientation", 1);
            if (intExtra == 1) {
                Intent resultIntent = new Intent(this, EditorActivity.class);
                resultIntent.putExtra("img_path", intent.getStringExtra("img_path"));
                resultIntent.putExtra("orientation", intExtra);
                setResult(Activity.RESULT_OK, resultIntent);
                finish();
                // The return stops the landscape result from overwriting the one just set.
                return;
            }
            Intent resultIntent = new Intent(this, LandScapEditorActivity.class);
            resultIntent.putExtra("img_path", intent.getStringExtra("img_path"));
            resultIntent.putExtra("orientation", intExtra);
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
