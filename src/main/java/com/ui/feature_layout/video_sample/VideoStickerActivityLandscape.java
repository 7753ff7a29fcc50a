/*
 * Hosts a search catalog fragment and turns the pick it returns into a reply for whoever launched
 * this screen. onCreate passes the launching intent's "bundle" extra to the fragment as its
 * arguments and places the fragment in the layoutFHostFragment container. When the child answers
 * request 1997 with data, the image path and ratio extras are copied into a result intent and this
 * activity finishes. A cancelled or empty answer instead pops one fragment back-stack entry.
 */
package com.ui.feature_layout.video_sample;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ui.feature_layout.editor.LandScapFeatureLayoutEditorActivity;
import com.videoflyermaker.R;

import unnamed.BaseActivity2;
import unnamed.ErrorUtils;
import unnamed.SearchCatalogFragment;

public class VideoStickerActivityLandscape extends BaseActivity2 {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("bundle");
        setContentView(R.layout.activity_temp);
        SearchCatalogFragment searchCatalogFragment = new SearchCatalogFragment();
        searchCatalogFragment.setArguments(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Tagged with the fragment's class name so it can be found by tag; replace removes any
        // fragment already in the container.
        fragmentTransaction.replace(R.id.layoutFHostFragment, searchCatalogFragment, SearchCatalogFragment.class.getName());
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
    public final void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // Only the low 16 bits are compared, so a request started from the hosted fragment, whose
        // code the fragment manager marks in the upper bits, still matches 1997.
        switch (requestCode & 0x0000ffff) {
            case 1997:
                if (resultCode == RESULT_OK && result != null) {
                    // This intent is not started here; it goes back to the caller through
                    // setResult with its component set to the landscape editor.
                    Intent intent = new Intent(VideoStickerActivityLandscape.this, LandScapFeatureLayoutEditorActivity.class);
                    intent.putExtra("img_path", result.getStringExtra("img_path"));
                    intent.putExtra("image_ratio_width", result.getStringExtra("image_ratio_width"));
                    intent.putExtra("image_ratio_height", result.getStringExtra("image_ratio_height"));
                    setResult(RESULT_OK, intent);
                    finish();

                } else {
                    try {
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        // Nothing is popped when the back stack is empty, so the catalog fragment
                        // itself stays shown.
                        if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
                            fragmentManager.popBackStack();
                        }
                    } catch (Throwable ex) {
                        ex.printStackTrace();
                    }
                }
                break;
        }
    }
}
