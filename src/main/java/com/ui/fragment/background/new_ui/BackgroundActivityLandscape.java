/*
 * Hosts a BackgroundPickerFragment for the landscape flow and hands the picked image back to
 * whoever started this activity. onCreate passes the "bundle" extra of the launching intent to the
 * fragment as its arguments and places it in the host container. A result for request code 3112
 * that succeeds is repackaged as an intent naming LandScapEditorActivity with the image path and
 * both ratio extras, returned with setResult, and the activity finishes; any other result for that
 * code pops one back stack entry if there is one.
 */
package com.ui.fragment.background.new_ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.ui.activity.LandScapEditorActivity;
import com.videoflyermaker.R;

import unnamed.BackgroundPickerFragment;
import unnamed.BaseActivity2;
import unnamed.RequestQueueHelper;

public class BackgroundActivityLandscape extends BaseActivity2 {


    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("bundle");

        setContentView(R.layout.activity_temp);
        BackgroundPickerFragment backgroundPickerFragment = new BackgroundPickerFragment();
        backgroundPickerFragment.setArguments(bundle);


        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = RequestQueueHelper.createTransaction(supportFragmentManager, supportFragmentManager);
        // replace removes any fragment already in the container; the class-name tag names this
        // fragment for later lookup.
        fragmentTransaction.replace(R.id.layoutFHostFragment, backgroundPickerFragment, BackgroundPickerFragment.class.getName());
        fragmentTransaction.commit();

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Keep only the lower 16 bits of the request code
        requestCode = requestCode & 0x0000FFFF;
        switch (requestCode) {
            case 3112:
                // A cancelled result and a result with no data intent both go to the else branch.
                if (resultCode == RESULT_OK && data != null) {
                    // The intent is only the result payload; this activity never starts
                    // LandScapEditorActivity itself, the caller receives the intent.
                    final Intent intent = new Intent(this, LandScapEditorActivity.class);
                    intent.putExtra("img_path", data.getStringExtra("img_path"));
                    intent.putExtra("image_ratio_width", data.getStringExtra("image_ratio_width"));
                    intent.putExtra("image_ratio_height", data.getStringExtra("image_ratio_height"));
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    try {
                        FragmentManager supportFragmentManager = getSupportFragmentManager();
                        // The count check avoids popping an empty stack, so with only the picker
                        // showing the activity stays as it is.
                        if (supportFragmentManager != null && supportFragmentManager.getBackStackEntryCount() > 0) {
                            supportFragmentManager.popBackStack();
                        }
                    } catch (Throwable e) {
                        // A failure while popping is printed only, and the activity stays open.
                        e.printStackTrace();
                    }
                }
                break;

        }
    }
}
