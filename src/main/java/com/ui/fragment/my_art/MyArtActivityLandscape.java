/*
 * Hosts a GalleryFragment for the landscape flow and returns the chosen item to the caller.
 * onCreate passes the "bundle" extra of the launching intent to the fragment as its arguments and
 * places it in the host container under its class name. A successful result for request code 1712
 * is repackaged as an intent naming LandScapEditorActivity with only the image path, returned with
 * setResult, and the activity finishes. Results for every other code are handed to the gallery
 * fragment found by that tag, so it can handle requests it started itself.
 */
package com.ui.fragment.my_art;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.ui.activity.LandScapEditorActivity;
import com.videoflyermaker.R;

import unnamed.BaseActivity2;
import unnamed.GalleryFragment;
import unnamed.RequestQueueHelper;

public class MyArtActivityLandscape extends unnamed.BaseActivity2 {

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("bundle");

        setContentView(R.layout.activity_temp);
        GalleryFragment galleryFragment = new GalleryFragment();
        galleryFragment.setArguments(bundle);


        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = unnamed.RequestQueueHelper.createTransaction(supportFragmentManager, supportFragmentManager);
        // The class-name tag is what onActivityResult later uses to find this fragment again.
        fragmentTransaction.replace(R.id.layoutFHostFragment, galleryFragment, GalleryFragment.class.getName());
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
            case 1712: {
                // A cancelled result or one without data does nothing, and the activity stays open
                // on the gallery.
                if (resultCode == RESULT_OK && data != null) {
                    Intent intent = new Intent(this, LandScapEditorActivity.class);
                    intent.putExtra("img_path", data.getStringExtra("img_path"));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
            break;
            default: {
                // Forward other results to the hosted gallery fragment
                GalleryFragment galleryFragment = new GalleryFragment();
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                // Finds the instance added in onCreate by its tag; the instanceof check guards
                // against some other fragment holding that tag.
                Fragment fragment = supportFragmentManager.findFragmentByTag(GalleryFragment.class.getName());

                if (fragment != null && fragment instanceof GalleryFragment) {
                    // The fragment receives the already masked code, e.g. a raw 0x00020005 arrives
                    // as 5.
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
            break;
        }


    }

}
