/*
 * Hosts a BackgroundPickerFragment for the portrait flow and returns the picked background to the
 * caller, choosing the editor by orientation. onCreate reads the create-your-own flag from the
 * "bundle" extra, passes that bundle to the fragment as its arguments and places it in the host
 * container. A successful result for request code 3112 becomes an intent naming EditorActivity or
 * LandScapEditorActivity, carrying the path, ratio, orientation and my-design extras, returned
 * with setResult before finishing. A cancelled or empty result finishes the activity only when the
 * flag is set.
 */
package com.ui.fragment.background.new_ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.ui.activity.EditorActivity;
import com.ui.activity.LandScapEditorActivity;
import com.videoflyermaker.R;

import unnamed.BackgroundPickerFragment;
import unnamed.BaseActivity2;
import unnamed.RequestQueueHelper;

public class BackgroundActivityPortrait extends BaseActivity2 {


    /**
     * Static, so the value is shared by every instance and outlives this activity; each onCreate
     * overwrites it from the newest launch.
     */
    public static boolean isCreateYourOwn = false;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("bundle");
        // The bundle is used without a null check, so the launching intent must carry a "bundle"
        // extra; a bundle without the key yields false.
        isCreateYourOwn = bundle.getBoolean("selected_create_your_own");

        setContentView(R.layout.activity_temp);
        BackgroundPickerFragment backgroundPickerFragment = new BackgroundPickerFragment();
        backgroundPickerFragment.setArguments(bundle);


        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = RequestQueueHelper.createTransaction(supportFragmentManager, supportFragmentManager);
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

                if (resultCode == RESULT_OK && data != null) {

                    String pathImage = data.getStringExtra("img_path");
                    String pathVideo = data.getStringExtra("bg_video");
                    // A missing orientation counts as 1, so a result without the extra goes to the
                    // portrait editor.
                    int orientation = data.getIntExtra("orientation", 1);

                    // Only the value 1 selects EditorActivity; any other value, such as 0 or 2,
                    // selects LandScapEditorActivity.
                    if (orientation == 1) {

                        final Intent intent = new Intent(this, EditorActivity.class);
                        intent.putExtra("img_path", data.getStringExtra("img_path"));
                        intent.putExtra("image_ratio_width", data.getStringExtra("image_ratio_width"));
                        intent.putExtra("image_ratio_height", data.getStringExtra("image_ratio_height"));
                        intent.putExtra("orientation", orientation);
                        // Copied as a string extra; when the picker did not set it, the forwarded
                        // value is null.
                        intent.putExtra("is_come_from_my_design", data.getStringExtra("is_come_from_my_design"));
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {


                        final Intent intent = new Intent(this, LandScapEditorActivity.class);
                        intent.putExtra("img_path", data.getStringExtra("img_path"));
                        intent.putExtra("image_ratio_width", data.getStringExtra("image_ratio_width"));
                        intent.putExtra("image_ratio_height", data.getStringExtra("image_ratio_height"));
                        intent.putExtra("orientation", orientation);
                        intent.putExtra("is_come_from_my_design", data.getStringExtra("is_come_from_my_design"));
                        setResult(RESULT_OK, intent);
                        finish();

                    }
                } else {
                    // On cancel or missing data no result is set here; in create-your-own mode the
                    // activity closes, otherwise it stays with the picker showing.
                    if (isCreateYourOwn) {
                        finish();
                    }

                }
                break;


        }
    }

}
